package ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import i2.c0_2;
import i2.p0_2;
import i2.t_2;

public class PagerInsetsListener implements t_2 {
    public final Rect insetsRect;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager viewPager) {
        pager = viewPager;
        insetsRect = new Rect();
    }

    @Override
    public p0_2 a(View view, p0_2 insets) {
        p0_2 applied = c0_2.p(view, insets);
        // When h() holds, the insets are returned unchanged and the per-page pass is skipped.
        if (applied.h()) {
            return applied;
        }
        // One Rect is reused on every call rather than allocated per pass.
        final Rect rect = insetsRect;
        rect.left = applied.d();
        rect.top = applied.f();
        rect.right = applied.e();
        rect.bottom = applied.c();
        // Each side keeps the smallest value across the pager and every page. For example, left 24
        // with one page reporting 0 gives 0.
        for (int i = 0; i < pager.getChildCount(); ++i) {
            p0_2 childInsets = c0_2.e(pager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.d(), rect.left);
            rect.top = Math.min(childInsets.f(), rect.top);
            rect.right = Math.min(childInsets.e(), rect.right);
            rect.bottom = Math.min(childInsets.c(), rect.bottom);
        }
        return applied.i(rect.left, rect.top, rect.right, rect.bottom);
    }
}
