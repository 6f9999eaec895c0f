// Stands in for the datatransport library's Encoding: an encoding's name.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
