// Stands in for the datatransport library's Encoding (obfuscated name): an encoding's name.
package y7;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
