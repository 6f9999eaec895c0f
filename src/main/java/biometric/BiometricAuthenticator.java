package biometric;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.p_2;

import async.AppScope;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BiometricAuthenticator {

    /**
     * Its single thread runs tasks one at a time in submission order.
     */
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    static {
        new Handler(Looper.getMainLooper());
    }

    public BiometricAuthenticator(
            Context context,
            TaskExecutor taskExecutor,
            AppScope applicationScope
    ) {
        Context applicationContext = context.getApplicationContext();
        // The p_2 call happens only on API 29 and later. It receives the application context, not
        // the context passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p_2.a_2.b(applicationContext);
        }
    }
}
