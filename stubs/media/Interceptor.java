// Stands in for ExoPlayer's Extractor (renamed; also named streams.StreamReader and r8.h_2).
package media;

public interface Interceptor {
}
