/*
 * Binds the intruder screen layout. bind looks up the delete button, ad container, list and empty
 * text by id, and throws naming the first one missing. The class also implements Producer. produce
 * treats the five view fields as Producers, resolving three at once and wrapping two in
 * DoubleCheck.lazy to build a b1_2. The view constructor fixes variant at 1, while the general
 * constructor takes it from the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.assetpacks.b1_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.p0_2;
import com.google.android.play.core.assetpacks.t_2;

import com.google.android.play.core.assetpacks.Producer;

import bindings.ViewBindings;
import app.provider.DoubleCheck;
import app.provider.Lazy;

public final class IntruderViewBinding implements Producer {
    public final TextView emptyText;
    public final Button deleteButton;
    public final View adContainer;
    public final View intruderList;
    public final int variant;
    public final ConstraintLayout rootLayout;

    public IntruderViewBinding(ConstraintLayout rootLayout, ExtendedFloatingActionButton deleteButton, RelativeLayout adContainer, RecyclerView intruderList, TextView emptyText) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.adContainer = adContainer;
        this.intruderList = intruderList;
        this.emptyText = emptyText;
    }

    /**
     * Accepts any View for the ad and list slots and a caller-chosen variant. Nothing in this
     * class reads variant.
     */
    public IntruderViewBinding(ConstraintLayout root, Button delete, TextView empty, View ad, View intruders, int variant) {
        this.variant = variant;
        rootLayout = root;
        deleteButton = delete;
        emptyText = empty;
        adContainer = ad;
        intruderList = intruders;
    }

    public static IntruderViewBinding bind(View view) {
        // Ids are looked up in this order, and missingId names the first missing one in the exception.
        int missingId = R.id.efab_delete;
        ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(view, missingId);
        if (extendedFloatingActionButton != null) {
            missingId = R.id.rl_ad_container;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, missingId);
            if (relativeLayout != null) {
                missingId = R.id.rv_intruder;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    missingId = R.id.tv_no_intruder;
                    TextView textView = ViewBindings.findChildViewById(view, missingId);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, so bind must be given the layout's
                        // root view, or the cast throws a ClassCastException.
                        return new IntruderViewBinding((ConstraintLayout) view, extendedFloatingActionButton, relativeLayout, recyclerView, textView);
                    }
                }
            }
        }
        // Example: if rl_ad_container is absent, missingId still holds that id, so the message
        // ends with its resource name and no later lookup runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public Object produce() {
        // Every field is cast to Producer, so produce() only works on fields holding views that are
        // also Producers.
        Object rootValue = ((Producer) rootLayout).produce();
        // Delete and ad are wrapped by DoubleCheck.lazy and passed as Lazy, while root, empty and intruders
        // are resolved immediately through produce().
        Lazy deleteProvider = DoubleCheck.lazy((Producer) deleteButton);
        // Production order is root, then empty, then intruders, with the two Lazy wrappers created
        // in between. Reordering these lines changes the order of any side effects in those
        // produce calls.
        Object emptyValue = ((Producer) emptyText).produce();
        Lazy adProvider = DoubleCheck.lazy((Producer) adContainer);
        Object intrudersValue = ((Producer) intruderList).produce();
        return new b1_2((t_2) rootValue, deleteProvider, (p0_2) emptyValue, adProvider, (i0_2) intrudersValue);
    }
}
