/*
 * Handles the reply to starting a portrait task, and hides the loading indicator first whatever
 * the reply. On code 1 it stores the returned task id in the saved user data and increments a
 * persistent count of successful starts. It then reports funnel steps at set counts and opens this
 * feature's history page. Other codes toast the server message.
 */
package com.fentedex.libmagicpaint.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libmagicpaint.entities.AiNorteMexStartTaskEntity;

import app.feature.AiFeature;

/**
 * 绑定开始任务的观察结果
 */
public final class StartTaskObserver implements Observer {
    public final AiMpCreateActivity activity;

    public StartTaskObserver(AiMpCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;

        activity.hideLoading();
        if (result == null) return;

        if (result.code == 1) {
            String taskId = ((AiNorteMexStartTaskEntity) result.result).taskId;
            UserManage.getUserBean().magicTaskId = taskId;
            UserManage.saveUserBean();

            // 记录生成成功的次数，并按次数上报漏斗
            int makeNum = PrefsUtils.getPrefs().getInt("ai_magic_make_num", 0) + 1;
            if (makeNum == 1) {
                activity.tracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1698);
            }
            if (makeNum == 3) {
                activity.tracker.reportFunnelEvent(6, CountManager.FUNNEL_ID_1698);
            }
            if (makeNum == 5) {
                activity.tracker.reportFunnelEvent(7, CountManager.FUNNEL_ID_1698);
            }
            if (makeNum >= 10) {
                activity.tracker.reportFunnelEvent(8, CountManager.FUNNEL_ID_1698);
            }
            // commit writes synchronously, so the new count is saved before the history page
            // opens.
            PrefsUtils.getPrefs().edit().putInt("ai_magic_make_num", makeNum).commit();

            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_MAGIC_PAINT.id);
        } else {
            String msg = result.msg;
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
