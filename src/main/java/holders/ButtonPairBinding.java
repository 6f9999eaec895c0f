/*
 * Holds the premium sheet's root layout, its go-premium and later buttons and the icon layout. The
 * caller finds these views and passes them in, and the constructor only stores them.
 */
package holders;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of the premium-feature sheet (bottomsheet_premium_feature): go premium and later.
 */
public final class ButtonPairBinding {
    public final LinearLayout rootView;
    public final Button goPremiumButton;
    public final Button laterButton;
    public final RelativeLayout iconLayout;

    public ButtonPairBinding(LinearLayout rootView, Button goPremiumButton, Button laterButton, RelativeLayout iconLayout) {
        this.rootView = rootView;
        this.goPremiumButton = goPremiumButton;
        this.laterButton = laterButton;
        this.iconLayout = iconLayout;
    }
}
