// Stands in for a renamed view-holder factory and its focus and select handlers.
package ui;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    ItemView.Holder createViewHolder(ViewGroup parent, FocusHandler nextFocus, SelectHandler onSelect);

    interface FocusHandler {
    }

    interface SelectHandler {
    }
}
