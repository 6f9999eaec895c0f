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
 * Receives a new intruder list, refreshes the pager paths and moves to the tapped entry.
 */
public final class IntruderListReceiver extends Lambda implements Function1 {
    public final FullScreenIntruderActivity activity;

    public IntruderListReceiver(FullScreenIntruderActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        List intruders = (List) p1;

        // finish() does not return from this method, so an empty list still goes through every
        // step below.
        if (intruders.isEmpty()) {
            activity.finish();
        }

        int size = intruders.size();
        StringBuilder sb = new StringBuilder();
        sb.append("initData: new list received: ");
        sb.append(size);
        String message = sb.toString();
        String tag = "FullScreenIntruderActiv";
        Log.i(tag, message);

        activity.intruders = intruders;
        IntruderPagerAdapter pagerAdapter = activity.pagerAdapter;
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intruders, 10));
        // Paths keep the order of intruders, so pager positions match list indexes.
        Iterator iterator = intruders.iterator();
        while (iterator.hasNext()) {
            String imagePath = ((IntruderEntity) iterator.next()).getImagePath();
            paths.add(imagePath);
        }
        Objects.requireNonNull(pagerAdapter);
        pagerAdapter.paths = paths;
        pagerAdapter.notifyDataSetChanged();

        List<IntruderEntity> newIntruders = activity.intruders;
        IntruderEntity tappedIntruder = activity.tappedIntruder;

        ArgChecker.checkNotNullParameter(newIntruders, "<this>");

        // indexOf gives -1 when the tapped entry is absent from the new list. The pager receives
        // that value as is, while setCurrentImage gets it clamped to 0.
        int currentImageIndex = newIntruders.indexOf(tappedIntruder);
        StringBuilder sb1 = new StringBuilder();
        sb1.append("setCurrentImage: tappedImageIndex: ");

        sb1.append(currentImageIndex);
        String indexMessage = sb1.toString();

        Log.i(tag, indexMessage);
        ActivityFullScreenIntruderBinding binding = activity.binding;
        if (binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.pager.setCurrentItem(currentImageIndex, false);

        activity.setCurrentImage(currentImageIndex < 0 ? 0 : currentImageIndex);

        return Unit.INSTANCE;
    }
}
