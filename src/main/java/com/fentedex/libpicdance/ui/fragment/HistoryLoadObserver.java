/*
 * Handles a history page reply, a JSON string with the result under responseParam and an isRefresh
 * flag. On success it parses the page with Gson, updates the paging flag and empty state, and
 * replaces or extends the adapter's items. It then starts polling the first unfinished task it
 * finds. On failure it shows and reports the server message.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;

import app.calledor.PicDanceHistoryAdapter;
import app.feature.PageAction;
import app.picture.list.BaseRecyclerAdapter;
import ui.picdance.PicDanceManager;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * This is an anonymous inner class implementation extracted to a separate class
 * to represent the observer for the history loading process in AI Picture Dance.
 */
public final class HistoryLoadObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    public HistoryLoadObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        // The end of the data load
        owner.hasLoaded = false;
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(owner.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parsing the returned JSON data
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(str);
        com.alibaba.fastjson.JSONObject param = jsonObject.getJSONObject("responseParam");
        int isRefresh = jsonObject.getInteger("isRefresh");
        Integer code = param.getInteger("code");
        if (code.intValue() == 1) {
            String resultStr = param.getString("result");
            // 解析JSON数组为List<PicDanceHistoryEntity>对象
            Type listType = new TypeToken<List<PicDanceHistoryEntity>>(){}.getType();
            List<PicDanceHistoryEntity> list = (List<PicDanceHistoryEntity>) new com.google.gson.Gson().fromJson(resultStr, listType);

            // A page with fewer than 50 items means there is no more data
            if (list.size() != 50) {
                owner.styleChanged = false;
            }

            // 控制空布局显示
            if (list.size() == 0 && (isRefresh == 1 || owner.adapter.items.size() == 0)) {
                owner.binding.linearEmptyState.setVisibility(View.VISIBLE);
                owner.handleEvent(PageAction.DelAllBack);
            } else {
                owner.binding.linearEmptyState.setVisibility(View.GONE);
                owner.handleEvent(PageAction.ShowEditBtn);
            }

            // Update data source
            if (isRefresh == 1) {
                BaseRecyclerAdapter baseAdapter = owner.adapter;
                baseAdapter.items = list;
                owner.adapter.refreshData();
            } else {
                // Add to list and update
                PicDanceHistoryAdapter adapter = owner.adapter;
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // Handle tasks
            PicDanceHistoryAdapter adapter = owner.adapter;
            // Scans all loaded items, not just the new page, and the break means only the first
            // item with status 0 or 50 is polled, with HistoryTaskFinishListener installed as the
            // shared result listener just before.
            for (PicDanceHistoryEntity item : adapter.items) {
                int tempStatus = item.taskStatus;
                if (tempStatus == 0 || tempStatus == 50) {
                    // Set message listening, complete the task
                    PicDanceManager.resultListener = new HistoryTaskFinishListener(owner);

                    // Polling task status
                    PicDanceManager.pollTaskStatus(item.taskId);
                    break;
                }
            }
        } else {
            String errMsg = param.getString("msg");
            if (!TextUtils.isEmpty(errMsg)) {
                Toast.makeText(owner.fragmentActivity, errMsg, Toast.LENGTH_SHORT).show();
            }
            // The request name and code go with the message so that failures can be told apart.
            UserManage.reportRequestError("dancetaskhistory", errMsg, "&code=" + code);
        }
    }
}
