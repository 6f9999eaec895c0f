package biometric;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricManager;

import handler.CallbackHandler;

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
            CryptoCallbackWrapper cryptoCallbackWrapper,
            CallbackHandler callbackHandler
    ) {
        Context applicationContext = context.getApplicationContext();
        // The BiometricManager is made only on API 29 and later. It receives the application context, not
        // the context passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager.from(applicationContext);
        }
    }
}
