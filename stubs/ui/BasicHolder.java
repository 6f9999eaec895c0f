// Stands in for a renamed basic item holder; keeps its parent and handlers.
package ui;

import android.view.ViewGroup;

public final class BasicHolder extends ItemView.Holder {
    public final ViewGroup parent;
    public final ViewHolderFactory.FocusHandler nextFocus;
    public final ViewHolderFactory.SelectHandler onSelect;

    public BasicHolder(ViewGroup parent, ViewHolderFactory.FocusHandler nextFocus, ViewHolderFactory.SelectHandler onSelect) {
        this.parent = parent;
        this.nextFocus = nextFocus;
        this.onSelect = onSelect;
    }
}
