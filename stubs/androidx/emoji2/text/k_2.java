// Stands in for an emoji2 metadata loader (androidx.emoji2, renamed, not served here); its b_2
// marks itself loaded.
package androidx.emoji2.text;

public final class k_2 {

    public static class b_2 {
        public boolean loaded;

        public void c() {
            loaded = true;
        }
    }
}
