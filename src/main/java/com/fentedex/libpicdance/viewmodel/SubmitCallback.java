/*
 * Callback for the SubmitFileTask upload. Both outcomes go to the DanceSubmitViewModel's
 * main-looper handler, failure after printing the stack trace, success with the body text.
 */
package com.fentedex.libpicdance.viewmodel;

import java.io.IOException;

import app.media.SwitchRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SubmitCallback implements Callback {
    public final DanceSubmitViewModel viewModel;

    public SubmitCallback(DanceSubmitViewModel onlineImageVideoPresetsViewModel) {
        this.viewModel = onlineImageVideoPresetsViewModel;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        this.viewModel.handler.post(new androidx.core.widget.DanceRequestAndUiActions(20, this));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body once on the OkHttp thread; the posted SwitchRunnable
        // receives only that text and this callback.
        String str = response.body().string();
        this.viewModel.handler.post(new SwitchRunnable(this, 14, str));
    }
}
