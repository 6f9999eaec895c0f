// Stands in for the charset constants of DiskLruCache's Util (package-private in Glide's disklrucache).
package app.util.lines;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
}
