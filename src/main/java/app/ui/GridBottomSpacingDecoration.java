/*
 * Gives the items of the last row in a four-column grid a bottom offset, so the list ends with
 * extra space below it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds bottom spacing to the items of the last grid row.
 */
public final class GridBottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int bottomSpacing;

    public GridBottomSpacingDecoration(int bottomSpacing) {
        this.spanCount = 4;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getClass();

        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        int remainder = itemCount % spanCount;

        // The last row starts at itemCount minus its size. With 10 items the remainder is 2, so
        // positions 8 and 9 get the offset; with 8 items the remainder is 0, the row is a full 4,
        // and positions 4 to 7 get it.
        if (position >= itemCount - (remainder == 0 ? spanCount : remainder)) {
            outRect.bottom = bottomSpacing;
        }
    }
}
