/*
 * Shows a save reminder that fades in and out and ignores outside touches. Cancel only dismisses.
 * Confirm, given a SaveRemindCallback, either releases the capture and finishes the CameraActivity
 * or resets it after saving, depending on the callback's confirmed flag. In both cases it then
 * stores the activity's photo path on the user bean.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import razerdp.util.animation.AnimationHelper.AnimatorBuilder;
import razerdp.util.animation.AlphaConfig;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;

import app.activity.listeners.SaveRemindCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * 保存提醒弹窗
 */

public class PopSaveRemind extends BasePopupWindow implements View.OnClickListener {

    /**
     * Cast to SaveRemindCallback on confirm, so any other implementation would throw there; when
     * null, both buttons only dismiss.
     */
    public PopSaveRemind.SaveRemindListener saveRemindListener;

    public View cancelButton;
    public View confirmButton;

    public PopSaveRemind(Context context) {
        super(context);
        // Outside taps neither close the popup nor count as a choice, so one of the two buttons
        // must be used.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_save_remind);
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public final void onViewCreated(View anchorView) {
        anchorView.findViewById(R.id.titleText);
        cancelButton = anchorView.findViewById(R.id.cancelButton);
        confirmButton = anchorView.findViewById(R.id.confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Dismissal happens before branching, so the popup closes even when no listener is set.
        dismiss();
        if (v == cancelButton) {
            if (saveRemindListener == null) return;
        } else if (v == confirmButton) {
            if (saveRemindListener == null) return;
            SaveRemindCallback callback = (SaveRemindCallback) saveRemindListener;
            // When confirmed, capture is released before finish; otherwise the activity stays open
            // and resets its state after the save.
            if (callback.confirmed) {
                CameraActivity activity = callback.activity;
                activity.releaseCapture();
                callback.activity.finish();
            } else {
                CameraActivity activity = callback.activity;
                activity.resetAfterSave();
            }
            // finish() only schedules the end of the activity, so photoPath is still readable here
            // after it.
            com.fentedex.baselib.mgr.UserManage.getUserBean().tkPhotoPath = callback.activity.photoPath;
        }
    }

    /**
     * A marker with no methods; the confirm path expects a SaveRemindCallback.
     */
    public interface SaveRemindListener {
    }
}
