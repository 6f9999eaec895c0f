/*
 * Inflates and binds the photos list fragment. inflate builds the layout, optionally adds it to
 * the parent, then checks eight child ids in a fixed order. The first id found missing is named in
 * a NullPointerException. The constructor keeps six views, so the empty-state image, the ad
 * container and the empty text are checked for presence but not stored.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import bindings.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PhotosFragmentBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton addButton;
    public final LinearLayout emptyLayout;
    public final RecyclerView photoList;
    public final ConstraintLayout rootLayout;
    public final ExtendedFloatingActionButton unhideButton;

    /**
     * The RelativeLayout comes before the RecyclerView in this signature, the reverse of the notes
     * binding, so arguments must follow this order exactly.
     */
    public PhotosFragmentBinding(ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton extendedFloatingActionButton, FloatingActionButton floatingActionButton, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        unhideButton = extendedFloatingActionButton;
        addButton = floatingActionButton;
        emptyLayout = linearLayout;
        photoList = recyclerView;
    }

    public static PhotosFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the fragment root, which the lookups
        // search and the final cast expects. The parent is used only for layout parameters.
        View view = layoutInflater.inflate(R.layout.fragment_photos, viewGroup, false);
        // z true requires a non-null viewGroup. The view is attached before validation, so a later
        // missing id throws with the view already in the parent.
        if (z) {
            viewGroup.addView(view);
        }
        // i is updated before each lookup. For example, a missing rv_photos leaves i at that id,
        // and the message names it.
        int i = R.id.cl_container;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, i);
        if (coordinatorLayout != null) {
            i = R.id.efabUnhide;
            ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(view, i);
            if (extendedFloatingActionButton != null) {
                i = R.id.fab_add;
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, i);
                if (floatingActionButton != null) {
                    i = R.id.iv_empty;
                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.ll_empty;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The ad container is looked up before the list here, so when both are
                            // missing, the message names rl_ad_container.
                            i = R.id.rl_ad_container;
                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                            if (relativeLayout != null) {
                                i = R.id.rv_photos;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.tv_empty;
                                    TextView textView = ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        // The cast needs the layout root to be a ConstraintLayout.
                                        return new PhotosFragmentBinding((ConstraintLayout) view, coordinatorLayout, extendedFloatingActionButton, floatingActionButton, imageView, linearLayout, relativeLayout, recyclerView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
