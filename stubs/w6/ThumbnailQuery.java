// Stands in for Glide's ThumbnailQuery (package-private in com.bumptech.glide.load.data.mediastore).
package w6;

public interface ThumbnailQuery {
}
