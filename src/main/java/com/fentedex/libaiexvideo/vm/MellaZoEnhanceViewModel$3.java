/*
 * Handles the result of a picture-schedule query from MellaZoEnhanceViewModel. A success body is
 * parsed as a bare MellaZoQueryEntity and passed to picQueryResult. A failure is reported under
 * queryPicSchedule and passed on as null.
 */
package com.fentedex.libaiexvideo.vm;

import com.fentedex.baselib.mgr.AppManager;
import com.fentedex.baselib.net.RequestCallback;
import com.fentedex.libaiexvideo.entities.MellaZoQueryEntity;

public final class MellaZoEnhanceViewModel$3
        extends RequestCallback {
    public final MellaZoEnhanceViewModel viewModel;

    public MellaZoEnhanceViewModel$3(MellaZoEnhanceViewModel aipicenhancetabviewmodel) {
        super();
        viewModel = aipicenhancetabviewmodel;
    }

    @Override
    public final void onFailed(String s) {
        AppManager.report("queryPicSchedule", s);
        viewModel.picQueryResult.j(null);
    }

    @Override
    public final void onSuccess(String s) {
        // An empty body parses to null, so observers get null here just as they do for a failure.
        MellaZoQueryEntity aipicqueryentity = (MellaZoQueryEntity) viewModel.gson.fromJson(s, new MellaZoEnhanceViewModel$3$1().getType());
        viewModel.picQueryResult.j(aipicqueryentity);
    }
}
