package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the horizontal style tabs: the first tab starts at the edge margin, and every tab is
 * followed by the gap, the last one by the edge margin.
 */
public final class TabItemDecoration extends RecyclerView.ItemDecoration {
    public final int edge;
    public final int gap;

    public TabItemDecoration(Context context) {
        this.edge = context.getResources().getDimensionPixelSize(com.fentedex.baselib.R.dimen.dp_16);
        this.gap = context.getResources().getDimensionPixelSize(com.fentedex.baselib.R.dimen.dp_8);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.left = position == 0 ? edge : 0;
        outRect.right = position == itemCount - 1 ? edge : gap;
    }
}
