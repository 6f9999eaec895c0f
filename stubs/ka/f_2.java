// Stands in for an ExoPlayer consumer (renamed, not served here): handed one value.
package ka;

public interface f_2 {
    void accept(Object value);
}
