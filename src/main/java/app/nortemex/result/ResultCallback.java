/*
 * Receives an OkHttp response, reads its body as text and posts it to the main thread, where it
 * becomes the view model's LiveData value.
 */
package app.nortemex.result;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 读取响应文本，切回主线程投递到 LiveData。
 */
public final class ResultCallback implements Callback {

    public final ResultViewModel viewModel;

    public ResultCallback(ResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body here on the callback thread, before the hop to the main
        // thread.
        final String body = response.body().string();
        viewModel.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                viewModel.resultLiveData.setValue(body);
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 失败时投递空操作。
        viewModel.mainHandler.post(new NoOpRunnable());
    }
}
