/*
 * Confirmation popup for resetting camera beauty settings, fading in and out with alpha
 * animations. Either button dismisses it first. The reset button then posts a BeautyOption named
 * 清除 on the default EventBus, for subscribers of that type to act on, but only when listener has
 * been set.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimationBuilder;

import org.greenrobot.eventbus.EventBus;

import com.fentedex.baselib.utils.CountManager;
import com.fentedex.onetapaicameraplus.R;

import app.camera.filter.BeautyItem;

import razerdp.basepopup.BasePopupWindow;

public class PopCameraResetBeauty extends BasePopupWindow implements View.OnClickListener {
    public TextView resetView;
    public TextView cancelView;
    /**
     * Never called here; only whether it is null matters, because that decides if the reset event
     * is posted.
     */
    public ResetBeautyListener listener;

    public PopCameraResetBeauty(FragmentActivity activity) {
        super(activity);
        // The CountManager singleton is fetched before the content view is set, and the returned
        // instance is not kept.
        CountManager.getInstance();
        setContentView(onCreateContentView());
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_camera_reset_beauty);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Fade-in on show pairs with the fade-out built in onCreateDismissAnimation.
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public void onViewCreated(View contentView) {
        resetView = contentView.findViewById(R.id.reset);
        cancelView = contentView.findViewById(R.id.reset_cancel);
        resetView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Tapping outside also closes the popup and, like cancel, posts nothing.
        setOutSideDismiss(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the popup closes whichever button was hit, even when no event
        // follows.
        PopCameraResetBeauty.this.dismiss();
        if (v == resetView) {
            if (listener == null) return;
            // broadcast the reset as a "clear" beauty event
            BeautyItem.BeautyOption event = new BeautyItem.BeautyOption();
            event.name = "清除";
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }


    /**
     * Declares no methods, so an implementation only serves as the non-null value that onClick
     * checks for.
     */
    public interface ResetBeautyListener {
    }
}
