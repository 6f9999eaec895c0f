// Stands in for DivKit's playback registry (renamed object-graph type).
package playback;

public class PlaybackRegistry {
}
