/*
 * Checks cache keys and Glide-style registries. An object key's equality, hash and disk-cache
 * bytes follow its wrapped object, and the empty key adds nothing to a digest. The encoder,
 * decoder, type-entry and load-path registries return what was put in for a matching class pair.
 * The registries are filled directly through their lists and maps.
 */
package registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import app.cache.key.EmptyKey;
import app.cache.key.ObjectKey;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.util.MultiClassKey;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these library pieces need no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideKeysAndRegistriesTest {

    @Test
    public void objectKeysCompareAndHashByTheirObject() throws Exception {
        ObjectKey key = new ObjectKey("photo.jpg");
        assertEquals(new ObjectKey("photo.jpg"), key);
        // The key's hash is the wrapped string's hash.
        assertEquals("photo.jpg".hashCode(), key.hashCode());
        assertNotEquals(new ObjectKey("other.jpg"), key);
        // A bare string is not equal to a key wrapping that same string.
        assertNotEquals("photo.jpg", key);
        // A null object is rejected when the key is built.
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        // A fresh SHA-256 digest fed the key hashes to the same value as the string's UTF-8 bytes,
        // so the key contributes exactly those bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("photo.jpg".getBytes(StandardCharsets.UTF_8)), digest.digest());

        // digest() above reset the digest, so after the empty key it must equal the hash of no
        // input at all.
        EmptyKey.INSTANCE.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
        assertEquals("EmptySignature", EmptyKey.INSTANCE.toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registriesAnswerWhatWasRegisteredForATypePair() {
        ResourceEncoderRegistry encoders = new ResourceEncoderRegistry();
        BitmapEncoder bitmapEncoder = new BitmapEncoder();
        encoders.encoders.add(new ResourceEncoderRegistry.EncoderEntry<>(Bitmap.class, bitmapEncoder));
        // Lookup goes by resource class. Asking for Object, a supertype of the registered Bitmap,
        // finds nothing.
        assertSame(bitmapEncoder, encoders.getEncoder(Bitmap.class));
        assertNull(encoders.getEncoder(Object.class));

        ResourceDecoderRegistry decoders = new ResourceDecoderRegistry();
        FileDecoder fileDecoder = new FileDecoder();
        // getEntries creates a named bucket on first use. keys keep first-use order, so "legacy"
        // stays first even though it gets another entry later.
        decoders.getEntries("legacy").add(new ResourceDecoderRegistry.DecoderEntry<>(File.class, File.class, fileDecoder));
        decoders.getEntries("Bitmap").add(new ResourceDecoderRegistry.DecoderEntry<>(Bitmap.class, Bitmap.class, new UnitBitmapDecoder()));
        // A second legacy entry takes any Object as data and yields File; the raw construction
        // pairs it with the File decoder.
        decoders.getEntries("legacy").add(new ResourceDecoderRegistry.DecoderEntry(Object.class, File.class, fileDecoder));
        assertEquals(Arrays.asList("legacy", "Bitmap"), decoders.keys);
        // Both legacy entries accept File data and yield File, yet File appears only once.
        assertEquals(Collections.singletonList(File.class), decoders.findMatches(File.class, Object.class));
        // Bitmap data gets File from the Object-data legacy entry and Bitmap from its own bucket,
        // in bucket order.
        assertEquals(Arrays.asList(File.class, Bitmap.class), decoders.findMatches(Bitmap.class, Object.class));
        // No entry accepts String data, so the result is empty rather than null.
        assertTrue(decoders.findMatches(String.class, Bitmap.class).isEmpty());

        TypeEntryRegistry types = new TypeEntryRegistry();
        // This encoder reports success for any input.
        Encoder<String> encoder = (data, file, options) -> true;
        types.entries.add(new TypeEntryRegistry.TypeEntry<>(String.class, encoder));
        assertSame(encoder, types.entries.get(0).encoder);

        LoadPathCache cache = new LoadPathCache();
        // Keys are built from three classes; an equal new key finds the entry, and one differing
        // in the middle class does not.
        cache.loadPathMap.put(new MultiClassKey(File.class, File.class, File.class), LoadPathCache.emptyLoadPath);
        LoadPath<?, ?, ?> found = cache.loadPathMap.get(new MultiClassKey(File.class, File.class, File.class));
        assertSame(LoadPathCache.emptyLoadPath, found);
        // The shared empty load path reports Object as its data class.
        assertEquals(Object.class, found.getDataClass());
        assertNull(cache.loadPathMap.get(new MultiClassKey(File.class, Bitmap.class, File.class)));
    }
}
