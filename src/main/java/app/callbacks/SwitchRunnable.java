package app.callbacks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;

import cameracore.CaptureListener;
import cameracore.CaptureOutcome;

import com.yandex.mobile.ads.impl.w31;

import java.util.List;
import java.util.Objects;
import java.util.Random;

/** Runs one of several two-argument actions, chosen by {@code kind}. */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Any kind other than 0 to 3 falls to the default branch, so target and argument must
        // match the casts of the chosen case or run() throws ClassCastException.
        switch (kind) {
            case 0: ((CaptureListener) target).onCaptureCompleted((CaptureOutcome) argument); break;
            case 1: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                Objects.requireNonNull(initializer);
                // From API 28 the handler is an asynchronous one on the main looper; older versions use
                // a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Delay the background work by 5 to 6 seconds
                int nextInt = new Random().nextInt(1000);
                // nextInt(1000) yields 0 to 999, so the delay runs from 5000 to 5999 ms.
                // The profile is written off the main thread.
                handler.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(context)).start(), nextInt + 5000);
                break;
            }
            case 2: com.applovin.exoplayer2.m.n.a_2.d((com.applovin.exoplayer2.m.n.a_2) target, (com.applovin.exoplayer2.c.e_2) argument); break;
            case 3: w31.b((w31) target, (SurfaceTexture) argument); break;
            default: com.yandex.mobile.ads.nativeads.t_2.e((com.yandex.mobile.ads.nativeads.t_2) target, (List) argument);
        }
    }
}
