/*
 * Observes the delete result as a task id string, clears the loading state that the confirm step
 * started, then either reports failure or passes the id on for removal.
 */
package brinobex.callback;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.libimg2img.AiMpBrinoBexActivity;

/**
 * 删除的回调
 */
public final class DeleteRecordObserver implements Observer<String> {

    public final AiMpBrinoBexActivity activity;

    public DeleteRecordObserver(AiMpBrinoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String taskId) {
        activity.hideLoading();
        // A null or empty id means the delete failed; any non-empty id is handed to handleDeletion
        // on the UI thread.
        if (TextUtils.isEmpty(taskId)) {
            Toast.makeText(activity, "记录删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            activity.runOnUiThread(() -> activity.handleDeletion(taskId));
        }
    }

}
