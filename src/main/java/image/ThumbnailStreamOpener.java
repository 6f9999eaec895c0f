/*
 * Bundles a ThumbnailQuery, a Glide byte-array pool, a content resolver and Glide image header
 * parsers into one holder, alongside a FileService shared by every instance.
 */
package image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import w6.FileService;
import w6.ThumbnailQuery;

public class ThumbnailStreamOpener {
    public final ThumbnailQuery query;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;
    /**
     * Static, so it is created once when the class loads, and all instances share it.
     */
    public static final FileService defaultFileService = new FileService();



    /**
     * The fields are assigned in a different order from the parameters.
     */
    public ThumbnailStreamOpener(List<ImageHeaderParser> parsers, ThumbnailQuery query, ArrayPool byteArrayPool, ContentResolver contentResolver){
        this.query = query;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;

    }

}
