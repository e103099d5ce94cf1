/*
 * Lets the user pick a subtitle position and size, previewing each change on an AiBoxCaptionView.
 * onViewCreated restores the radio selection from the last video settings JSON in preferences, or
 * defaults to top and medium. Only after that does it attach the listeners, so the restored checks
 * do not update the preview. Position is previewed purely as bottom padding, and size as dp text
 * size. Close and confirm both only dismiss.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.animation.Animator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.entities.LastVideoSetEntity;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.widgets.AiBoxCaptionView;

import json.GsonHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择字幕样式
 */

public class PopSubtitleSite extends BasePopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public ImageView closeButton;
    public TextView confirmButton;
    public AiBoxCaptionView captionView;
    public RadioGroup positionGroup;
    public RadioGroup sizeGroup;
    public RadioButton positionCenterButton, positionTopButton, positionBottomButton;
    public RadioButton largeSizeButton, mediumSizeButton, smallSizeButton;

    protected PopSubtitleSite() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_subtitle_site_select);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        closeButton = anchorView.findViewById(R.id.clickClose);
        captionView = anchorView.findViewById(R.id.aiBoxTestCaptionView);
        positionGroup = anchorView.findViewById(R.id.subtitlePositionRadioGroup);
        sizeGroup = anchorView.findViewById(R.id.subtitleSizeRadioGroup);
        positionCenterButton = anchorView.findViewById(R.id.middleButton);
        positionTopButton = anchorView.findViewById(R.id.topButton);
        positionBottomButton = anchorView.findViewById(R.id.bottomButton);
        largeSizeButton = anchorView.findViewById(R.id.largeButton);
        mediumSizeButton = anchorView.findViewById(R.id.mediumButton);
        smallSizeButton = anchorView.findViewById(R.id.smallButton);
        confirmButton = anchorView.findViewById(2131363244);

        // 状态初始化 从获取的缓存视频数据中获取
        if (!TextUtils.isEmpty(PrefsUtils.getPrefs().getString("RECORD_LAST_VIDEO_TASK_SET", "")))
        {
            // Position 0/1/2 maps to top/center/bottom and size 1/2/3 to large/medium/small; a
            // value outside these leaves that group unchecked.
            LastVideoSetEntity lastVideoSetEntity = new GsonHelper().fromJson(LastVideoSetEntity.class, PrefsUtils.getPrefs().getString("RECORD_LAST_VIDEO_TASK_SET", ""));
            if (lastVideoSetEntity.getSubtitlePosition() == 0)   // 上
                positionTopButton.setChecked(true);
            if (lastVideoSetEntity.getSubtitlePosition() == 1)   // 中
                positionCenterButton.setChecked(true);
            if (lastVideoSetEntity.getSubtitlePosition() == 2)   // 下
                positionBottomButton.setChecked(true);
            if (lastVideoSetEntity.getSubtitleSize() == 1)   // 大
                largeSizeButton.setChecked(true);
            if (lastVideoSetEntity.getSubtitleSize() == 2)   // 中
                mediumSizeButton.setChecked(true);
            if (lastVideoSetEntity.getSubtitleSize() == 3)   // 小
                smallSizeButton.setChecked(true);
        } else {
            positionTopButton.setChecked(true);
            mediumSizeButton.setChecked(true);
        }

        // 事件监听
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        positionGroup.setOnCheckedChangeListener(this);
        sizeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == confirmButton) {
            dismiss();
        }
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
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == positionCenterButton.getId()) // 中
        {
            // Each position maps to a different bottom-padding dimension: center to dp_15, top to
            // dp_9 and bottom to dp_5.
            applyCaptionPadding(1, R.dimen.dp_15);
        } else if (checkedId == positionTopButton.getId()) // 上
        {
            applyCaptionPadding(0, R.dimen.dp_9);
        } else if (checkedId == positionBottomButton.getId()) // 下
        {
            applyCaptionPadding(2, R.dimen.dp_5);
        } else if (checkedId == smallSizeButton.getId()) // 小
        {
            // Sizes are set in dip: small 15, medium 17, large 19.
            captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (checkedId == mediumSizeButton.getId()) // 中
        {
            captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else if (checkedId == largeSizeButton.getId()) // 大
        {
            captionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        }
    }

    // 按尺寸资源设置字幕底部内边距
    public final void applyCaptionPadding(int positionType, int resId) {
        // getDimension returns float pixels from the current activity's resources, and the cast
        // drops the fraction, so 24.75 px becomes 24.
        int position = (int) AppContextHolder.getCurrentActivity().getResources().getDimension(resId);
        // Left, top and right padding are reset to 0 each time; only the bottom varies.
        captionView.setPadding(0, 0, 0, position);
    }
}
