/*
 * Routes the outcome of a drawing check three ways. Failure and network-error codes end loading
 * and show a retry toast. A message with needGuide set ends loading and shows that message. Every
 * other result goes on by passing the activity's pending description to uploadForAudit.
 */
package brinobex.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.feature.ResultStatus;

import check.CheckResultCallback;

import com.fentedex.libimg2img.AiMpBrinoBexActivity;

import com.fentedex.baselib.mgr.AppContextHolder;

/**
 * 绘图状态回调
 */
public final class DrawStatusHandler extends CheckResultCallback {

    public final AiMpBrinoBexActivity activity;

    public DrawStatusHandler(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String msg, final int result, final boolean needGuide) {
        // Both failure codes share this branch; the toast uses the current foreground activity as
        // its context, which may not be this activity.
        if (result == ResultStatus.Failure.code || result == ResultStatus.NetworkError.code) {
            activity.hideLoading();
            activity.runOnUiThread(() -> {
                Context context = AppContextHolder.getCurrentActivity();
                Toast.makeText(context, "绘图失败，请重试", Toast.LENGTH_SHORT).show();
            });
        } else if (needGuide && !TextUtils.isEmpty(msg)) {
            activity.hideLoading();
            Activity topActivity = AppContextHolder.getCurrentActivity();
            topActivity.runOnUiThread(() -> Toast.makeText(topActivity, msg, Toast.LENGTH_SHORT).show());
        } else {
            // hideLoading is not called on this path, so the loading state stays visible while the
            // audit upload runs.
            activity.commonViewModel.uploadForAudit(activity.pendingDescription);
        }
    }

}
