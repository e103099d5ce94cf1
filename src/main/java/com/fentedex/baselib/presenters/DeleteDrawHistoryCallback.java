/*
 * Passes the outcome of a draw-history delete to WelnoTiaPicturePresenter's view as a code and a
 * message. Server code 0 and transport failures are both reported under the same tag. A transport
 * failure reaches the view as code 0.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.HttpResult;

public final class DeleteDrawHistoryCallback extends BaseObserver {
    public final WelnoTiaPicturePresenter presenter;

    public DeleteDrawHistoryCallback(WelnoTiaPicturePresenter presenter, Contact.DrawPictureHistoryDataView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        HttpResult<Object> result = (HttpResult<Object>) o;
        int code = result.code;
        String msg = result.msg;
        if (code == 0) {
            UserManage.reportError("deleteImgVideoHistory", msg);
        }
        presenter.view.onDeleteResult(code, result.msg);
    }

    @Override
    public void onFailure(String msg) {
        UserManage.reportError("deleteImgVideoHistory", msg);
        presenter.view.onDeleteResult(0, msg);
    }
}
