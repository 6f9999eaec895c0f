// Stands in for Glide's FileService (package-private in com.bumptech.glide.load.data.mediastore).
package ud;

public class e_2 {
}
