package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

import com.fentedex.baselib.mgr.UserManage;

/**
 * Handles the reply to a retried dance task. The value carries the retried task's id under
 * "taskId" and the server's reply under "param"; on success the history is loaded again, so the
 * new task shows up queued and is polled.
 */
public final class TaskDetailResultObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    public TaskDetailResultObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(owner.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(str);
        com.alibaba.fastjson.JSONObject param = jsonObject.getJSONObject("param");
        Integer code = param.getInteger("code");
        if (code != null && code.intValue() == 1) {
            owner.handleEvent(PageAction.Refresh);
        } else {
            String errMsg = param.getString("msg");
            if (!TextUtils.isEmpty(errMsg)) {
                Toast.makeText(owner.fragmentActivity, errMsg, Toast.LENGTH_SHORT).show();
            }
            UserManage.reportRequestError("retrydancetask", errMsg, "&code=" + code);
        }
    }
}
