/*
 * Reports the outcome of a video save. It closes the loading popup when one is set, then shows a
 * toast on the given activity's UI thread. Only result code 1 counts as success. Any other code
 * shows the failure toast and also logs a saveFail event. For example, code 3 with message
 * "timeout" gives the parameter string "&code=3&msg=" followed by the encoded "timeout".
 */
package app.media2;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.utils.AppInfo;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 保存结果回调处理器
 * 负责处理视频保存操作的返回结果，包括关闭加载弹窗和显示提示信息
 */
public final class SaveResultHandler implements Contact.SaveVideoToLocationCallBack {

    /** 加载状态持有者，包含加载弹窗 */
    public final LoadingHolder holder;

    /** 当前Activity实例，用于UI线程操作 */
    public final Activity activity;

    /**
     * 构造函数
     *
     * @param holder 加载状态持有者，用于关闭加载弹窗
     * @param activity 当前Activity实例，用于在主线程显示Toast提示
     */
    public SaveResultHandler(LoadingHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    /**
     * 保存结果回调方法
     * 关闭加载弹窗并根据保存结果显示相应的提示信息
     *
     * @param resultCode 保存结果码，1表示保存成功，其他值表示保存失败
     * @param message 结果消息（保存失败时上报）
     */
    @Override
    public final void onSaveResult(int resultCode, String message) {
        // 如果加载弹窗存在，关闭加载弹窗
        if (holder.loadingView != null) {
            // The popup is closed through whichever activity is current, while the toasts below
            // use the activity passed to the constructor, and these may differ.
            AppContextHolder.getCurrentActivity().runOnUiThread(new androidx.activity.FileDownloadAndUiActions(16, holder));
        }

        // 根据保存结果显示相应的提示信息
        if (resultCode == 1) {
            // 保存成功，在主线程显示成功提示
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(activity, "视频已保存至相册", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // 保存失败，在主线程显示失败提示
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(activity, "视频保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });

            // 上报保存失败事件，包含错误码和编码后的错误消息
            UserManage.logEventWithParam("saveFail", "&code=" + resultCode + "&msg=" + AppInfo.urlEncode(message));
        }
    }
}
