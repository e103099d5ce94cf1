/*
 * Handles the reply to a drawing task submission. A null or non-success reply ends in a toast. A
 * successful reply either shows the server message because a record is already generating, or, for
 * a retry, deletes the old record and then reloads history.
 */
package brinobex.callback;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimg2img.entities.AiMpBrinoBexTaskEntity;

/**
 * 修图任务提交的回调
 */
public final class RetryTaskObserver implements Observer<HttpResult<AiMpBrinoBexTaskEntity>> {

    public final AiMpBrinoBexActivity activity;

    public RetryTaskObserver(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HttpResult<AiMpBrinoBexTaskEntity> result) {
        activity.hideLoading();
        if (result == null) {
            Toast.makeText(activity, "修图任务提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (result.code == 1) {
            AiMpBrinoBexTaskEntity taskData = result.result;
            // isRetryTask is stored on the activity before the branch, so later code sees the
            // value from this reply.
            activity.isRetryTask = taskData.isRetryTask;
            if (taskData.getIsHadBornItem()) {
                Toast.makeText(activity, taskData.msg, Toast.LENGTH_SHORT).show();
            } else {
                // 重试时先删除原来的记录
                if (activity.isRetryTask) {
                    String recordId = String.valueOf(activity.retryEntity.id);
                    activity.showLoading();
                    activity.taskViewModel.deleteBrinoBexTask(recordId);
                }
                // The empty string gives loadHistory no anchor time, unlike the scroll listener's
                // addTime loads; it is called right after the delete request without waiting for
                // its result.
                activity.loadHistory("");
            }
        } else {
            Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
        }
    }

}
