// Stands in for ExoPlayer's MediaMetadata (obfuscated name): its title, the empty metadata and its creator.
package app.args;

public final class r0_2 implements m8.h_2 {
    public static final r0_2 I = new r0_2(null);
    public static final m8.h_2.a_2<r0_2> J = new q0_2();

    public final CharSequence title;

    public r0_2(CharSequence title) {
        this.title = title;
    }
}
