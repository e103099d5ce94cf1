/*
 * Shows a picture preview popup over a dark backdrop that fades in and out. The image and its root
 * layout both dismiss on click, and outside taps dismiss too, so a tap anywhere closes it. The
 * caller fills the picture through the public previewImage field.
 */
package com.fentedex.baselib.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPicturePreview extends BasePopupWindow implements View.OnClickListener {

    public ImageView previewImage;
    public ConstraintLayout rootLayout;

    public PopPicturePreview(Activity activity) {
        super(activity);
        setBackgroundColor(activity.getColor(R.color.color_trans_black_80));
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_picture_preview);
    }

    @Override
    public final void onViewCreated(View view) {
        this.previewImage = view.findViewById(R.id.img_preview);
        this.rootLayout = view.findViewById(R.id.c_main);

        previewImage.setOnClickListener(this);
        // The root is registered as well as the image, so taps on the space around the picture
        // inside the popup also close it.
        rootLayout.setOnClickListener(this);
    }


    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        // Show animator is alpha only; AlphaConfig.IN fades the popup in.
        animatorBuilder.withAlpha(AlphaConfig.IN);
        return animatorBuilder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        // The matching alpha fade-out runs on dismiss.
        animatorBuilder.withAlpha(AlphaConfig.OUT);
        return animatorBuilder.toDismiss();
    }


    @Override
    public final void onClick(View v) {
        dismiss();
    }
}
