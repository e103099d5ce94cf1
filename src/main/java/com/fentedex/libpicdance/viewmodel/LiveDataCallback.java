/*
 * OkHttp callback for StatusViewModel that moves each outcome to the main thread via the model's
 * handler. On failure it only clears loading; on success it clears loading and publishes the raw
 * body text to result.
 */
package com.fentedex.libpicdance.viewmodel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LiveDataCallback implements Callback {

    public final StatusViewModel viewModel;

    public LiveDataCallback(StatusViewModel avm) {
        this.viewModel = avm;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.viewModel.handler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.loading.setValue(false);
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read on the OkHttp thread before posting, so the Runnable captures a final
        // String rather than the open response.
        final String result = response.body().string();
        this.viewModel.handler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.loading.setValue(false);
                viewModel.result.setValue(result);
            }
        });
    }
}
