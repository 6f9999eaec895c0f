package image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

import ud.e_2;
import w6.b_2;

public class ThumbnailStreamOpener {
    public final b_2 query;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;
    public static final e_2 defaultFileService = new e_2();



    /**
     * The fields are assigned in a different order from the parameters.
     */
    public ThumbnailStreamOpener(List<ImageHeaderParser> parsers, b_2 query, ArrayPool byteArrayPool, ContentResolver contentResolver){
        this.query = query;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;

    }

}
