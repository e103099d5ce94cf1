/*
 * Receives the outcome of an OkHttp call made for AiExVideoViewModel. The body is read on the
 * callback thread and parsed with the view model's Gson into an HttpResult of
 * ExVideoExampleEntity. Each outcome, whether a failure, code 0 or another code, is turned into a
 * runnable posted to the view model's handler, so follow-up work runs on that handler's thread.
 */
package com.fentedex.libaiexvideo.vm;

import com.fentedex.baselib.net.HttpResult;

import events.EventRunnable;

import handlers.ResultRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tasks.TaskRunnable;

public final class AiExVideoViewModel$1
        implements Callback {

    public final AiExVideoViewModel viewModel;

    public AiExVideoViewModel$1(AiExVideoViewModel aiexvideoviewmodel) {
        this.viewModel = aiexvideoviewmodel;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        viewModel.handler.post(new EventRunnable(this, 7, iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body, so the body can be read only once.
        String string = response.body().string();
        HttpResult httpResult = (HttpResult) viewModel.gson.fromJson(string, new AiExVideoViewModel$1$1().getType());
        // Gson returns null for an empty body, which is then sent down the same failure path as a
        // network error.
        if(httpResult == null) {
            onFailure(call, new IOException("Empty response body"));
            return;
        }
        // Code 0 and every other code go to different runnables, each carrying the parsed result.
        if(httpResult.code == 0) {
            viewModel.handler.post(new ResultRunnable(this, 6, httpResult));
            return;
        } else {
            viewModel.handler.post(new TaskRunnable(this, 8, httpResult));
            return;
        }
    }
}
