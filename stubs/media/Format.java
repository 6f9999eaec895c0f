// Stands in for ExoPlayer's Format (not served here): the sample mime type an extractor is picked by.
package media;

public class Format {
    public String sampleMimeType;
}
