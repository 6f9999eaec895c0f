// Stands in for a UI library's overflow-menu button helper (renamed, not served here): the
// listener that fills the popup menu and hears that it was shown.
package menu;

import androidx.appcompat.widget.PopupMenu;

public class MenuButtonHelper {
    public Listener listener;

    public interface Listener {
        void onPrepare(PopupMenu popupMenu);

        void onShown();
    }
}
