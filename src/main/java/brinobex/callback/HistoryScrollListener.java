/*
 * Loads older history when the scroll view reaches its top. A scroll change is ignored while the
 * adapter is missing or mid-update, or when the vertical position did not change. A request is
 * made only if the view can no longer scroll up and needsReload, set from the last history page,
 * says more exist.
 */
package brinobex.callback;

import android.view.View;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimg2img.entities.HistoryEntity;

import java.util.List;

/**
 * 历史文案 滚动监听器
 */
public final class HistoryScrollListener implements View.OnScrollChangeListener {

    public final AiMpBrinoBexActivity activity;

    public HistoryScrollListener(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (activity.historyAdapter == null || activity.historyAdapter.isUpdating) return;
        AppLog.debug("滑动的值 oldY = " + oldScrollY);
        AppLog.debug("滑动的值 scrollY = " + scrollY);
        boolean shouldAdd = oldScrollY != scrollY;
        if (!shouldAdd) return;
        boolean canScrollUp = v.canScrollVertically(-1);
        AppLog.debug("是否可滑动 = " + canScrollUp);
        AppLog.debug("是否可滑动 是否有下一页 = " + activity.needsReload);
        // 滑到顶部且还有下一页时，以最早一条的时间加载更早的记录
        if (!canScrollUp && activity.needsReload) {
            HistoryEntity data = null;
            List<HistoryEntity> oldItems = activity.historyAdapter.items;
            if (!oldItems.isEmpty()) {
                data = oldItems.get(0);
            }
            // With an empty adapter there is no anchor time, so nothing is requested; otherwise
            // the first item's addTime goes to loadHistory.
            if (data == null) return;
            activity.loadHistory(data.addTime);
        }
    }

}
