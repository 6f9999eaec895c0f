package app.ui.main;

import core.UnitValue;
import functions.NoArgFunction;
import lambdas.LambdaBase;

public final class IconSelectDelayedTask extends LambdaBase implements NoArgFunction {
    public final AppIconsAdapter adapter;

    public IconSelectDelayedTask(AppIconsAdapter appIconsAdapter) {
        super(0);
        this.adapter = appIconsAdapter;
    }

    @Override // functions.NoArgFunction
    public Object invoke() {
        // Reads the selection when it runs, not at click time, so two taps within the delay both
        // report the latest id.
        IconSelectionListener iconSelectionListener = this.adapter.listener;
        if (iconSelectionListener != null) {
            iconSelectionListener.onIconSelected(this.adapter.selectedIconId);
        }
        return UnitValue.INSTANCE;
    }
}
