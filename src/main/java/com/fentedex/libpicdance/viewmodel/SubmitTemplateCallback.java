/*
 * OkHttp callback for SubmitTemplateTask uploads, tied to CalleDorViewModel. Failure prints the
 * stack trace and posts a task to the model's main-looper handler; success reads the body on the
 * OkHttp thread and posts it with this callback.
 */
package com.fentedex.libpicdance.viewmodel;

import java.io.IOException;

import app.media.SwitchRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SubmitTemplateCallback implements Callback {
    public final CalleDorViewModel viewModel;

    public SubmitTemplateCallback(CalleDorViewModel aicdvm) {
        this.viewModel = aicdvm;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        viewModel.handler.post(new androidx.core.widget.DanceRequestAndUiActions(21, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String respStr = response.body().string();
        viewModel.handler.post(new SwitchRunnable(this, 15, respStr));
    }
}
