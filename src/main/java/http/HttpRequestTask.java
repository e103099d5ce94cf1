/*
 * Sends one form-encoded POST on the calling thread when run and reports the outcome to the
 * callback. A status of 200 passes the body text to onConfigLoaded; any other status passes its
 * code and message to onAttributionFailed. A thrown exception passes code 0 with the exception
 * message.
 */
package http;

import app.network.HttpResponseCallback;
import com.fentedex.baselib.net.DataService;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 在当前线程同步发送一个表单POST请求，结果交给 HttpResponseCallback。
 * body 为已拼好的表单文本，例如 "param=...&appCode=talrevia"。
 */
public final class HttpRequestTask implements Runnable {

    public final int connectTimeout;
    public final int readTimeout;
    public final HttpResponseCallback callback;
    public final String url;
    public final String body;

    /**
     * Both timeouts are in milliseconds, and body must already be encoded form text.
     */
    public HttpRequestTask(int connectTimeout, int readTimeout, HttpResponseCallback callback, String url, String body) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.callback = callback;
        this.url = url;
        this.body = body;
    }

    @Override
    public final void run() {
        // Builds from the shared client so its connection pool and settings are reused, while
        // these timeouts apply only to this call.
        OkHttpClient client = DataService.getOkHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded")))
                .build();
        // Try-with-resources closes the response and its body on every path.
        try (Response response = client.newCall(request).execute()) {
            // Only exactly 200 counts as success; other 2xx codes go to the failure branch.
            if (response.code() == 200) {
                callback.onConfigLoaded(response.body().string());
            } else {
                callback.onAttributionFailed(response.code(), response.message());
            }
        } catch (Exception e) {
            // Code 0 marks a transport or read failure, kept apart from any HTTP status.
            callback.onAttributionFailed(0, e.getMessage());
        }
    }
}
