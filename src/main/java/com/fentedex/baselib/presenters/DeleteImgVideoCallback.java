/*
 * Passes the outcome of an image/video history delete to ImgVideoHistoryPresenter's view. The
 * server code and message go straight to onDeleteResult, and code 0 is also reported through
 * UserManage. A transport failure is reported and shown to the view as code 0 with its message.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;

public final class DeleteImgVideoCallback  extends BaseObserver {
    public final ImgVideoHistoryPresenter presenter;
    public DeleteImgVideoCallback(ImgVideoHistoryPresenter presenter, Contact.ImgVideoHistoryDataView view) {
        super(view);
        this.presenter = presenter;
    }

    public void onSuccess(Object o) {
        HttpResult<Object> result = (HttpResult<Object>) o;
        int code = result.code;
        String msg = result.msg;
        if (code == 0) {
            UserManage.reportError("deleteImgVideoHistory", msg);
        }
        presenter.view.onDeleteResult(code, result.msg);
    }

    public void onFailure(String msg) {
        UserManage.reportError("deleteImgVideoHistory", msg);
        presenter.view.onDeleteResult(0, msg);
    }
}
