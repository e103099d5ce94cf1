package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of CustomerServiceHelper.submitFeedback (the alert sent before the customer service
 * chat opens): only logs the outcome, nothing is retried.
 */
public final class CustomerServiceHelper$FeedbackCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        AppLog.debug("auditintofeedback 发送失败 -> " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AppLog.debug("auditintofeedback 发送成功 = " + response.body().string());
    }
}
