/*
 * Parses the raw query_img_style reply with Gson into a list of VideoStyleEnum and sends it to the
 * presenter's view through onPicStyleResult. Unlike the observer-based callbacks, it reads the
 * JSON string itself, so parse errors are caught here too.
 */
package presenter;

import app.feature.ResultStatus;

import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.net.RequestCallback;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import json.GsonHelper;

/**
 * Reads the drawing styles (query_img_style) and hands them to the drawing page. A failure hands
 * on an empty list, so the style list is simply left empty.
 */
public final class StyleQueryCallback extends RequestCallback {
    public final DrawPresenter presenter;

    public StyleQueryCallback(DrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        try {
            // The TypeToken keeps the generic list type, so Gson builds VideoStyleEnum items
            // rather than maps.
            HttpResult<List<VideoStyleEnum>> result = new GsonHelper().fromJson(data,
                    new TypeToken<HttpResult<List<VideoStyleEnum>>>() {
                    }.getType());
            if (result.code == 1) {
                presenter.view.onPicStyleResult(ResultStatus.Success.code, result.msg, result.result);
            } else {
                UserManage.reportRequestError("query_img_style", result.msg, "&code=0");
                presenter.view.onPicStyleResult(ResultStatus.Failure.code, result.msg, new ArrayList<VideoStyleEnum>());
            }
        } catch (Exception e) {
            // A body that Gson can't read, or that parses to null, lands here as Failure with the
            // exception text as message. It is not reported through UserManage.
            presenter.view.onPicStyleResult(ResultStatus.Failure.code, e.toString(), new ArrayList<VideoStyleEnum>());
        }
    }

    @Override
    public void onFailed(String error) {
        UserManage.reportError("query_img_style", error);
        presenter.view.onPicStyleResult(ResultStatus.NetworkError.code, error, new ArrayList<VideoStyleEnum>());
    }
}
