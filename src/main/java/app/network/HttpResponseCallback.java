package app.network;

/**
 * HttpRequestTask 的结果回调，在发起请求的后台线程上调用。
 */
public interface HttpResponseCallback {

    /**
     * 请求失败：errorCode 为HTTP状态码，未收到响应时为0
     */
    void onAttributionFailed(int errorCode, String message);

    /**
     * 收到成功响应，response 为响应体文本
     */
    void onConfigLoaded(String response);
}
