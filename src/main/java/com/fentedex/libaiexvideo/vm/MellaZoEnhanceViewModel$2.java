/*
 * Handles the result of a picture-enhance request from MellaZoEnhanceViewModel. Success bodies are
 * parsed as an HttpResult of MellaZoEnhanceEntity. The enhanceResult holder gets the parsed result
 * only when a result is present and the code is not 40001. In every other case, including request
 * failure, it gets null after a report under startPicEnhance.
 */
package com.fentedex.libaiexvideo.vm;

import com.fentedex.baselib.mgr.AppManager;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.net.RequestCallback;
import com.fentedex.libaiexvideo.entities.MellaZoEnhanceEntity;

public final class MellaZoEnhanceViewModel$2
        extends RequestCallback {
    /**
     * URL of the image sent for enhancing. It is written onto the returned entity before the
     * result is published.
     */
    public final String imgUrl;
    public final MellaZoEnhanceViewModel viewModel;

    public MellaZoEnhanceViewModel$2(MellaZoEnhanceViewModel aipicenhancetabviewmodel, String s) {
        super();
        viewModel = aipicenhancetabviewmodel;
        imgUrl = s;
    }

    @Override
    public final void onFailed(String s) {
        AppManager.report("startPicEnhance", s);
        viewModel.enhanceResult.j(null);
    }

    @Override
    public final void onSuccess(String s) {
        HttpResult httpresult = (HttpResult) viewModel.gson.fromJson(s, new MellaZoEnhanceViewModel$2$1().getType());
        // Gson returns null for an empty body. That case is reported with code 0 and published as
        // null, just like a failed request.
        if (httpresult == null) {
            AppManager.reportWithExtra("startPicEnhance", "httpResult is null", "&code=0");
            viewModel.enhanceResult.j(null);
            return;
        }
        // Code 40001, or any response without a result, is treated as rejected. Every other code
        // goes on to the result.
        if (httpresult.code == 40001) {
            AppManager.reportWithExtra("startPicEnhance", httpresult.msg, "&code=4001");
            viewModel.enhanceResult.j(null);
            return;
        } else if (httpresult.result == null) {
            AppManager.reportWithExtra("startPicEnhance", httpresult.msg, "&code=" + httpresult.code);
            viewModel.enhanceResult.j(null);
            return;
        } else {
            ((MellaZoEnhanceEntity) httpresult.result).imgUrl = imgUrl;
            viewModel.enhanceResult.j(httpresult);
            return;
        }
    }
}
