package com.fentedex.libaipicenhance.viewmodel;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.RequestCallback;
import com.fentedex.libaipicenhance.entities.MellaZoQueryEntity;

/**
 * Callback for one status query of an enhance task. The parsed entity carries the token it was
 * asked for; a failure publishes null to queryResult.
 */
public final class MellaZoEnhanceViewModel$3 extends RequestCallback {
    public final MellaZoEnhanceViewModel viewModel;
    public final String token;

    public MellaZoEnhanceViewModel$3(MellaZoEnhanceViewModel viewModel, String token) {
        super();
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final void onFailed(String msg) {
        UserManage.reportError("queryPicSchedule", msg);
        viewModel.queryResult.postValue(null);
    }

    @Override
    public final void onSuccess(String data) {
        // The whole body is the query entity, not wrapped in HttpResult.
        MellaZoQueryEntity entity = viewModel.getGson().fromJson(data, MellaZoQueryEntity.class);
        if (entity != null) {
            entity.token = token;
        }
        viewModel.queryResult.postValue(entity);
    }
}
