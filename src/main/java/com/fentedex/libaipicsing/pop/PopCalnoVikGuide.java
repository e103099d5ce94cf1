/*
 * Shows a guide popup that can start picture selection and lets the user turn the guide off. Taps
 * on the close image, the upload text and the not-remind text all go to onClick. The checkbox goes
 * to onCheckedChanged, which writes the choice into the shared user bean and saves it at once. The
 * upload path needs guideListener set by the caller, and the picked picture comes back through
 * that activity's launcher.
 */
package com.fentedex.libaipicsing.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.AiFeature;

import razerdp.basepopup.BasePopupWindow;

public class PopCalnoVikGuide extends BasePopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public ImageView closeImage;
    public Group notRemindGroup;
    public CheckBox notRemindCheckBox;
    public TextView startUploadText, notRemindText;


    /**
     * Empty marker. onClick casts the listener to CalnoVikMakeActivity to reach its picture
     * launcher.
     */
    public interface GuideListener {
    }

    /**
     * When this is null, an upload tap only dismisses the popup.
     */
    public GuideListener guideListener;

    public PopCalnoVikGuide(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder animator = new AnimatorBuilder();
        animator.withAlpha(AlphaConfig.IN);
        return animator.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder animator = new AnimatorBuilder();
        animator.withAlpha(AlphaConfig.OUT);
        return animator.toDismiss();
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_ai_pic_sing_guide);
    }

    @Override
    public final void onViewCreated(View view) {
        startUploadText = view.findViewById(R.id.tv_start_upload);
        notRemindCheckBox = view.findViewById(R.id.cb_not_remind);
        notRemindText = view.findViewById(R.id.tv_not_remind);
        closeImage = view.findViewById(R.id.img_pop_close);
        notRemindGroup = view.findViewById(R.id.group_not_remind);
        closeImage.setOnClickListener(this);
        startUploadText.setOnClickListener(this);
        notRemindText.setOnClickListener(this);
        notRemindCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice is saved on every change, so it persists even if the popup is then closed
        // with no other action.
        UserManage.getUserBean().isNotRemindAiPsGuide = isChecked;
        UserManage.saveUserBean();
    }

    @Override
    public final void onClick(View v) {
        if (v == closeImage) {
            dismiss();
        } else if (v == startUploadText) {
            // The popup is dismissed before any launch, so it is gone whether or not a listener is
            // present.
            dismiss();
            if (guideListener == null) return;

            // The listener must be an CalnoVikMakeActivity. Its launcher receives the picked
            // picture.
            ActivityResultLauncher<Intent> launcher = ((CalnoVikMakeActivity) guideListener).pictureSelectLauncher;
            int funcId = AiFeature.AI_PIC_SING.id;
            // The intent is built on the current foreground activity from AppContextHolder, not on
            // this popup's context, and carries the AI_PIC_SING feature id under fun_key.
            Activity context = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(context, SelectPictureActivity.class);
            intent.putExtra("fun_key", funcId);
            launcher.launch(intent);
        } else if (v == notRemindText) {
            // Toggling the checkbox fires onCheckedChanged, so tapping the label saves the
            // preference the same way as tapping the box.
            notRemindCheckBox.setChecked(!notRemindCheckBox.isChecked());
        }
    }
}
