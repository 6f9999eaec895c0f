/*
 * Keeps four of the seven views a card layout supplies: the root, the button and two images. The
 * CardView and both TextViews are accepted but not stored.
 */
package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    public final Button setButton;
    public final ImageView closeImage;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;

    /**
     * closeImage is the fourth argument and iconImage the fifth, so swapping them swaps the two
     * image fields.
     */
    public CardBinding(ConstraintLayout rootLayout, Button button, CardView cardView, ImageView closeImage, ImageView iconImage, TextView textView, TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.setButton = button;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
    }

}
