/*
 * Loads the image/video generation history one page at a time and hands each result, with the draw
 * type that was requested, to the ImgVideoHistoryDataView. Each request carries the app code and
 * the encrypted attribution parameters. Server code 0 and transport failures are reported through
 * UserManage. After a successful retry, RetryImgVideoCallback sets lastRequestTime and calls
 * requestHistoryPage directly.
 */
package com.fentedex.baselib.presenters;

import app.picture.list.BaseObserver;
import app.picture.list.UserReporter;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 文生图 文生视频 作图历史记录 业务逻辑处理
 */
public final class ImgVideoHistoryPresenter extends UserReporter {
    public final Contact.ImgVideoHistoryDataView view;
    /**
     * Static, so a single millisecond timestamp is shared by every instance; RetryImgVideoCallback
     * sets it after a successful retry.
     */
    public static long lastRequestTime = 0;

    public ImgVideoHistoryPresenter(Contact.ImgVideoHistoryDataView view) {
        super(view);
        this.view = view;
    }

    public void getImgVideoHistory(int page) {
        // Only on the "moying" channel is a toast posted to the current activity's UI thread
        // before the request.
        if (AppInfo.getChannel().equals("moying")) {
            AppContextHolder.getCurrentActivity().runOnUiThread(new HistoryRequestRunnable());
        }
        // This entry point always asks for draw type 0; other types go through requestHistoryPage.
        requestHistoryPage(page, 0);
    }

    public void requestHistoryPage(int page, int drawType) {
        AppContextHolder.getCurrentActivity();
        String encryptedParams = AttributionManager.getEncryptedParams();
        subscribe(DataService.getInstance().getImgVideoHistory("talrevia", encryptedParams, page, drawType), new BaseObserver(this.view) {
            @Override
            public void onSuccess(Object o) {
                HttpResult<AiImgVideoHistoryEntity> result = (HttpResult<AiImgVideoHistoryEntity>) o;
                int code = result.code;
                String msg = result.msg;
                if (code == 0) {//失败
                    UserManage.reportError("getImgVideoHistory", msg);
                }
                // drawType is passed back unchanged, so each response can be matched to the type
                // it was requested for; a transport failure sends a null entity and code 0.
                view.onImgVideoHistoryResult(code, result.result, drawType, msg);
            }

            public void onFailure(String msg) {
                UserManage.reportError("getImgVideoHistory", msg);
                view.onImgVideoHistoryResult(0, null, drawType, msg);
            }
        });
    }
}
