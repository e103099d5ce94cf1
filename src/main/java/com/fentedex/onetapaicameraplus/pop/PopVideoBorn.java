/*
 * Shows a progress popup whose Lottie animation starts when the view is created and is cancelled
 * on dismiss; the confirm button only dismisses.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频生成中...
 */

public class PopVideoBorn extends BasePopupWindow implements View.OnClickListener {

    public LottieAnimationView loadingAnimation;
    public TextView confirmButton;


    protected PopVideoBorn() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // loadingAnimation is set in onViewCreated, so dismiss relies on the content view having
        // been created.
        loadingAnimation.cancelAnimation();
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_video_generating);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        loadingAnimation = anchorView.findViewById(2131362665);
        TextView tipTitleText = anchorView.findViewById(R.id.tipTitleText);
        confirmButton = anchorView.findViewById(2131363212);
        confirmButton.setOnClickListener(this);
        // Playback starts when the view is built, not when the popup is shown.
        loadingAnimation.playAnimation();
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmButton) {
            dismiss();
        }
    }
}
