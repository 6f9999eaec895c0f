/*
 * Holds the root, card, check and icon views of one app-icon cell; the constructor stores the
 * views the caller found and passed in, with no lookup or check of its own.
 */
package databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One cell of the app icon grid (item_app_icon).
 */
public final class ItemAppIconBinding {
    public final ConstraintLayout root;
    public final CardView cardView;
    public final ImageView checkView;
    public final ImageView iconView;

    public ItemAppIconBinding(ConstraintLayout root, CardView cardView, ImageView checkView, ImageView iconView) {
        this.root = root;
        this.cardView = cardView;
        this.checkView = checkView;
        this.iconView = iconView;
    }
}
