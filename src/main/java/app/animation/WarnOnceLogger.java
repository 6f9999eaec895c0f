package app.animation;

import android.util.Log;

import com.airbnb.lottie.l_2;

import java.util.HashSet;
import java.util.Set;

/**
 * A message is logged only the first time its text is seen. Later calls with the same text are
 * dropped, even with a different throwable.
 */
public class WarnOnceLogger implements l_2 {
    public static final Set<String> warnedMessages = new HashSet<>();

    public void warnOnce(String str, Throwable th2) {
        Set<String> set = warnedMessages;
        if (set.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, th2);
        set.add(str);
    }
}
