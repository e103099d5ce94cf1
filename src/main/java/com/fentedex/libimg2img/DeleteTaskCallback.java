package com.fentedex.libimg2img;

import androidx.activity.y_2;

import com.fentedex.baselib.utils.DialogUtils;

/**
 * Holds the activity and the row position, so the delete confirmation acts on that row.
 */
public final class DeleteTaskCallback extends y_2 {
    public final AiMpBrinoBexActivity activity;
    public final int position;

    public DeleteTaskCallback(AiMpBrinoBexActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void C() {
        // Asks for confirmation before any delete.
        DialogUtils.showDeleteRemindDialog(new DeleteConfirmListener(this));
    }
}
