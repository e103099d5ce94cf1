/*
 * Serves as a history row popup's delete callback, holding the activity and row position; onDelete
 * shows the delete reminder dialog with a DeleteConfirmListener wrapping itself.
 */
package com.fentedex.libimg2img;

import androidx.activity.DeleteCallbackAndCollectionCheck;

import com.fentedex.baselib.utils.DialogUtils;

public final class DeleteTaskCallback extends DeleteCallbackAndCollectionCheck {
    public final AiMpBrinoBexActivity activity;
    public final int position;

    public DeleteTaskCallback(AiMpBrinoBexActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDelete() {
        DialogUtils.showDeleteRemindDialog(new DeleteConfirmListener(this));
    }
}
