package com.fentedex.libaipicenhance.viewmodel;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the deduct-points request of a finished enhance task. The reply is published as
 * parsed JSON; a failed request or an unreadable body publishes a reply with code 0.
 */
public final class DeductPointsCallback extends RequestCallback {
    public final MellaZoEnhanceViewModel viewModel;

    public DeductPointsCallback(MellaZoEnhanceViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(String msg) {
        UserManage.reportError("deductPoints", msg);
        viewModel.deductResult.postValue(failure(msg));
    }

    @Override
    public final void onSuccess(String data) {
        try {
            viewModel.deductResult.postValue(new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
            viewModel.deductResult.postValue(failure(e.getMessage()));
        }
    }

    private static JSONObject failure(String msg) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", 0);
            object.put("msg", msg == null ? "" : msg);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
