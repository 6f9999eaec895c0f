// Stands in for ExoPlayer's Extractor (renamed, not served here).
package r8;

public interface h_2 {
}
