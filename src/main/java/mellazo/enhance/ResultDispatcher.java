/*
 * Dispatches LiveData values by kind. Kind 0 treats target as the select-enhance activity and data
 * as the reply to a picture check: null means no network, a true success field starts upload and
 * enhancement of the chosen picture, and false or an unreadable reply hides loading, schedules a
 * DelayedCommentPopTask, runs a UiActionRunnable on the current activity and shows the
 * illegal-picture hint. Every other kind treats target as the history fragment and data as a
 * Boolean permission flag.
 */
package mellazo.enhance;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.soldaro.WelnoTiaPicHistoryFragment;
import tasks.DelayedCommentPopTask;

import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.baselib.utils.UiActionRunnable;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果调度器
 */
public final class ResultDispatcher implements Observer {

    public final Object target;
    /**
     * Chooses the branch; target is cast to the class that branch expects, so a mismatched pair
     * throws ClassCastException.
     */
    public final int kind;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0: {
                MellaZoSelectEnhanceActivity activity = (MellaZoSelectEnhanceActivity) target;
                JSONObject response = (JSONObject) data;
                if (response == null) {
                    //网络连接问题
                    activity.hideLoading();
                    Toast.makeText(activity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                } else {
                    //请求云端执行操作
                    boolean isLegal;
                    try {
                        isLegal = response.getBoolean("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing or non-boolean success field counts as not allowed.
                        isLegal = false;
                    }
                    if (isLegal) {
                        activity.viewModel.uploadAndEnhance(activity.uploadWidget.picturePath);
                    } else {
                        activity.hideLoading();
                        //不合法上传的图片无法AI增强喔
                        final String jsonString = response.toString();
                        // The reply's JSON text is passed to the task, which runs on a new cached
                        // thread pool.
                        Executors.newCachedThreadPool().submit(new DelayedCommentPopTask(activity, 4, jsonString));
                        Activity topActivity = AppContextHolder.getCurrentActivity();
                        topActivity.runOnUiThread(new UiActionRunnable(topActivity, 0));
                        // Flags the upload as done and reveals the hint telling the user the
                        // picture cannot be enhanced.
                        activity.uploadWidget.uploaded = true;
                        activity.uploadWidget.illegalRemindText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default: {
                WelnoTiaPicHistoryFragment fragment = (WelnoTiaPicHistoryFragment) target;
                Boolean isPermission = (Boolean) data;
                // History loads only when data is true and fragment.isHidden() returns false. A null data
                // value throws when isHidden() returns false.
                if (!fragment.isHidden() && isPermission) {
                    // Shows loading before asking the presenter for the first page of history with
                    // an empty key.
                    fragment.showLoading();
                    ((WelnoTiaPicturePresenter) fragment.getPresenter()).getDrawPictureImgHistoryList("", true);
                }
                break;
            }
        }
    }

}
