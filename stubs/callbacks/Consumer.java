// Stands in for ExoPlayer's Consumer (renamed).
package callbacks;

public interface Consumer {
    void accept(Object value);
}
