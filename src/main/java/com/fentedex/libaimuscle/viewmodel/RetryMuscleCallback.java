/*
 * Handles the reply to a retry request for one task on behalf of a LorveBexViewModel. A network
 * failure posts a network message. Code 0 reports msg and posts a success message. Any other code,
 * or a parse error, posts the task id to messageLiveData and then starts queryMuscleTask for the
 * same task to refresh its status.
 */
package com.fentedex.libaimuscle.viewmodel;

import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class RetryMuscleCallback implements Callback {
    public final LorveBexViewModel viewModel;
    public final String taskId;

    public RetryMuscleCallback(LorveBexViewModel viewModel, String taskId) {
        this.viewModel = viewModel;
        this.taskId = taskId;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        UserManage.reportError("muscle_retryMuscle", e.getMessage());
        viewModel.mainHandler.post(() -> viewModel.messageLiveData.setValue("网络不给力啊"));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        try {
            JSONObject object = new JSONObject(string);
            int code = object.getInt("code");
            String msg = object.getString("msg");
            if (code == 0) {
                UserManage.reportError("muscle_retryMuscle", msg);
                viewModel.mainHandler.post(() -> viewModel.messageLiveData.setValue("重新发起成功"));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewModel.mainHandler.post(() -> viewModel.messageLiveData.setValue("数据解析失败"));
        }

        // Reached for a nonzero code or after a parse error. The query is started from the
        // callback's thread, while the message is posted to the main thread.
        viewModel.mainHandler.post(() -> viewModel.messageLiveData.setValue(taskId));
        viewModel.queryMuscleTask(taskId);

    }
}
