/*
 * Requests the next page of history when a true load-more signal arrives, unless the adapter is in
 * edit mode, pendingLoad is false or a page request is already in flight.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.List;

/**
 * AI换图历史页面，观察加载下一页通知
 */
public final class LoadMoreObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public LoadMoreObserver(IxnoZaHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean flag = (Boolean) obj;
        if (flag) {
            if (!fragment.adapter.editMode && fragment.pendingLoad) {
                AppLog.info("wdc 开始请求下一页");
                if (fragment.adapter.editMode) {
                    AppLog.info("wdc 编辑模式不加载下一页");
                } else if (fragment.pendingFlag) {
                    AppLog.info("wdc 正在请求下一页");
                } else {
                    // pendingFlag blocks further page requests until it is reset to false.
                    fragment.pendingFlag = true;
                    List<IxnoZaHistoryEntity> items = fragment.adapter.items;
                    // The last loaded record's lastTime is the paging cursor; with an empty list
                    // the cursor is empty, but mode "0" is still sent rather than the "1" of a
                    // full reload.
                    String lastTime = items.size() > 0 ? items.get(items.size() - 1).lastTime : "";
                    fragment.historyViewModel.loadRecordList(lastTime, "0");
                }
            }
        }
    }
}
