/*
 * Handles the OkHttp result of a style-list request for CalleDorViewModel, moving both outcomes to
 * the model's main-looper handler. The static onResponseBody parses the body into an HttpResult
 * wrapping a DanceStyleConfigEntity list, clears loading and publishes it to listResult.
 */
package com.fentedex.libpicdance.viewmodel;

import androidx.activity.VideoScanAndMiscActions;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tasks.UiTask;

public final class CalleDorViewModel$2 implements Callback {

    public final CalleDorViewModel viewModel;

    public CalleDorViewModel$2(CalleDorViewModel aicdvm) {
        viewModel = aicdvm;
    }

    // Parses the style list from the response body and publishes it
    public static void onResponseBody(CalleDorViewModel$2 callback, String respStr) {
        // Without the TypeToken subclass, Gson would erase the list element type and yield generic
        // maps instead of DanceStyleConfigEntity objects.
        HttpResult result = (HttpResult) callback.viewModel.getGson().fromJson(respStr,
                new CalleDorViewModel$2$1().getType());
        callback.viewModel.loading.setValue(Boolean.FALSE);
        callback.viewModel.listResult.setValue(result);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The failure message is reported through UserManage, then a task holding this callback is
        // posted to the main thread.
        UserManage.reportError("deleteImgVideoHistory", e.getMessage());
        viewModel.handler.post(new VideoScanAndMiscActions(23, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body on the OkHttp thread; only the resulting text is handed to
        // the posted UiTask.
        String respStr = response.body().string();
        viewModel.handler.post(new UiTask(17, respStr, this));
    }
}
