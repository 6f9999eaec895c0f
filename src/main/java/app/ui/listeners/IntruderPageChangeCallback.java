/*
 * Keeps the intruder activity's current index equal to the page the pager settles on. The share,
 * info and delete actions read that index, so they act on the image shown.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

public final class IntruderPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FullScreenIntruderActivity activity;

    public IntruderPageChangeCallback(FullScreenIntruderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity
                .setCurrentIndex(position);

    }
}
