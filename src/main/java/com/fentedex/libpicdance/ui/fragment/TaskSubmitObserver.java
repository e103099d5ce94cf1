package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.PicDanceRecordEntity;

import ui.picdance.PicDanceManager;

/**
 * Lambda class that implements Observer interface for handling task submission responses.
 * It processes the server response after dance task submission and updates UI accordingly.
 */
public final class TaskSubmitObserver implements Observer {
    public final PicDanceHistoryFragment owner;

    /**
     * Constructs a new TaskSubmitObserver with a reference to its owner fragment.
     *
     * @param owner The PicDanceHistoryFragment that owns this observer
     */
    public TaskSubmitObserver(PicDanceHistoryFragment owner) {
        this.owner = owner;
    }

    /**
     * Handles the response from the server after a dance task submission.
     * Parses the JSON response and either requests the new task
     * or displays an appropriate error message.
     *
     * @param value The JSON response string from the server
     */
    @Override
    public final void onChanged(Object value) {
        String str = (String) value;

        if (TextUtils.isEmpty(str)) {
            Toast.makeText(owner.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parse the returned JSON data
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(str);
        com.alibaba.fastjson.JSONObject param = jsonObject.getJSONObject("param");
        // taskId comes from the outer object, while the new task id comes from param.result.
        String taskId = jsonObject.getString("taskId");
        Integer code = param.getInteger("code");
        // As in the delete response, codes 0 and 500 are failures and any other code counts as
        // success.
        if (code.intValue() == 0) {
            String msg = param.getString("msg");
            Toast.makeText(owner.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
        } else if (code.intValue() == 500) {
            Toast.makeText(owner.fragmentActivity, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            String result = param.getString("result");
            PicDanceRecordEntity record = PicDanceManager.findRecordByTaskId(taskId);
            if (record != null) {
                record.taskId = result;
                com.fentedex.baselib.mgr.DbMigrationHelper.session.picDanceRecordEntityDao.update(record);
            }

            // The task is requested with flag 1 using the id from result, not the outer taskId.
            owner.viewModel.requestTask(1, result);
        }
    }
}
