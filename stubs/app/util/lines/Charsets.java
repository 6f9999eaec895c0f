// Stands in for the charset constants of DiskLruCache's Util (package-private in Glide's disklrucache).
package app.util.lines;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset DEFAULT = Charset.forName("US-ASCII");
}
