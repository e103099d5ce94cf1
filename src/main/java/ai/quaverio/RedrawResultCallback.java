/*
 * Completes a ResultViewModel request. Either outcome clears loading, and a success also publishes
 * the response body in result. Both paths post to mainHandler before touching the LiveData, and
 * the body is read first on the network thread.
 */
package ai.quaverio;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RedrawResultCallback implements Callback {
    public final ResultViewModel viewModel;

    public RedrawResultCallback(ResultViewModel resultViewModel) {
        this.viewModel = resultViewModel;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.viewModel.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.loading.postValue(Boolean.FALSE);
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        this.viewModel.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                viewModel.loading.postValue(Boolean.FALSE);
                viewModel.result.postValue(body);
            }
        });
    }
}
