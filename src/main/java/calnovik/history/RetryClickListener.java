/*
 * Resubmits a failed task when its retry label is tapped. It works only outside editing mode and
 * with a fragment listener set, and it first refuses while any task in the fragment's list is at
 * status 0 or 50. Otherwise it turns on the view model's loading flag and posts the task id.
 * SingTaskIdCallback receives the view model and the id for the reply.
 */
package calnovik.history;

import android.view.View;
import android.widget.Toast;

import talrevia.DanceHistoryViewModel;
import talrevia.SingTaskIdCallback;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;
import com.fentedex.libaipicsing.ui.fragment.CalnoVikHistoryFragment;


/**
 * 重试点击事件 监听器
 */
public final class RetryClickListener implements View.OnClickListener {

    public final PicSingHistoryAdapter adapter;
    public final CalnoVikHistoryItemEntity entity;

    public RetryClickListener(PicSingHistoryAdapter adapter, CalnoVikHistoryItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.editing) {
            return;
        }
        final PicSingHistoryAdapter.ActionListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be an CalnoVikHistoryFragment. Nothing happens when it is null.
            CalnoVikHistoryFragment fragment = (CalnoVikHistoryFragment) listener;
            // 有排队中或制作中的任务时不允许重试
            boolean hasRunningTask = false;
            // The scan uses the fragment's adapter list and stops at the first running task; an
            // empty list passes the check.
            for (CalnoVikHistoryItemEntity item : fragment.adapter.items) {
                if (item.taskStatus == 0 || item.taskStatus == 50) {
                    hasRunningTask = true;
                    break;
                }
            }
            if (hasRunningTask) {
                Toast.makeText(fragment.fragmentActivity, "有任务正在生成中,请生成完毕后再次尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            DanceHistoryViewModel viewModel = fragment.viewModel;
            String taskId = this.entity.taskId;
            // Loading is set before the request is queued, and nothing in this method sets it
            // back.
            viewModel.loading.setValue(Boolean.TRUE);
            // The form carries the encrypted attribution params, a fixed appCode and the taskId.
            DataService.postEnqueue("https://service.example/papp/retrysingtask",
                    new okhttp3.FormBody.Builder().add("param", AttributionManager.getEncryptedParams()).add("appCode", "talrevia")
                            .add("taskId", taskId)
                            .build(), new SingTaskIdCallback(viewModel, taskId));
        }
    }

}
