/*
 * Confirms a delete chosen from a history row's popup: onDeleteConfirm takes the activity and row
 * position held by DeleteTaskCallback, shows loading, then asks the task view model to delete.
 */
package com.fentedex.libimg2img;

import com.fentedex.baselib.pop.PopDeleteRemind;

public final class DeleteConfirmListener implements PopDeleteRemind.DeleteListener {
    public final DeleteTaskCallback callback;

    public DeleteConfirmListener(DeleteTaskCallback deleteTaskCallback) {
        this.callback = deleteTaskCallback;
    }

    @Override // com.fentedex.baselib.pop.PopDeleteRemind.DeleteListener
    public final void onDeleteConfirm() {
        DeleteTaskCallback deleteTaskCallback = this.callback;
        AiMpBrinoBexActivity activity = deleteTaskCallback.activity;
        // The list position, as text, is what deleteBrinoBexTask receives, not a record id.
        String valueOf = String.valueOf(deleteTaskCallback.position);
        int i = AiMpBrinoBexActivity.NO_VALUE;
        activity.showLoading();
        activity.taskViewModel.deleteBrinoBexTask(valueOf);
    }
}
