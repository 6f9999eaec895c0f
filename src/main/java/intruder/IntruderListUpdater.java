/*
 * Applies a new intruder list to the fragment's screen. The empty-state text is shown only when
 * the list is empty, and the list is handed to the adapter before all rows are redrawn.
 */
package intruder;

import android.view.View;
import android.widget.TextView;

import adapters.IntruderAdapter;

import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntruderListUpdater extends Lambda implements Function1 {
    public final IntruderFragment fragment;

    public IntruderListUpdater(IntruderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Unchecked cast; a non-List value throws ClassCastException.
        List intruders = (List) value;
        TextView emptyText = fragment.binding.emptyText;
        emptyText.setVisibility(intruders.isEmpty() ? View.VISIBLE : View.GONE);
        IntruderAdapter intruderAdapter = fragment.adapter;
        intruderAdapter.items = intruders;
        // The whole list is replaced without a diff, so every row is redrawn.
        intruderAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
