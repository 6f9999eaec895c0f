package app.animation;

import com.airbnb.lottie.LottieLogger;

public class LottieLog {
    /**
     * Both warn methods cast this field, so it must hold a WarnOnceLogger. Any other LottieLogger throws
     * ClassCastException.
     */
    public static LottieLogger logger = new WarnOnceLogger();

    public static void warn(String warning) {
        ((WarnOnceLogger) logger).warnOnce(warning, null);
    }

    public static void warnWithThrowable(String warning, Throwable throwable) {
        ((WarnOnceLogger) logger).warnOnce(warning, throwable);
    }
}
