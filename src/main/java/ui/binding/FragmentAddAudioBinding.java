/*
 * Finds the add-audio screen's root and its two lists from an inflated view. bind is the only way
 * to build one, because the constructor is private.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;

/**
 * The views of fragment_add_audio: the audio list and the folder list.
 */
public final class FragmentAddAudioBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rvImages;
    public final RecyclerView rvFiles;

    private FragmentAddAudioBinding(ConstraintLayout rootView, RecyclerView rvImages, RecyclerView rvFiles) {
        this.rootView = rootView;
        this.rvImages = rvImages;
        this.rvFiles = rvFiles;
    }

    public static FragmentAddAudioBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a ConstraintLayout. An id missing
        // from the layout gives a null list rather than an error.
        return new FragmentAddAudioBinding((ConstraintLayout) view, view.findViewById(R.id.rv_images), view.findViewById(R.id.rv_files));
    }
}
