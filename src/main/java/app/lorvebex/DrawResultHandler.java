/*
 * Runs one of two unrelated jobs, chosen by kind, which each constructor fixes. Kind 0 downloads a
 * history item's before picture, and kind 1 reacts to the result of submitting a drawing task. The
 * shared fields change meaning with kind: code is a row position or a result code, and text is a
 * URL or a server message. Any kind other than 0 falls to the drawing branch.
 */
package app.lorvebex;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.AiHistoryPageEventBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopDrawMakingRemind;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.onetapaicameraplus.pop.PopPointsOverPay;

import com.fentedex.baselib.mgr.AppContextHolder;
import org.greenrobot.eventbus.EventBus;
import app.feature.AiFeature;
import app.feature.ResultStatus;

public final class DrawResultHandler implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object data;
    public final String text;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Downloads the original picture of a muscle history item
                MuscleHistoryAdapter adapter = (MuscleHistoryAdapter) this.target;
                String normalUrl = this.text;
                LorveBexRecordEntity.Item itemEntity = (LorveBexRecordEntity.Item) this.data;
                int position = this.code;
                // Saves into the ai_muscle media directory; the callback caches the local path and
                // refreshes the row at position.
                MediaFileUtils.downloadFileFromUrl(normalUrl, MediaFileUtils.getTalreViaDir("ai_muscle"), new MuscleNormalPicCallback(adapter, normalUrl, itemEntity, position));
                return;
            }
            default: {
                // Handles the result of submitting an AI drawing task
                MellaZoDetailActivity activity = (MellaZoDetailActivity) this.target;
                int resultCode = this.code;
                WelnoTiaTaskBean taskBean = (WelnoTiaTaskBean) this.data;
                String message = this.text;
                // The loading indicator is hidden first, whatever the outcome below.
                activity.hideLoading();
                if (resultCode == ResultStatus.Success.code) {
                    if (taskBean.getStatus() == 1) {
                        // Bumps the stored usage counter by one, for example 4 to 5, starting from
                        // 0 when absent; commit writes it before the usage report and the history
                        // event go out.
                        PrefsUtils.getPrefs().edit().putInt("text_to_picture_use", PrefsUtils.getPrefs().getInt("text_to_picture_use", 0) + 1)
                                .commit();
                        CountManager.getInstance().reportAiUsage(AiFeature.AI_DRAWING.id);
                        EventBus.getDefault().post(new AiHistoryPageEventBean(true));
                        // The detail screen closes only for status 1; the other statuses keep it
                        // open.
                        activity.finish();
                    } else if (taskBean.getStatus() == 50) {
                        Activity topActivity = AppContextHolder.getCurrentActivity();
                        // Runs on whichever activity is current at this moment, not on the detail
                        // activity itself.
                        topActivity.runOnUiThread(new androidx.core.content.res.HomeSectionAndUiActions(topActivity, 6, ""));
                    } else if (taskBean.getStatus() == 0) {
                        // The reminder popup is made once per activity and reused; its confirm
                        // listener is set again before every show.
                        if (activity.makingRemindPopup == null) {
                            activity.makingRemindPopup = new PopDrawMakingRemind(activity);
                        }
                        PopDrawMakingRemind remind = activity.makingRemindPopup;
                        remind.confirmListener = activity;
                        remind.showPopupWindow();
                    } else {
                        Toast.makeText(activity, "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (resultCode == ResultStatus.NetworkError.code) {
                    Toast.makeText(activity, "\u7f51\u7edc\u73af\u5883\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5", Toast.LENGTH_SHORT)
                            .show();
                } else if (!AppInfo.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "\u7f51\u7edc\u73af\u5883\u5f02\u5e38\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5", Toast.LENGTH_SHORT)
                            .show();
                } else if (!TextUtils.isEmpty(message)) {
                    // Two server messages, one matched exactly and one by substring, lead to
                    // payment; every other message is only reported under start_draw.
                    if (!message.equals("\u60a8\u4e0d\u662fVIP\uff0c\u514d\u8d39\u6b21\u6570\u5df2\u7ecf\u7528\u5b8c\uff0c\u8bf7\u8d2d\u4e70VIP\uff01")
                            && !message.contains("\u70b9\u6570\u4e0d\u8db3")) {
                        UserManage.reportError("start_draw", message);
                    } else {
                        int id = AiFeature.AI_DRAWING.id;
                        // VIP users get the PopPointsOverPay popup on the current activity; others
                        // are sent to the pay page for the drawing feature id.
                        if (UserManage.isVip()) {
                            Activity topActivity = AppContextHolder.getCurrentActivity();
                            new PopPointsOverPay(topActivity).showPopupWindow();
                        } else {
                            FuncLimitUtils.goPayPage(id);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds the kind 1 job; taskBean is read only when code equals the success code.
     */
    public DrawResultHandler(MellaZoDetailActivity activity, int code, WelnoTiaTaskBean taskBean, String message) {
        this.kind = 1;
        this.target = activity;
        this.code = code;
        this.data = taskBean;
        this.text = message;
    }

    /**
     * Builds the kind 0 job, keeping the adapter and row to refresh once the download ends.
     */
    public DrawResultHandler(MuscleHistoryAdapter adapter, String normalUrl, LorveBexRecordEntity.Item itemEntity, int position) {
        this.kind = 0;
        this.target = adapter;
        this.text = normalUrl;
        this.data = itemEntity;
        this.code = position;
    }
}
