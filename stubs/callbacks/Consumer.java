// Stands in for ExoPlayer's Consumer (renamed; also named events.EventAction).
package callbacks;

public interface Consumer {
    void accept(Object value);
}
