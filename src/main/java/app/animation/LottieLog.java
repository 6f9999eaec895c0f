package app.animation;

import com.airbnb.lottie.l_2;

public class LottieLog {
    /**
     * Both warn methods cast this field, so it must hold a WarnOnceLogger. Any other l_2 throws
     * ClassCastException.
     */
    public static l_2 logger = new WarnOnceLogger();

    public static void warn(String warning) {
        ((WarnOnceLogger) logger).warnOnce(warning, null);
    }

    public static void warnWithThrowable(String warning, Throwable th2) {
        ((WarnOnceLogger) logger).warnOnce(warning, th2);
    }
}
