/*
 * Feeds one OkHttp request's outcome into a ResultViewModel through its main-thread handler, since
 * LiveData.setValue must be called on the main thread.
 */
package ui.videoresult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResultCallback implements Callback {
    public final ResultViewModel viewModel;

    public ResultCallback(ResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        this.viewModel.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.successData.setValue(false);
            }
        });
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read here, on the OkHttp callback thread, which keeps the network read off
        // the main thread. Both fields are then set in a single posted task.
        final String string = response.body().string();
        this.viewModel.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.successData.setValue(false);
                viewModel.responseData.setValue(string);
            }
        });
    }
}
