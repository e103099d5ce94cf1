/*
 * Holds final references to one page's views, each assigned once in the constructor. No view
 * lookup happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the points record page (AiConsumptionActivity, layout ai_consumption_list): the
 * back icon, the record list in its refresh layout, the empty-state layout and the title.
 */
public final class AiConsumptionBinding {
    public final RelativeLayout root;
    public final ImageView idIvBack;
    public final RelativeLayout pointListLayout;
    /**
     * Declared as a plain View, though the constructor takes a RecyclerView. The same widening
     * applies to refreshLayout and emptyLayout, so code that needs RecyclerView,
     * SwipeRefreshLayout or RelativeLayout methods must cast back.
     */
    public final View recycleViewPoints;
    public final TextView tvBarName;
    public final View refreshLayout;
    public final View emptyLayout;
    public final TextView tvNoDateData;
    public final View viewBottom;

    /**
     * The typed parameters let only the right widget kinds be stored, even though three of the
     * fields hide those types.
     */
    public AiConsumptionBinding(RelativeLayout root, ImageView idIvBack, RelativeLayout pointListLayout,
                                RecyclerView recycleViewPoints, TextView tvBarName, SwipeRefreshLayout refreshLayout,
                                RelativeLayout emptyLayout, TextView tvNoDateData, View viewBottom) {
        this.root = root;
        this.idIvBack = idIvBack;
        this.pointListLayout = pointListLayout;
        this.recycleViewPoints = recycleViewPoints;
        this.tvBarName = tvBarName;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.tvNoDateData = tvNoDateData;
        this.viewBottom = viewBottom;
    }
}
