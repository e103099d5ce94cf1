/*
 * Reacts to the reply of a start-drawing request in WelnoTiaPicActivity. A Success code branches
 * on the task status: 1 clears the input, counts and reports the use; 50 passes the joined failure
 * messages to the current top activity; 0 shows a reminder popup; any other status shows a
 * server-error toast. Failed requests show the network reminder when the code is NetworkError or
 * the device is offline. Otherwise a quota message opens the points popup for VIP users or the pay
 * page for others, and any other message is reported.
 */
package ai.drawpic.task;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopDrawMakingRemind;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;
import com.fentedex.onetapaicameraplus.pop.PopPointsOverPay;

import java.util.List;

import app.feature.AiFeature;
import app.feature.ResultStatus;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class DrawTaskStatusRunnable implements Runnable {
    public final WelnoTiaPicActivity activity;
    public final int code;
    public final WelnoTiaTaskBean task;
    public final String message;

    public DrawTaskStatusRunnable(WelnoTiaPicActivity activity, int code, WelnoTiaTaskBean task, String message) {
        this.activity = activity;
        this.code = code;
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        WelnoTiaPicActivity activity = this.activity;
        int code = this.code;
        WelnoTiaTaskBean task = this.task;
        String message = this.message;
        // Hiding the loading state first means every branch below starts with it gone.
        activity.hideLoading();
        if (code == ResultStatus.Success.code) {
            activity.binding.inputEdit.setText("");
            if (task.getStatus() == 1) {
                String useKey = "text_to_picture_use";
                // A missing key counts as 0, so the first use stores 1, and a stored 4 becomes 5.
                // commit writes synchronously before usage is reported.
                int addCt = PrefsUtils.getPrefs().getInt(useKey, 0) + 1;

                PrefsUtils.getPrefs().edit().putInt(useKey, addCt).commit();
                activity.reportManager.reportAiUsage(AiFeature.AI_DRAWING.id);
                CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_DRAWING.id);
            } else if (task.getStatus() == 50) {
                activity.hideLoading();
                String errorMsg = "";
                List<String> failList = task.getFailMsg();
                // The messages are joined with no separator, so ["a", "b"] gives "ab" and an empty
                // list gives "".
                for (int i = 0; i < failList.size(); i++) {
                    errorMsg = errorMsg + failList.get(i);
                }
                Activity topActivity = AppContextHolder.getCurrentActivity();
                // The message is shown through the activity AppContextHolder reports as current,
                // not necessarily this draw activity.
                topActivity.runOnUiThread(new androidx.core.content.res.HomeSectionAndUiActions(topActivity, 6, errorMsg));
            } else if (task.getStatus() == 0) {
                // The popup is created once and reused. Its confirm listener is set to the
                // activity on every show.
                if (activity.drawMakingRemindPop == null) {
                    activity.drawMakingRemindPop = new PopDrawMakingRemind(activity);
                }
                activity.drawMakingRemindPop.confirmListener = activity;
                activity.drawMakingRemindPop.showPopupWindow();
            } else {
                Toast.makeText(activity, "服务器异常，请稍候重试", Toast.LENGTH_SHORT).show();
            }
        } else if (code == ResultStatus.NetworkError.code) {
            activity.showNetworkRemind(2);
        } else if (!AppInfo.isNetworkAvailable(activity)) {
            activity.showNetworkRemind(2);
        } else if (!TextUtils.isEmpty(message)) {
            // The first check matches one exact message; the second matches any message containing
            // that substring.
            if (message.equals("您不是VIP，免费次数已经用完，请购买VIP！")
                    || message.contains("点数不足")) {

                activity.binding.inputEdit.setText("");
                int id = AiFeature.AI_DRAWING.id;

                if (UserManage.isVip()) {
                    Activity topActivity = AppContextHolder.getCurrentActivity();
                    new PopPointsOverPay(topActivity).showPopupWindow();
                } else {
                    FuncLimitUtils.goPayPage(
                            id);
                }
            } else {
                // Any other non-empty message is reported under "start_draw". An empty message
                // falls through every branch and nothing is shown.
                UserManage.reportError("start_draw", message);
            }
        }
    }
}
