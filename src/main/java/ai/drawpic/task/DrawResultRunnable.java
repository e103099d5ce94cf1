/*
 * Handles the result of a random-inspiration request for WelnoTiaPicActivity. On success the list
 * goes to an InspirationPromptRunnable on the UI thread; otherwise loading is hidden and a toast
 * explains the failure.
 */
package ai.drawpic.task;

import android.widget.Toast;

import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import java.util.List;

import l1.InspirationPromptRunnable;

import app.feature.ResultStatus;

public final class DrawResultRunnable implements Runnable {
    public final WelnoTiaPicActivity activity;
    public final int code;
    public final List resultList;

    public DrawResultRunnable(WelnoTiaPicActivity activity, int code, List list) {
        this.activity = activity;
        this.code = code;
        this.resultList = list;
    }

    @Override
    public void run() {
        WelnoTiaPicActivity activity = this.activity;
        int code = this.code;
        List list = this.resultList;
        if (code == ResultStatus.Success.code) {
            // The runnable is posted to the UI thread with the fixed argument 6 and the unchanged
            // result list.
            activity.runOnUiThread(new InspirationPromptRunnable(activity, 6, list));
        } else {
            activity.hideLoading();
            // An online device with a non-network code gets the "try again later" toast. Being
            // offline or getting a NetworkError code both lead to the "check the network" toast.
            if (AppInfo.isNetworkAvailable(activity) && code != ResultStatus.NetworkError.code) {
                Toast.makeText(activity, "随机灵感获取失败，请稍候重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
