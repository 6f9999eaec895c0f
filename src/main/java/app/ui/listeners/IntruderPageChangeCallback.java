package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

/**
 * Keeps the activity's current image in step with the pager page.
 */
public final class IntruderPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FullScreenIntruderActivity activity;

    public IntruderPageChangeCallback(FullScreenIntruderActivity a) {
        activity = a;
    }

    @Override
    public void onPageSelected(int it) {
        super.onPageSelected(it);
        FullScreenIntruderActivity self = this.activity;
        int REQUEST_CODE = FullScreenIntruderActivity.REQUEST_CODE;
        // The page position is passed unchanged as the index into intruders.
        self
                .setCurrentIndex(it);

    }
}
