/*
 * Handles the JSON reply of a history page request. It first clears the fragment's request flags.
 * On code 1 it parses the image list with Gson, either replaces the adapter list or appends to it,
 * and updates the empty view and edit button. After the list changes, it resumes status polling
 * through IxnoZaManager for the first entity still being generated, with a TaskResultCallback
 * bound to the fragment, and finally calls checkShowComment. An empty reply string only shows a
 * network toast, and any other code is reported as a request error.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.feature.PageAction;
import app.ixnoza.adapter.IxnoZaAdapter;
import ai.redraw.cache.IxnoZaManager;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class HistoryLoadObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public HistoryLoadObserver(IxnoZaHistoryFragment ixnoZaHistoryFragment) {
        this.fragment = ixnoZaHistoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // Both flags are cleared before any early return, so they are reset on empty and failed
        // replies too.
        this.fragment.hasRequested = false;
        this.fragment.pendingFlag = false;
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this.fragment.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        AppLog.debug("xyz ixnoZa=" + str);
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(str);
        com.alibaba.fastjson.JSONObject responseParam = json.getJSONObject("responseParam");
        // isRefresh sits in the outer object next to responseParam; 1 means the page replaces the
        // list, and any other value appends it.
        int isRefresh = json.getInteger("isRefresh");
        Integer code = responseParam.getInteger("code");
        if (code.intValue() == 1) {
            com.alibaba.fastjson.JSONObject result = responseParam.getJSONObject("result");
            String imgList = result.getString("imgList");
            Object next = result.get("next");
            // pendingLoad is false when the response carries no "next" field.
            this.fragment.pendingLoad = next != null && com.alibaba.fastjson.util.TypeUtils.castToBoolean(next);
            Type type = new com.google.gson.reflect.TypeToken<List<IxnoZaHistoryEntity>>() {
            }.getType();

            // imgList is read as a string from result and parsed a second time here by Gson into
            // the entity list.
            List list2 = (List) new com.google.gson.Gson().fromJson(imgList, type);
            // The empty view shows only when this page is empty and it either replaces the list or
            // the current list is empty too.
            if (list2.size() == 0 && (isRefresh == 1 || this.fragment.adapter.items.size() == 0)) {
                ((LinearLayout) this.fragment.binding.emptyView).setVisibility(View.VISIBLE);
                this.fragment.handleAction(PageAction.HideEditBtn);
            } else {
                this.fragment.handleAction(PageAction.ShowEditBtn);
                ((LinearLayout) this.fragment.binding.emptyView).setVisibility(View.GONE);
            }
            // A refresh swaps in the new list object, while an append mutates the existing adapter
            // list in place.
            if (isRefresh == 1) {
                this.fragment.adapter.items = list2;
                this.fragment.adapter.notifyDataChanged();
                // The loading task runs once on the Timer's thread after 100 ms. The wrapper
                // cancels the timer in finally, so its thread ends even if the task throws.
                final Timer timer = new Timer();
                final ShowLoadingTimerTask showTask = new ShowLoadingTimerTask(this.fragment);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            showTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, 100L);
            } else {
                IxnoZaAdapter ixnoZaAdapter = this.fragment.adapter;
                List<IxnoZaHistoryEntity> items = ixnoZaAdapter.items;
                // These id strings exist only for the debug log, listing the current and the new
                // ids as e.g. "12,15," with a trailing comma.
                String str2 = "";
                for (IxnoZaHistoryEntity ixnoZaHistoryEntity : items) {
                    str2 = new StringBuilder(str2).append(ixnoZaHistoryEntity.id).append(",").toString();
                }
                AppLog.debug("xyz 当前ids=" + str2);
                String str3 = "";
                for (IxnoZaHistoryEntity ixnoZaHistoryEntity2 : (List<IxnoZaHistoryEntity>) list2) {
                    str3 = new StringBuilder(str3).append(ixnoZaHistoryEntity2.id).append(",").toString();
                }
                AppLog.debug("xyz 新增ids=" + str3);
                // addAll changes the adapter's list in place, so the full notifyDataSetChanged
                // that follows is what makes the view show the new rows.
                items.addAll(list2);
                ixnoZaAdapter.notifyDataSetChanged();
            }
            // Resume polling for the first record that is still being generated
            for (IxnoZaHistoryEntity entity : this.fragment.adapter.items) {
                // Records whose getIsBorn() is false are skipped; the break below means at most
                // one schedule query starts per reply, for the first matching record in list
                // order.
                if (!entity.getIsBorn()) {
                    continue;
                }
                if (AppInfo.getChannel().equals("moying")) {
                    Toast.makeText(this.fragment.fragmentActivity, "照片重绘存在生成中的记录", Toast.LENGTH_SHORT).show();
                }
                // resultListener is a static field on IxnoZaManager, so it is set before
                // querySchedule and replaces any listener left by an earlier load.
                IxnoZaManager.resultListener = new TaskResultCallback(this.fragment);
                IxnoZaManager.querySchedule(entity.taskId);
                break;
            }
            this.fragment.checkShowComment();
        } else {
            UserManage.reportRequestError("redraw_history", responseParam.getString("msg"), "&code=" + code);
        }
    }
}
