package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    public final Button button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout rootLayout;

    /**
     * cardView and both TextViews are accepted but not stored, so they can't be reached through
     * this binding.
     */
    public CardBinding(ConstraintLayout rootLayout, Button button, CardView cardView, ImageView firstImage, ImageView secondImage, TextView textView, TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
