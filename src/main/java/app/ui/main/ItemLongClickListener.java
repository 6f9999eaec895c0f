/*
 * Handles long presses on main menu cards: only the intruder card reacts, forwarding to the
 * adapter's navigation listener, which is read at press time.
 */
package app.ui.main;

import android.view.View;

import model.FileCategory;
import checks.ArgChecker;
import model.MainItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MainAdapter adapter;
    public final MainItem item;

    public ItemLongClickListener(MainItem mainItem, MainAdapter mainAdapter) {
        this.item = mainItem;
        this.adapter = mainAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MainItem mainItem = this.item;
        MainAdapter mainAdapter = this.adapter;
        ArgChecker.checkParameter(mainItem, "$item");
        ArgChecker.checkParameter(mainAdapter, "this$0");
        // Returning false leaves the long press unhandled for other categories; the intruder case
        // returns true even when no listener is set, so the press is consumed.
        if (mainItem.category != FileCategory.INTRUDER) {
            return false;
        }
        MainNavigationListener mainNavigationListener = mainAdapter.listener;
        if (mainNavigationListener != null) {
            mainNavigationListener.onIntruderLongPress();
        }
        return true;
    }
}
