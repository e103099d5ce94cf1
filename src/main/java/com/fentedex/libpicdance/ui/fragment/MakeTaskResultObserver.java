/*
 * Handles the server reply to a make-task request, held as a JSON string. An empty reply is
 * treated as a network failure. A code other than 1 surfaces the message and reports the error. A
 * code of 1 counts the generation, stores a local record linking the returned task id to the
 * fragment's picture path, and hands control back to the fragment through onChoiceCamera.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicdance.pop.PopPicDanceMakingRemind;


import org.greenrobot.greendao.AbstractDao;

import json.JsonObjectWrapper;
import json.JsonParser;

public final class MakeTaskResultObserver implements Observer {
    public final CalleDorUploadFragment view;

    public MakeTaskResultObserver(CalleDorUploadFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String makeResult = (String) o;
        CalleDorUploadFragment view = this.view;
        if (!TextUtils.isEmpty(makeResult)) {
            JsonObjectWrapper helper = JsonParser.parse(makeResult);
            Integer code = helper.getInteger("code");
            if (code.intValue() != 1) {
                String errTip = helper.getString("msg");
                if (!TextUtils.isEmpty(errTip)) {
                    // This exact message means another dance task is running or queued. It opens a
                    // reminder popup, created once and then reused, with the fragment as its
                    // callback. Any other non-empty message is shown as a toast.
                    if (errTip.equals("有跳舞的视频在运行或排队中,请稍后重试")) {
                        if (view.remindPop == null) {
                            view.remindPop = new PopPicDanceMakingRemind(view.fragmentActivity);
                        }
                        view.remindPop.callback = view;
                        view.remindPop.showPopup();
                    } else {
                        Toast.makeText(view.fragmentActivity, errTip, Toast.LENGTH_SHORT).show();
                    }
                }
                // Reported for every code other than 1, even when the message is empty, so the
                // report may carry no text.
                UserManage.reportRequestError("danceStyleConfig", errTip, "&code=" + code);
            } else {
                UserManage.recordBiometricCollect();
                // 递增生成次数
                int makeNum = PrefsUtils.getPrefs().getInt("pic_dance_make_num", 0) + 1;
                PrefsUtils.setPicDanceMakeNum(makeNum);
                // 保存本地记录
                String taskId = helper.getString("result");
                // Opens the writable database and its session lazily on first use. Later calls
                // reuse the shared static session.
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                AbstractDao recordDao = DbMigrationHelper.session.recordDao;
                PicDanceRecordEntity recordEntity = new PicDanceRecordEntity();
                recordEntity.taskId = taskId;
                recordEntity.localImgPath = view.picPath;
                recordDao.insert(recordEntity);
                view.onChoiceCamera();
            }
        } else {
            Toast.makeText(view.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        }

    }
}
