/*
 * Handles the server reply to a history delete request, a JSON string with the result under param
 * and a refresh flag. Code 0 shows the server message, 500 a generic error, and any other code
 * counts as success. On success either the whole list is reloaded from page one, or the checked
 * items are removed locally and the page's edit state is updated through handleEvent.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.calledor.PicDanceHistoryAdapter;
import app.feature.PageAction;
import app.picture.list.BaseRecyclerAdapter;

import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an anonymous inner class implementation extracted to a separate class.
 * It observes changes in the delete parameter value and handles the UI updates accordingly.
 * It processes the JSON response from the delete operation.
 */
public final class HistoryDeleteObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    public HistoryDeleteObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;

        // An empty or null reply is treated as a network failure.
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(owner.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parse the returned JSON data
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(str);
        com.alibaba.fastjson.JSONObject param = jsonObject.getJSONObject("param");
        Integer isRefresh = jsonObject.getInteger("is_refresh");
        Integer code = param.getInteger("code");
        if (code.intValue() == 0) {
            String msg = param.getString("msg");
            Toast.makeText(owner.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
        } else if (code.intValue() == 500) {
            Toast.makeText(owner.fragmentActivity, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            // A refresh empties the adapter first so stale rows vanish before the first page comes
            // back through HistoryLoadObserver.
            if (isRefresh == 1) {
                BaseRecyclerAdapter baseAdapter = owner.adapter;
                baseAdapter.items = new ArrayList<>();
                owner.adapter.refreshData();
                // Refresh the data source
                owner.viewModel.loadDanceHistory(1, "");
            } else {
                PicDanceHistoryAdapter adapter = owner.adapter;
                List<PicDanceHistoryEntity> dataList = adapter.items;

                ArrayList<PicDanceHistoryEntity> checkedList = new ArrayList<>();

                for (PicDanceHistoryEntity item : dataList) {
                    if (item.checked) {
                        checkedList.add(item);
                    }
                }

                int selectedCount = checkedList.size();

                // Delete all messages
                boolean deleteAll = selectedCount == dataList.size();

                if (deleteAll) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    for (PicDanceHistoryEntity item : checkedList) {
                        // The index is taken just before each removal, so every notifyItemRemoved
                        // matches the position at that moment; with items at 0 and 2 of 4 checked,
                        // item 0 goes first and the other is then found at 1.
                        int index = dataList.indexOf(item);
                        if (index >= 0) {
                            dataList.remove(item);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                }

                // Show or Hide layouts
                if (deleteAll) {
                    // styleChanged stays true only while paging may continue, so the empty state
                    // appears only when nothing is left to load; otherwise the page is told only
                    // that items were removed.
                    if (!owner.styleChanged) {
                        owner.handleEvent(PageAction.DelAllBack);
                        owner.binding.linearEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        owner.handleEvent(PageAction.DelItemsBack);
                    }
                } else {
                    owner.handleEvent(PageAction.DelItemsBack);
                }
            }
        }
    }
}
