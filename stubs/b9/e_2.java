// Stands in for an ExoPlayer extractor (obfuscated name); it keeps its flags and reads nothing.
package b9;

public final class e_2 implements media.Extractor {
    public final int flags;

    public e_2(int flags) {
        this.flags = flags;
    }
}
