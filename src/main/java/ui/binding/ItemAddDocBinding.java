/*
 * Wraps one document list item. bind reads two images and three texts from under the item card,
 * and getRoot returns the card kept in a private field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.solvobex.calculator.photo.vault.R;

/**
 * The views of item_add_doc.
 */
public final class ItemAddDocBinding {
    private final MaterialCardView rootView;
    public final ImageView ivDoc;
    public final ImageView ivOpen;
    public final TextView name;
    public final TextView metaData;
    public final TextView size;

    private ItemAddDocBinding(MaterialCardView rootView, ImageView ivDoc, ImageView ivOpen, TextView name, TextView metaData,
            TextView size) {
        this.rootView = rootView;
        this.ivDoc = ivDoc;
        this.ivOpen = ivOpen;
        this.name = name;
        this.metaData = metaData;
        this.size = size;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemAddDocBinding bind(View view) {
        // The given view must be a MaterialCardView or the cast throws. An id the layout lacks
        // yields a null field, not an exception.
        return new ItemAddDocBinding((MaterialCardView) view, view.findViewById(R.id.iv_doc), view.findViewById(R.id.iv_open),
                view.findViewById(R.id.name), view.findViewById(R.id.meta_data), view.findViewById(R.id.size));
    }
}
