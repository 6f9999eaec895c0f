// Stands in for ExoPlayer's Format (renamed, not served here): the sample mime type an extractor is picked by.
package m8;

public class i0_2 {
    public String sampleMimeType;
}
