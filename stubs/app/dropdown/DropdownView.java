package app.dropdown;

import android.widget.ListPopupWindow;

/**
 * Stand-in for an unidentified UI library's drop-down view (renamed) that shows a list popup.
 */
public class DropdownView {
    public final ListPopupWindow popup;

    public DropdownView(ListPopupWindow popup) {
        this.popup = popup;
    }
}
