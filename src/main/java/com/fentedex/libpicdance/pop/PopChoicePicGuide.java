/*
 * Guide popup that loads its layout in the constructor, finds and wires its views in
 * onViewCreated, then routes clicks and checkbox changes. Closing only dismisses; the upload
 * button dismisses and then asks the optional listener to open the picker. The checkbox writes the
 * inverse of its state into the static UserManage.showPicGuide flag, which other screens share.
 */
package com.fentedex.libpicdance.pop;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libpicdance.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 【图片跳舞】如何挑选照片的引导弹窗. Shown before the picture picker while
 * UserManage.showPicGuide is set; ticking "not remind" clears that flag.
 */
public class PopChoicePicGuide extends BasePopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public ImageView closeImage;
    public TextView textBtn;
    public Group notRemindGroup;
    public CheckBox notRemindCheckBox;
    public TextView notRemindText;
    /**
     * Optional. Told to open the picture picker after a tap on textBtn.
     */
    public OnGuideListener listener;

    public PopChoicePicGuide(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_choice_pic_guide);
    }

    @Override
    public final void onViewCreated(View view) {
        // All five lookups assume pop_choice_pic_guide holds these IDs, since the listeners below
        // are set without null checks.
        closeImage = view.findViewById(R.id.img_pop_close);
        textBtn = view.findViewById(R.id.tv_upload_btn);
        notRemindGroup = view.findViewById(R.id.sel_main_v);
        notRemindCheckBox = view.findViewById(R.id.sel_not_hint);
        notRemindText = view.findViewById(R.id.tv_sel_words);
        closeImage.setOnClickListener(this);
        textBtn.setOnClickListener(this);
        notRemindText.setOnClickListener(this);
        notRemindCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is written on every change, not on dismiss, so unticking again sets it back to
        // true and the guide will show next time.
        UserManage.showPicGuide = !isChecked;
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity against the stored fields, so a click from any other view
        // does nothing.
        if (v == closeImage) {
            dismiss();
        } else if (v == textBtn) {
            // Dismisses even when listener is null, so the button then acts like close.
            dismiss();
            if (listener != null) {
                listener.openPicturePicker();
            }
        } else if (v == notRemindText) {
            // Goes through onCheckedChanged, so the label and the box save the flag the same way.
            notRemindCheckBox.setChecked(!notRemindCheckBox.isChecked());
        }
    }

    public interface OnGuideListener {
        void openPicturePicker();
    }
}
