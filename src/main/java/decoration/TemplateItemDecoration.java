package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column template grid: the outer edges get the edge margin, the two columns
 * share the gap between them, and every row is followed by the gap.
 */
public final class TemplateItemDecoration extends RecyclerView.ItemDecoration {
    public final int edge;
    public final int gap;

    public TemplateItemDecoration(Context context) {
        this.edge = context.getResources().getDimensionPixelSize(com.fentedex.baselib.R.dimen.dp_16);
        this.gap = context.getResources().getDimensionPixelSize(com.fentedex.baselib.R.dimen.dp_8);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column 0 is on the left, column 1 on the right.
        if (position % 2 == 0) {
            outRect.left = edge;
            outRect.right = gap / 2;
        } else {
            outRect.left = gap / 2;
            outRect.right = edge;
        }
        outRect.top = position < 2 ? gap : 0;
        outRect.bottom = gap;
    }
}
