/*
 * Reports the adapter's selectedIconId to its IconSelectionListener, if set. It reads the field
 * when run, so after two taps within the delay both runs report the later icon.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IconSelectDelayedTask extends Lambda implements Function0 {
    public final AppIconsAdapter adapter;

    public IconSelectDelayedTask(AppIconsAdapter appIconsAdapter) {
        super(0);
        this.adapter = appIconsAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        IconSelectionListener iconSelectionListener = this.adapter.listener;
        if (iconSelectionListener != null) {
            iconSelectionListener.onIconSelected(this.adapter.selectedIconId);
        }
        return Unit.INSTANCE;
    }
}
