/*
 * Applies one loaded page of consumption records to the screen. It stops the refresh spinner and
 * the loading view. For type 1 it then replaces or extends the record list, pushes it to the
 * adapter, sets the load-more flag and chooses between the list and the empty layout.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentedex.onetapaicameraplus.ui.AiConsumptionActivity;

import java.util.List;

public final class ConsumptionListUpdater implements Runnable {
    public final AiConsumptionActivity activity;
    public final int type;
    public final boolean refresh;
    public final List items;

    public ConsumptionListUpdater(AiConsumptionActivity activity, int type, boolean refresh, List items) {
        this.activity = activity;
        this.type = type;
        this.refresh = refresh;
        this.items = items;
    }

    @Override
    public void run() {
        AiConsumptionActivity act = activity;
        int tp = type;
        boolean rf = refresh;
        List recyclerBeans = items;
        ((SwipeRefreshLayout) act.binding.refreshLayout).setRefreshing(false);
        act.hideLoading();
        // Any other type only stops the spinner and the loading view.
        if (tp == 1) {
            if (act.records != null && rf) {
                // On refresh, the old records are cleared and the empty list is pushed to the
                // adapter before the new page is added.
                act.records.clear();
                act.pointsAdapter.appendItems(act.records);
            }
            act.records.addAll(recyclerBeans);
            act.pointsAdapter.appendItems(act.records);
            // True when the page held fewer than 10 items: 7 items gives true, 10 gives false.
            act.isLoadingMore = recyclerBeans.size() < 10;
            if (act.records.size() == 0) {
                ((SwipeRefreshLayout) act.binding.refreshLayout).setVisibility(View.GONE);
                ((RelativeLayout) act.binding.emptyLayout).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) act.binding.emptyLayout).setVisibility(View.GONE);
                ((SwipeRefreshLayout) act.binding.refreshLayout).setVisibility(View.VISIBLE);
            }
        }
    }
}
