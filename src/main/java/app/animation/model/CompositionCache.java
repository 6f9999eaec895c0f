/*
 * Keeps one shared LRU cache, reached through the static instance, that holds up to 20 Lottie
 * compositions keyed by string.
 */
package app.animation.model;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
}
