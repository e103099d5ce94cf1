/*
 * Fetches the points usage record for a type and passes it to the PointDataView, with at most one
 * request in flight. The isRequesting flag is set before subscribing and cleared in both
 * callbacks. Server code 0 and transport failures are reported through UserManage.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;
import app.picture.list.UserReporter;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.mgr.AppContextHolder;

import java.util.List;

public final class PointsRecordPresenter extends UserReporter {
    public final Contact.PointDataView view;
    public boolean isRequesting = false;

    public PointsRecordPresenter(Contact.PointDataView view) {
        super(view);
        this.view = view;
    }

    public void requestPointsRecord(String type) {
        // A call made while a request is still outstanding is dropped, not queued.
        if (isRequesting) return;
        isRequesting = true;
        AppContextHolder.getCurrentActivity();
        String encryptedParams = AttributionManager.getEncryptedParams();
        subscribe(DataService.getInstanceDebug().getPointsHistoryData("talrevia", encryptedParams, type, "10"), new BaseObserver(view) {
            @Override
            public void onSuccess(Object o) {
                HttpResult pointsRecordBean = (HttpResult) o;
                isRequesting = false;
                // The last argument is true only when type is "0": "0" gives true and "1" gives
                // false, and a null type would throw here.
                view.onPointsRecordResult(pointsRecordBean.code, (List) pointsRecordBean.result, pointsRecordBean.msg, type.equals("0"));
                if (pointsRecordBean.code == 0) {
                    UserManage.reportRequestError("points_use_record", pointsRecordBean.msg, "&code=0");
                }
            }

            @Override
            public void onFailure(String msg) {
                isRequesting = false;
                // A failure uses code -1, a null list and always true as the last argument.
                view.onPointsRecordResult(-1, null, msg, true);
                UserManage.reportError("points_use_record", msg);
            }
        });
    }
}
