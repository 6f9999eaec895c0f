/*
 * Inflates fragment_videos and looks up its list, empty view, two buttons and container once in
 * the private constructor, so callers reach them through final fields instead of repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvobex.calculator.photo.vault.R;

/**
 * The views of the hidden videos screen (fragment_videos).
 */
public final class FragmentVideosBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView videoList;
    public final View emptyView;
    public final FloatingActionButton addButton;
    public final CoordinatorLayout container;
    public final ExtendedFloatingActionButton unhideButton;

    private FragmentVideosBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under the root, and a view missing from the layout
        // leaves its field null rather than throwing.
        videoList = rootView.findViewById(R.id.rv_videos);
        emptyView = rootView.findViewById(R.id.ll_empty);
        addButton = rootView.findViewById(R.id.fab_add);
        container = rootView.findViewById(R.id.cl_container);
        unhideButton = rootView.findViewById(R.id.efabUnhide);
    }

    public static FragmentVideosBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // or return rootView itself.
        return new FragmentVideosBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_videos, parent, false));
    }
}
