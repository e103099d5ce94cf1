/*
 * Drives text-to-image drawing for a DrawPictureHistoryDataView. It loads drawing history, then
 * polls a task's state once a second through the main-looper handler, and downloads the picture
 * once the task reports completion. The outcome goes to picCallback as 1 with the saved path, 2
 * for failure or timeout, or 3 for flagged content. Polling repeats on errors and stops at a final
 * status or after three minutes measured from the bean's query start.
 */
package com.fentedex.baselib.presenters;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.picture.list.BaseObserver;
import app.picture.list.UserReporter;

import com.fentedex.baselib.entities.WelnoTiaTaskQueryBean;
import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean.ImgListBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 文生图 绘画场景 业务逻辑处理
 */
public final class WelnoTiaPicturePresenter extends UserReporter {
    public final Contact.DrawPictureHistoryDataView view;

    public WelnoTiaPicturePresenter(Contact.DrawPictureHistoryDataView view) {
        super(view);
        this.view = view;
    }

    /**
     * Loads drawing history for "talrevia". The fresh flag goes back to the view unchanged with
     * the result.
     */
    public void getDrawPictureImgHistoryList(String time, boolean fresh) {
        AppContextHolder.getCurrentActivity();
        String encryptedParams = AttributionManager.getEncryptedParams();
        subscribe(DataService.getInstance().getDrawPictureHistory("talrevia", encryptedParams, time, "1"), new BaseObserver(this.view) {
            @Override
            public void onSuccess(Object o) {
                HttpResult<WelnoTiaPicRecordResultBean> result = (HttpResult<WelnoTiaPicRecordResultBean>) o;
                int code = result.code;
                String msg = result.msg;
                if (code == 0) {//失败
                    UserManage.reportError("getDrawPictureHistory", msg);
                }
                view.onDrawPictureHistoryResult(code, result.result, msg, fresh);
            }

            public void onFailure(String msg) {
                UserManage.reportError("getDrawPictureHistory", msg);
                view.onDrawPictureHistoryResult(0, null, msg, fresh);
            }
        });
    }


    //AI作图任务查询
    public void getQueryPictureState(ImgListBean bean, Contact.PicBornSinglePicCallBack callBack) {
        // Stored before the timeout check because the handler passes this field back on each
        // requery; a call for another task replaces it for every pending task.
        this.picCallback = callBack;
        Log.e("createPicture", new StringBuilder("生图接口请求成功后 查询是否生成完成").append(bean.getTaskId()).toString());
        // The limit is 1000 * 60 * 3 = 180000 ms from the bean's query start; a task started
        // 180000 ms ago or earlier ends with status 2 and no further request.
        if (System.currentTimeMillis() - bean.getQueryStartTime() >= 1000 * 60 * 3) {
            //超时了
            Log.e("createPicture", new StringBuilder("生图接口请求成功后 查询超时（3分钟）").append(bean.getQueryStartTime()).toString());
            picCallback.picBornImgLoadFinish(2, "图片生成超时");
            return;
        }
        subscribe(DataService.getInstance().getQueryPictureState(bean.getTaskId()), new BaseObserver(this.view) {
            @Override
            public void onSuccess(Object o) {
                HttpResult<WelnoTiaTaskQueryBean> result = (HttpResult<WelnoTiaTaskQueryBean>) o;
                try {
                    // A null result.result throws here, and the catch then simply schedules
                    // another query.
                    Log.e("createPicture", "生图接口请求成功 " + result.code + "     " + result.result.toString());
                    if (result.code == 1) {
                        WelnoTiaTaskQueryBean drawTaskQueryBean = result.result;
                        // Status 1 queries again after one second, and statuses 2, 3 and 4 end
                        // polling; any other status also ends it, with no callback at all.
                        if (drawTaskQueryBean.getStatus() == 1) {
                            scheduleStatusQuery(bean);
                        } else if (drawTaskQueryBean.getStatus() == 2) {
                            //服务端检测违规
                            Log.e("createPicture", "服务端检测图片违规");
                            picCallback.picBornImgLoadFinish(3, "服务端检测图片违规");
                        } else if (drawTaskQueryBean.getStatus() == 3) {
                            //服务端生成失败
                            Log.e("createPicture", "服务端生成失败");
                            picCallback.picBornImgLoadFinish(2, "服务端生成失败");
                        } else if (drawTaskQueryBean.getStatus() == 4) {
                            Log.e("createPicture", "服务端生成完成");
                            // A finished task with a null or empty URL counts as failure 2 instead
                            // of starting a download.
                            if (TextUtils.isEmpty(drawTaskQueryBean.getImgUrl())) {
                                picCallback.picBornImgLoadFinish(2, "服务端返回地址为 null");
                            } else {
                                //下载
                                downloadPicture(drawTaskQueryBean.getImgUrl(), bean);
                            }
                        }
                    } else {
                        // A server code other than 1 is treated as transient: the task is queried
                        // again and the code is reported.
                        scheduleStatusQuery(bean);
                        UserManage.reportRequestError("img_query_schedule", result.msg, "&code=0");
                    }
                } catch (Exception e) {
                    scheduleStatusQuery(bean);
                    e.printStackTrace();
                }
            }

            public void onFailure(String msg) {
                Log.e("createPicture", "生图接口请求失败 " + msg);
                // Transport failures also requery; only the three-minute check stops a loop that
                // keeps failing.
                scheduleStatusQuery(bean);
                UserManage.reportError("img_query_schedule", msg);
            }
        });
    }

    /**
     * Null until the first getQueryPictureState call; the handler and PictureDownloadCallback read
     * it later.
     */
    public Contact.PicBornSinglePicCallBack picCallback;
    /**
     * Bound to the main looper, so requeries and the download retries posted by
     * PictureDownloadCallback run on the UI thread.
     */
    public final PictureStatusHandler handler = new PictureStatusHandler(Looper.getMainLooper());

    public final class PictureStatusHandler extends Handler {
        public PictureStatusHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 延迟到期后重新查询任务状态
            if (msg.what == 5211336) {
                // Only messages carrying the tag set by scheduleStatusQuery are handled, and they
                // carry the task bean in obj.
                ImgListBean bean = (ImgListBean) msg.obj;
                // Re-entering here repeats the timeout check, which bounds the polling.
                getQueryPictureState(bean, picCallback);
            }
        }
    }

    public void scheduleStatusQuery(ImgListBean bean) {
        Message msg = new Message();
        msg.obj = bean;
        msg.what = 5211336;
        // With a 1000 ms delay and the 180000 ms limit, a task is polled at most about 180 times.
        handler.sendMessageDelayed(msg, 1000);
    }

    public void downloadPicture(String url, ImgListBean bean) {
        Log.e("createPicture", "AI生图成功链接: " + url + "    下载到：");
        FileDownParam fileDownParam = new FileDownParam();
        fileDownParam.setUrl(url);
        // Saved as <dir>/<taskId>.jpg under ai_draw_picture, so task 42 becomes .../42.jpg and a
        // repeated task id writes to the same file.
        fileDownParam.setOutPath(MediaFileUtils.getTalreViaDir("ai_draw_picture") + "/" + bean.getTaskId() + ".jpg");
        fileDownParam.setOnFileWriteCallback(new PictureDownloadCallback(this, bean));
        MediaFileUtils.downloadWithParam(fileDownParam);
    }
}
