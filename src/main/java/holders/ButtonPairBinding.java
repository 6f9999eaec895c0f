package holders;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of the premium-feature sheet (bottomsheet_premium_feature): go premium and later.
 */
public final class ButtonPairBinding {
    public final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final RelativeLayout iconLayout;

    public ButtonPairBinding(LinearLayout rootView, Button firstButton, Button secondButton, RelativeLayout iconLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconLayout = iconLayout;
    }
}
