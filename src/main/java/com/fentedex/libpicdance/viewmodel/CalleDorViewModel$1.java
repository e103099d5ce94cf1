/*
 * Handles the OkHttp result of a style-config request for CalleDorViewModel. Both outcomes are
 * posted to the view model's main-looper handler. The static onResponseBody then turns the body
 * into a DanceStyleNewConfigEntity, clears loading and publishes the entity to styleConfig.
 */
package com.fentedex.libpicdance.viewmodel;

import android.util.Log;

import androidx.activity.CameraCaptureAndMiscActions;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tasks.DelayedCommentPopTask;

public final class CalleDorViewModel$1 implements Callback {

    public final CalleDorViewModel viewModel;

    public CalleDorViewModel$1(CalleDorViewModel aicdvm) {
        viewModel = aicdvm;
    }

    // Parses the style config from the response body and publishes it
    public static void onResponseBody(CalleDorViewModel$1 callback, String respStr) {
        Log.e("zzz", "onResponse: " + respStr);
        // The anonymous TypeToken subclass supplies the full target type to Gson; the cast is
        // unchecked, so a body of another shape surfaces as a Gson exception here.
        DanceStyleNewConfigEntity entity = (DanceStyleNewConfigEntity) callback.viewModel.getGson().fromJson(respStr,
                new CalleDorViewModel$1$1().getType());
        // LiveData.setValue must run on the main thread, so this method is meant to be called from
        // a task on the handler's looper.
        callback.viewModel.loading.setValue(Boolean.FALSE);
        callback.viewModel.styleConfig.setValue(entity);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The IOException message is reported through UserManage before the failure task is posted
        // back to the main thread.
        UserManage.reportError("deleteImgVideoHistory", e.getMessage());
        viewModel.handler.post(new CameraCaptureAndMiscActions(21, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // OkHttp calls this on a background thread, so the body is read to a String here and only
        // that String crosses to the handler.
        String respStr = response.body().string();
        viewModel.handler.post(new DelayedCommentPopTask(this, 5, respStr));
    }
}
