/*
 * Handles the result of a video submission that AiExVideoViewModel makes for one tab. Success
 * bodies are parsed with the view model's Gson. Failures and code-0 responses are reported through
 * AppManager under the submitVideo key, with the tab id appended. Every outcome ends by posting a
 * runnable to the view model's handler, so follow-up work runs on that thread.
 */
package com.fentedex.libaiexvideo.vm;

import androidx.activity.CameraCaptureAndMiscActions;

import com.fentedex.baselib.mgr.AppManager;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.net.RequestCallback;

import com.fentedex.baselib.mgr.AppLog;
import views.ViewFinder;

import handlers.PostRunnable;

public final class AiExVideoViewModel$2
        extends RequestCallback {

    /**
     * Tab the submission belongs to. It is appended to each report as "&tabId=" followed by the
     * number, for example &tabId=3.
     */
    public final int tabId;

    public final AiExVideoViewModel viewModel;

    public AiExVideoViewModel$2(AiExVideoViewModel aiexvideoviewmodel, int i) {
        super();
        this.viewModel = aiexvideoviewmodel;
        this.tabId = i;
    }

    @Override
    public final void onFailed(String s) {
        AppLog.log((new StringBuilder()).append("\u4e0a\u4f20\u89c6\u9891\u56de\u8c03 submit failed = ").append(s).toString());
        AppManager.reportWithExtra("submitVideo", s, (new StringBuilder()).append("&tabId=").append(tabId).toString());
        viewModel.handler.post(new CameraCaptureAndMiscActions(15, this));
    }

    @Override
    public final void onSuccess(String s) {
        // The result is typed as a String, so the server's result field must hold a JSON string
        // for the parse to succeed.
        HttpResult httpresult = (HttpResult) viewModel.gson.fromJson(s, new AiExVideoViewModel$2$1().getType());
        int code = httpresult.code;
        String result = (String) httpresult.result;
        String msg = httpresult.msg;
        // Code 0 is reported with the server message and posts that message. Any other code is
        // logged with the raw body and posts the result string instead.
        if (code == 0) {
            AppManager.reportWithExtra("submitVideo", msg, (new StringBuilder()).append("&tabId=").append(tabId).toString());
            viewModel.handler.post(new androidx.core.content.res.HomeSectionAndUiActions(this, 3, msg));
            return;
        }
        AppLog.log((new StringBuilder()).append("\u4e0a\u4f20\u89c6\u9891\u56de\u8c03 submit success result = ").append(s).toString());
        viewModel.handler.post(new PostRunnable(this, 6, result));
    }
}
