/*
 * Receives the result of one generated-picture download for WelnoTiaPicturePresenter. On success
 * it reports status 1 with the saved path and, when the picture belongs to a collection, records
 * it as the last draw. On failure it counts retries and posts another attempt on the presenter's
 * handler.
 */
package com.fentedex.baselib.presenters;

import android.util.Log;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean.ImgListBean;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;

/**
 * 图片下载回调
 * 这段代码的主要功能是处理图片下载的成功和失败回调，并根据下载结果通知相应的视图进行UI更新
 * */
public final class PictureDownloadCallback implements MediaFileUtils.DownloadCallback {
    public final WelnoTiaPicturePresenter presenter;
    public final ImgListBean bean;

    public PictureDownloadCallback(WelnoTiaPicturePresenter presenter, ImgListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String outputPath) {
        if (presenter.picCallback != null) {
            presenter.picCallback.picBornImgLoadFinish(1, outputPath);
        }
        //存储示例
        if (bean.getCollectionId() != 0) {
            Log.e("reportTest", new StringBuilder("存储示例 ID：").append(bean.getCollectionId()).toString());
            String value = bean.getCollectionId() + "|" + bean.getTaskId();
            // Stored as "collectionId|taskId", so collection 7 and task 42 give "7|42"; commit
            // writes synchronously.
            PrefsUtils.getPrefs().edit().putString("RECORD_LAST_DRAWID", value).commit();
        }
    }

    @Override
    public void onError(String msg, FileDownParam param) {
        param.setRetryNum(param.getRetryNum() + 1);
        Log.e("createPicture", "下载到本地失败：" + msg);
        // If the count starts at 0, failures one to five retry, and the sixth raises it to 6 and
        // ends with status 2; that early return needs picCallback, and without it the delayed post
        // below runs at any count.
        if (param.getRetryNum() > 5) {
            if (presenter.picCallback != null) {
                presenter.picCallback.picBornImgLoadFinish(2, "图片下载失败msg=" + msg);
                return;
            }
        }
        // A new attempt is built from 8 and the same param and runs on the main-looper handler
        // after 3000 ms.
        presenter.handler.postDelayed(new androidx.activity.CameraCaptureAndMiscActions(8, param), 3000);
    }
}
