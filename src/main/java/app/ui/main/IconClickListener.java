/*
 * On an icon tap, marks the icon selected in the adapter at once, then schedules an
 * IconSelectDelayedTask on the current thread's looper to run after 300 milliseconds.
 */
package app.ui.main;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import checks.ArgChecker;
import tasks.LambdaRunnable;

public final class IconClickListener implements View.OnClickListener {
    public final AppIconsAdapter adapter;
    public final int iconId;

    public IconClickListener(AppIconsAdapter appIconsAdapter, int iconId) {
        this.adapter = appIconsAdapter;
        this.iconId = iconId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArgChecker.checkParameter(this.adapter, "this$0");
        this.adapter.setSelectedIcon(this.iconId);
        // The task receives the adapter, not this iconId, so it reports whatever is selected when
        // it runs.
        IconSelectDelayedTask runnable = new IconSelectDelayedTask(this.adapter);
        // myLooper is null on a thread without a looper; click callbacks arrive on the main
        // thread, which has one.
        Looper looper = Looper.myLooper();
        ArgChecker.checkNotNull(looper);
        // notify the listener after a short delay
        new Handler(looper).postDelayed(new LambdaRunnable(runnable, 4), 300L);
    }
}
