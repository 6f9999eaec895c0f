// Stands in for ExoPlayer's player implementation class (renamed, not served here); callers only
// read its instance count to load it.
package app.args;

public final class PlayerCore {
    public static int instanceCount;
}
