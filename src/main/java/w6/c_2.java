package w6;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public class c_2 {
    public final ThumbnailQuery a;
    public final ArrayPool b;
    public final ContentResolver c;
    public final List<ImageHeaderParser> d;
    public static final FileService e = new FileService();



    /**
     * The fields are assigned in a different order from the parameters: parsers goes to d, and the
     * pool goes to a.
     */
    public c_2(List<ImageHeaderParser> parsers, ThumbnailQuery byteArrayPool, ArrayPool streamDecoder, ContentResolver contentResolver){
        a = byteArrayPool;
        this.b = streamDecoder;
        this.c = contentResolver;
        d = parsers;

    }

}
