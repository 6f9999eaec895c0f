// Stands in for ExoPlayer's Extractor.
package media;

public interface Extractor {
}
