/*
 * Requests the next history page when WelnoTiaViewModel's loadNextPage emits true. The request
 * only goes out while the fragment is resumed, more pages exist, the adapter is not in edit mode,
 * and no other page request is running. It asks for the page after the last loaded item's taskId.
 * loadingMore is set here and cleared by HistoryLoadObserver when the response arrives.
 */
package com.fentedex.libaipicsing.ui.fragment;

import androidx.lifecycle.Observer;

import calnovik.history.PicSingHistoryAdapter;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import java.util.List;

public final class LoadMoreObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public LoadMoreObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        PicSingHistoryAdapter adapter;

        boolean isVisible = fragment.isResumed();
        Boolean atBottom = (Boolean) value;

        if (isVisible && atBottom) {
            if (fragment.hasMore) {
                AppLog.debug("dev 开始请求下一页");
                adapter = fragment.adapter;
                if (adapter.editing) {
                    AppLog.debug("dev 编辑模式不加载下一页");
                } else if (fragment.loadingMore) {
                    AppLog.debug("dev 正在请求下一页");
                } else {
                    // Set before the request, so repeated bottom signals are ignored until the
                    // page returns.
                    fragment.loadingMore = true;
                    String lastId = "";
                    List<CalnoVikHistoryItemEntity> items = adapter.items;
                    // With an empty list the id stays "". For items ending in taskId "c", "c" is
                    // sent with flag 0 to request the following page.
                    if (items.size() > 0) {
                        lastId = items.get(items.size() - 1).taskId;
                    }
                    fragment.viewModel.loadSingHistory(0, lastId);
                }
            }
        }
    }
}
