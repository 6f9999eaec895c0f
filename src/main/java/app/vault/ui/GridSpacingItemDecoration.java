/*
 * A RecyclerView item decoration that spaces grid cells evenly. Each cell's left and right offsets
 * share the spacing according to its column, cells in the first row also get top spacing, and
 * every cell gets bottom spacing.
 */
package app.vault.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.ArgChecker;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                                    RecyclerView parent, RecyclerView.State state) {
        ArgChecker.checkParam(outRect, "outRect");
        ArgChecker.checkParam(state, "state");
        int position = parent.getChildAdapterPosition(view);
        // Positions run left to right, so the remainder gives the column. For example, with 3
        // spans, position 7 falls in column 1.
        int column = position % spanCount;
        // The multiplication happens before the integer division. With spanCount 3 and spacing 12,
        // column 0 gets left 12 and right 4, column 1 gets 8 and 8, and column 2 gets 4 and 12, so
        // each gap between neighbours adds up to 12.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
