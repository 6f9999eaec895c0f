// Stands in for ExoPlayer's Id3Decoder (renamed, not served here): its frame predicate picks the
// ID3 frames to decode by major version and the four id bytes.
package metadata;

public final class TagDecoder {

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
