/*
 * A Glide cache key that contributes nothing to the disk cache digest, shared through one instance
 * because the constructor is private.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptyKey implements Key {
    public static final EmptyKey INSTANCE = new EmptyKey();

    private EmptyKey() {}

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
