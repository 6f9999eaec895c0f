// Stands in for a renamed library class (not served here); its b_2 declares no method.
package ul;

public final class o_2 {
    public interface b_2 {
    }
}
