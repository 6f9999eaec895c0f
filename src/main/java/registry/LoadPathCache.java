/*
 * Holds cache state for Glide load paths: a map from multi-class keys to their LoadPath, an atomic
 * key reference, and one shared LoadPath typed on Object.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LoadPathCache {
    /**
     * Its single DecodePath has an empty decoder list and a unit transcoder.
     */
    public static final LoadPath<?, ?, ?> emptyLoadPath =
            new LoadPath<>(Object.class, Object.class, Object.class,
                    java.util.Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder<>(),
                            null)),
                    null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathMap =
            new ArrayMap<>();

    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
}
