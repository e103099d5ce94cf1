package com.fentedex.baselib.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 请求回调：把okhttp的回调转换为响应体文本或失败信息。
 * 回调运行在okhttp的工作线程上。
 */
public abstract class RequestCallback implements Callback {

    public abstract void onSuccess(String data);

    public abstract void onFailed(String error);

    @Override
    public void onFailure(Call call, IOException e) {
        onFailed(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 非2xx的响应按失败处理，带上状态码和说明
        if (!response.isSuccessful()) {
            response.close();
            onFailed("http " + response.code() + " " + response.message());
            return;
        }
        onSuccess(response.body().string());
    }
}
