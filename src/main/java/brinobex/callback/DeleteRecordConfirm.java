/*
 * Listener for the delete reminder popup: on confirm it shows the activity's loading state and
 * asks the task view model to delete the record whose id was given at construction.
 */
package brinobex.callback;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;

/**
 * 删除记录的回调
 */
public final class DeleteRecordConfirm implements PopDeleteRemind.DeleteListener {

    public final AiMpBrinoBexActivity activity;
    public final String recordId;

    public DeleteRecordConfirm(AiMpBrinoBexActivity activity, String recordId) {
        this.activity = activity;
        this.recordId = recordId;
    }

    @Override
    public void onDeleteConfirm() {
        activity.showLoading();
        activity.taskViewModel.deleteBrinoBexTask(recordId);
    }

}
