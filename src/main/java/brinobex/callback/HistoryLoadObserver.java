/*
 * Applies a page of drawing history to the activity's adapter. A null result or a non-success code
 * shows the empty view and a toast. On code 1 it stores whether more pages exist and reverses the
 * page. If no record in the page is still generating, it merges the page into the adapter.
 * Otherwise it inserts the first generating record and starts querying that record's task through
 * the task view model.
 */
package brinobex.callback;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity;
import com.fentedex.libimg2img.entities.HistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 绘图历史记录回调
 */
public final class HistoryLoadObserver implements Observer<HttpResult<AiMpBrinoBexHistoryEntity>> {

    public final AiMpBrinoBexActivity activity;

    public HistoryLoadObserver(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HttpResult<AiMpBrinoBexHistoryEntity> result) {
        activity.hideLoading();
        if (result == null) {
            Toast.makeText(activity, "历史记录获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
            activity.runOnUiThread(() -> activity.showEmptyView());
        } else if (result.code == 1) {
            AiMpBrinoBexHistoryEntity historyData = result.result;
            // needsReload is the flag HistoryScrollListener checks before loading older records
            // when the list reaches its top.
            activity.needsReload = historyData.isNext;
            boolean isRefreshNextPage = historyData.isRefreshNextPage;
            List<HistoryEntity> list = historyData.list;
            List<HistoryEntity> oldItems = activity.historyAdapter.items;
            // A missing list is treated as an empty page, so the checks below need no null
            // handling.
            if (list == null) {
                list = new ArrayList<>();
            }
            // The empty view appears only when both the new page and the current items are empty;
            // an empty page over existing items keeps them on screen.
            if (list.isEmpty() && oldItems.isEmpty()) {
                activity.runOnUiThread(() -> activity.showEmptyView());
            } else {
                if (list.size() > 0) {
                    // Reversal flips the received order before display, e.g. a page [c, b, a] is
                    // passed on as [a, b, c]; the scroll listener later takes the adapter's first
                    // item as its anchor time.
                    Collections.reverse(list);
                }
                activity.runOnUiThread(() -> activity.hideEmptyView());
                // 找出第一条仍在生成中的记录
                HistoryEntity bornEntity = null;
                for (HistoryEntity item : list) {
                    if (item.getIsBorn()) {
                        bornEntity = item;
                        break;
                    }
                }
                if (bornEntity == null) {
                    AppLog.debug("是否刷新下一页数据 = " + isRefreshNextPage);
                    activity.historyAdapter.checkedStates.clear();
                    // isUpdating is raised before the update and cleared in a message posted to
                    // the recycler's queue, so scroll callbacks fired meanwhile are ignored by
                    // HistoryScrollListener rather than starting another load.
                    activity.historyAdapter.isUpdating = true;
                    // The second argument is the inverse of isRefreshNextPage, and only a load
                    // that is not a next page scrolls to the bottom afterwards.
                    activity.historyAdapter.updateItems(list, !isRefreshNextPage, list.size(), true);
                    activity.historyRecycler.post(() -> activity.historyAdapter.isUpdating = false);
                    if (!isRefreshNextPage) {
                        activity.scrollToBottom();
                    }
                } else {
                    // With no items yet, the whole page becomes the adapter contents; otherwise
                    // only the generating record is added to the existing list.
                    if (oldItems.isEmpty()) {
                        activity.historyAdapter.checkedStates.clear();
                        activity.historyAdapter.setItems(list);
                        activity.scrollToBottom();
                        activity.updateGeneratingState();
                    } else {
                        AppLog.debug("添加生成中 子条目");
                        activity.historyAdapter.addItem(bornEntity, false);
                        activity.scrollToBottom();
                        activity.updateGeneratingState();
                    }
                    // Querying of the generating task starts here in both branches, with the task
                    // id of the first generating record found.
                    activity.taskViewModel.queryBrinoBexTask(bornEntity.taskId);
                }
            }
        } else {
            activity.runOnUiThread(() -> activity.showEmptyView());
            Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
        }
    }

}
