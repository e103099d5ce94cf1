/*
 * Requests the next page of history when the grid scrolls near its end, while more pages may
 * exist, the adapter is not in edit mode and no page request is already in flight. The last loaded
 * item's task id serves as the paging cursor.
 */
package com.fentedex.libpicdance.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import java.util.List;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final PicDanceHistoryFragment owner;

    /**
     * 视频布局管理器
     */
    public final GridLayoutManager layoutManager;

    /**
     * 构造函数
     */
    public LoadMoreScrollListener(PicDanceHistoryFragment owner, GridLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 检测是否需要加载更多
        if (owner.styleChanged && layoutManager.getItemCount() - layoutManager.findLastVisibleItemPosition() <= 5) {
            AppLog.log("wdc 开始请求下一页");
            // Check if the adapter is in edit mode
            if (owner.adapter.editMode) {
                // In edit mode, do not load more data
                AppLog.log("wdc 编辑模式不加载下一页");
            } else if (owner.hasLoaded) {
                AppLog.log("wdc 正在请求下一页");
            } else {
                // Set before the request so later scroll events are ignored until
                // HistoryLoadObserver clears it.
                owner.hasLoaded = true;
                // An empty list leaves the cursor as an empty string.
                String taskId = "";
                List<PicDanceHistoryEntity> items = owner.adapter.items;
                if (items.size() > 0) {
                    int lastIndex = items.size() - 1;
                    PicDanceHistoryEntity lastItem = items.get(lastIndex);
                    taskId = lastItem.taskId;
                }

                // 加载下一页数据
                owner.viewModel.loadDanceHistory(0, taskId);
            }
        }
    }
}
