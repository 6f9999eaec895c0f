package app.animation4;

import cache.LimitedCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    /**
     * Shared by every user of instance; the cache is built with a limit of 20.
     */
    public final LimitedCache<String, LottieComposition> cache = new LimitedCache<>(20);
}
