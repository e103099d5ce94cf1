/*
 * Handles the result of an exchange query that AiExVideoViewModel makes for one tab, parsing
 * success bodies with the view model's Gson. Failures and code-0 responses are reported under
 * queryExchange, with the tab id appended. Each outcome posts a runnable to the view model's
 * handler, so UI work stays on that thread.
 */
package com.fentedex.libaiexvideo.vm;

import androidx.activity.VideoScanAndMiscActions;

import com.fentedex.baselib.mgr.AppManager;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.net.RequestCallback;

import tasks.TaskRunnable;

public final class AiExVideoViewModel$3
        extends RequestCallback {

    public final int tabId;

    public final AiExVideoViewModel viewModel;

    public AiExVideoViewModel$3(AiExVideoViewModel aiexvideoviewmodel, int i) {
        super();
        this.viewModel = aiexvideoviewmodel;
        this.tabId = i;
    }

    @Override
    public final void onFailed(String s) {
        AppManager.reportWithExtra("queryExchange", s, (new StringBuilder()).append("&tabId=").append(tabId).toString());
        viewModel.handler.post(new VideoScanAndMiscActions(20, this));
    }

    @Override
    public final void onSuccess(String s) {
        HttpResult httpresult = (HttpResult) viewModel.gson.fromJson(s, new AiExVideoViewModel$3$1().getType());
        // Only code 0 is reported here. Any other code skips the report and posts the whole parsed
        // HttpResult, message included, for the view model to handle.
        if(httpresult.code == 0) {
            AppManager.reportWithExtra("queryExchange", httpresult.msg, (new StringBuilder()).append("&tabId=").append(tabId).toString());
            viewModel.handler.post(new androidx.activity.PictureScanAndUiActions(14, this));
            return;
        } else {
            viewModel.handler.post(new TaskRunnable(this, 9, httpresult));
            return;
        }
    }
}
