/*
 * Wraps one audio list item. bind finds the five child views under the item's root card. The card
 * sits in a private field, so callers reach it through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.solvobex.calculator.photo.vault.R;

/**
 * The views of item_add_audio.
 */
public final class ItemAddAudioBinding {
    /**
     * This field is private, unlike the others, so getRoot is the only way to read the card.
     */
    private final MaterialCardView rootView;
    public final CircularRevealCardView circularRevealCardView;
    public final TextView tvName;
    public final TextView tvMetaData;
    public final TextView tvDuration;
    public final TextView tvSize;

    private ItemAddAudioBinding(MaterialCardView rootView, CircularRevealCardView circularRevealCardView, TextView tvName,
            TextView tvMetaData, TextView tvDuration, TextView tvSize) {
        this.rootView = rootView;
        this.circularRevealCardView = circularRevealCardView;
        this.tvName = tvName;
        this.tvMetaData = tvMetaData;
        this.tvDuration = tvDuration;
        this.tvSize = tvSize;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemAddAudioBinding bind(View view) {
        // The view must itself be a MaterialCardView or the cast throws. Each child is looked up
        // by id under that card, and an id the layout lacks leaves its field null instead of
        // failing.
        return new ItemAddAudioBinding((MaterialCardView) view, view.findViewById(R.id.circularRevealCardView),
                view.findViewById(R.id.tv_name), view.findViewById(R.id.tv_meta_data), view.findViewById(R.id.tv_duration),
                view.findViewById(R.id.tv_size));
    }
}
