/*
 * Applies window insets to a ViewPager's own view first, then dispatches them to each page and
 * reports the smallest system inset on each side. The Rect is a reused field, so overlapping calls
 * would share it.
 */
package ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect insetsRect;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager viewPager) {
        pager = viewPager;
        insetsRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        // When the insets are consumed, the insets are returned unchanged and the per-page pass is skipped.
        if (applied.isConsumed()) {
            return applied;
        }
        // The pager's own insets are the starting values, so the minimum below can only shrink
        // them.
        final Rect rect = insetsRect;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        // Example: with a left inset of 24 from the pager and pages returning 0 and 24, the
        // result's left inset is 0. With no pages, the pager's own values are returned.
        for (int i = 0; i < pager.getChildCount(); ++i) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
