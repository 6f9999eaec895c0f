// Stands in for ExoPlayer's MediaMetadata (obfuscated name): its title, the empty metadata and its creator.
package app.args;

public final class r0_2 implements BundleValue {
    public static final r0_2 I = new r0_2(null);
    public static final BundleValue.Deserializer<r0_2> J = new q0_2();

    public final CharSequence title;

    public r0_2(CharSequence title) {
        this.title = title;
    }
}
