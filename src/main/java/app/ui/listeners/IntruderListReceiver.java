/*
 * Receives each new list of intruder entries for the full screen activity and brings the pager in
 * line with it. It stores the list on the activity and rebuilds the adapter's image paths in the
 * same order, so pager positions match list indexes. It then moves the pager to the entry the user
 * tapped and records that position as the current index.
 */
package app.ui.listeners;

import android.util.Log;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import adapters.IntruderPagerAdapter;
import binding.ActivityFullScreenIntruderBinding;
import checks.ArgChecker;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * super(1) declares an arity of one, matching Function1; invoke expects a List of IntruderEntity.
 */
public final class IntruderListReceiver extends Lambda implements Function1 {
    public final FullScreenIntruderActivity activity;

    public IntruderListReceiver(FullScreenIntruderActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object list) {
        List intruders = (List) list;

        // finish() only schedules the activity to close, so the rest of invoke still runs on the
        // empty list.
        if (intruders.isEmpty()) {
            activity.finish();
        }

        String tag = "FullScreenIntruderActiv";
        Log.i(tag, "initData: new list received: " + intruders.size());

        activity.intruders = intruders;
        IntruderPagerAdapter pagerAdapter = activity.pagerAdapter;
        // collectionSizeOrDefault uses the list's size as the capacity and falls back to 10 only
        // for a non-collection.
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intruders, 10));
        Iterator iterator = intruders.iterator();
        while (iterator.hasNext()) {
            paths.add(((IntruderEntity) iterator.next()).getImagePath());
        }
        Objects.requireNonNull(pagerAdapter);
        // The whole path list is replaced and the adapter is told that everything changed, so
        // every page rebinds.
        pagerAdapter.paths = paths;
        pagerAdapter.notifyDataSetChanged();

        ArgChecker.checkNotNullParameter(activity.intruders, "<this>");

        // indexOf gives -1 when the tapped entry is absent from the new list. The pager receives
        // that value as is, while setCurrentIndex gets it clamped to 0.
        int currentImageIndex = activity.intruders.indexOf(activity.tappedIntruder);
        Log.i(tag, "setCurrentImage: tappedImageIndex: " + currentImageIndex);
        ActivityFullScreenIntruderBinding binding = activity.binding;
        // binding is a late-initialized field, and reading it before it is set throws here.
        if (binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // false jumps straight to the page without the smooth-scroll animation.
        binding.pager.setCurrentItem(currentImageIndex, false);

        activity.setCurrentIndex(currentImageIndex < 0 ? 0 : currentImageIndex);

        return Unit.INSTANCE;
    }
}
