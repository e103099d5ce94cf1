/*
 * Applies a loaded history page to the fragment. The response string holds a top-level is_refresh
 * flag and a param object whose result field is a JSON list of history items. The observer updates
 * hasMore and the empty state, sends ShowEditBtn or DelAllBack, and then replaces or extends the
 * adapter list. Finally it hands the first item whose taskStatus is 0 or 50 to CalnoVikManager,
 * with TaskItemCallback as the listener that refreshes the row when the task changes.
 */
package com.fentedex.libaipicsing.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.calnovik.CalnoVikManager;
import app.feature.PageAction;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import json.GsonHelper;
import json.JsonObjectWrapper;
import json.JsonParser;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public final class HistoryLoadObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public HistoryLoadObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        int isRefresh;
        CalnoVikHistoryFragment frag = this.fragment;
        String resultStr;
        List<CalnoVikHistoryItemEntity> list;

        // Cleared before anything else, so even a failed or empty response lets LoadMoreObserver
        // request pages again.
        frag.loadingMore = false;
        resultStr = (String) response;

        // An empty response only shows a network toast. The list, hasMore and the empty state are
        // left as they were.
        if (TextUtils.isEmpty(resultStr)) {
            Toast.makeText(frag.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            JsonObjectWrapper paramWrapper = JsonParser.parse(resultStr);
            JsonObjectWrapper wrapper = paramWrapper.getObject("param");
            isRefresh = paramWrapper.getInt("is_refresh");
            Integer isSuccess = wrapper.getInt("code");
            int code = isSuccess;
            if (code == 1) {
                String dataList = wrapper.getString("result");
                Type listType = new TypeToken<List<CalnoVikHistoryItemEntity>>() {}.getType();
                list = (List<CalnoVikHistoryItemEntity>) new GsonHelper().fromJson(dataList, listType);
                // A full page is 50 items. A page of 50 keeps hasMore, and a page of 37 clears it.
                // Nothing here sets it back to true.
                if (list.size() != 50) {
                    frag.hasMore = false;
                }
                // The empty state is checked before this page is merged in; a refresh ignores the
                // old item count, since it replaces the list.
                if (list.size() == 0 && (isRefresh == 1 || frag.adapter.items.size() == 0)) {
                    frag.binding.linearEmptyState.setVisibility(View.VISIBLE);
                    frag.handleAction(PageAction.DelAllBack);
                } else {
                    frag.binding.linearEmptyState.setVisibility(View.GONE);
                    frag.handleAction(PageAction.ShowEditBtn);
                }
                // A refresh replaces the adapter's list with the parsed one. Any other page is
                // appended to the current list.
                if (isRefresh == 1) {
                    frag.adapter.items = list;
                    frag.adapter.notifyDataChanged();
                } else {
                    frag.adapter.items.addAll(list);
                    frag.adapter.notifyDataChanged();
                }
                // Scans the merged list and queries only the first item with taskStatus 0 or 50.
                // The success branch always returns inside this loop, so the code after it runs
                // only when code is not 1.
                Iterator<CalnoVikHistoryItemEntity> iterator = frag.adapter.items.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    CalnoVikHistoryItemEntity entity = iterator.next();
                    int status = entity.taskStatus;
                    if (status != 0 && status != 50) {
                        continue;
                    }

                    String id= entity.taskId;
                    CalnoVikManager.taskListener = new TaskItemCallback(frag);

                    CalnoVikManager.queryTask(id);
                    return;
                } while (true);
            }
            // Failure path: shows the server's msg if present, and reports it under
            // "humantaskhistory" along with the code.
            String msg = wrapper.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(frag.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
            }
            UserManage.reportRequestError("humantaskhistory", msg, "&code=" + code);
        }
    }
}
