package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A wrapper for {@link CameraCharacteristics} that picks its implementation by API level
 * and caches looked-up values.
 */
public class CharacteristicsCompat {
    public final CharacteristicsDelegate delegate;
    // Values already looked up; the sensor orientation is never stored here
    public final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

    /**
     * The delegate is chosen once here from the running API level and never changes afterwards.
     */
    public CharacteristicsCompat(@NonNull CameraCharacteristics cameraCharacteristics) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new CharacteristicsApi28Impl(cameraCharacteristics);
        } else {
            delegate = new CharacteristicsBaseImpl(cameraCharacteristics);
        }
    }

    /**
     * @see CameraCharacteristics#get
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull CameraCharacteristics.Key<T> key) {
        // Sensor orientation skips the cache and is read from the wrapped characteristics on every
        // call.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            // read directly, without caching
            return ((CharacteristicsBaseImpl) delegate).characteristics.get(key);
        }
        // cache looked-up values
        synchronized (this) {
            Object result = cache.get(key);
            // Nulls are never stored, so a null here means the key is not cached yet. Keys with no
            // value are looked up again on every call.
            if (result != null) {
                return (T) result;
            }
            // Both delegate types are read through CharacteristicsBaseImpl, so the API 28 delegate
            // must be one too or this cast throws.
            T value = ((CharacteristicsBaseImpl) delegate).characteristics.get(key);
            if (value != null) {
                cache.put(key, value);
            }
            return value;
        }
    }

    /**
     * Version-specific access to the wrapped {@link CameraCharacteristics}.
     */
    public interface CharacteristicsDelegate {
    }
}
