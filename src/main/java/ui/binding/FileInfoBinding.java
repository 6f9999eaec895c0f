/*
 * Gathers the file info sheet's views into one object. The fields come in pairs of a value text
 * and its Title label. The constructor stores each argument unchanged and does no lookup or null
 * check.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * The views of the file info sheet (bottomsheet_file_info).
 */
public final class FileInfoBinding {
    public final ConstraintLayout rootView;
    /**
     * A Guideline draws nothing. It only gives other views in the ConstraintLayout a line to be
     * constrained to.
     */
    public final Guideline guideline;
    public final TextView tvCurrentPath;
    public final TextView tvCurrentPathTitle;
    public final TextView tvImageSize;
    public final TextView tvImageSizeTitle;
    public final TextView tvName;
    public final TextView tvNameTitle;
    public final TextView tvOriginalPath;
    public final TextView tvOriginalPathTitle;
    public final TextView tvSize;
    public final TextView tvSizeTitle;
    public final TextView tvTitle;

    /**
     * The thirteen arguments follow field order. Most of them are TextViews, so swapping two still
     * compiles but fills the wrong field.
     */
    public FileInfoBinding(ConstraintLayout rootView, Guideline guideline, TextView tvCurrentPath, TextView tvCurrentPathTitle,
            TextView tvImageSize, TextView tvImageSizeTitle, TextView tvName, TextView tvNameTitle, TextView tvOriginalPath,
            TextView tvOriginalPathTitle, TextView tvSize, TextView tvSizeTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.tvCurrentPath = tvCurrentPath;
        this.tvCurrentPathTitle = tvCurrentPathTitle;
        this.tvImageSize = tvImageSize;
        this.tvImageSizeTitle = tvImageSizeTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvOriginalPath = tvOriginalPath;
        this.tvOriginalPathTitle = tvOriginalPathTitle;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
        this.tvTitle = tvTitle;
    }
}
