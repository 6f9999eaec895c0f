// Stands in for Glide's FileService (package-private in com.bumptech.glide.load.data.mediastore).
package w6;

public class FileService {
}
