/*
 * Holds the root LinearLayout and both RecyclerViews, built only through bind. Bind casts the
 * given view to LinearLayout and looks up both lists by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;

/**
 * The views of fragment_video_add: the folder list and the grid of the picked folder's files.
 */
public final class FragmentVideoAddBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvFiles;
    public final RecyclerView rvImages;

    private FragmentVideoAddBinding(LinearLayout rootView, RecyclerView rvFiles, RecyclerView rvImages) {
        this.rootView = rootView;
        this.rvFiles = rvFiles;
        this.rvImages = rvImages;
    }

    public static FragmentVideoAddBinding bind(View view) {
        // The cast throws ClassCastException if the root is not a LinearLayout, and findViewById
        // gives null for an id the layout lacks.
        return new FragmentVideoAddBinding((LinearLayout) view, view.findViewById(R.id.rv_files), view.findViewById(R.id.rv_images));
    }
}
