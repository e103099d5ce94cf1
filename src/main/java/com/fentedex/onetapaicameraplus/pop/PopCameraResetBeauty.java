package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import anim.AnimTypes;
import anim.AnimationBuilder;

import bus.EventCenter;

import com.fentedex.baselib.utils.FunnelReporter;
import com.fentedex.onetapaicameraplus.R;

import events.CameraEvents;

import razerdp.basepopup.BasePopupWindow;

/**
 * Reset confirmation for camera beauty. A reset click posts a BeautyEvent named "清除".
 */
public class PopCameraResetBeauty extends BasePopupWindow implements View.OnClickListener {
    public TextView resetView;
    public TextView cancelView;
    public ResetBeautyListener listener;

    public PopCameraResetBeauty(FragmentActivity activity) {
        super(activity);
        FunnelReporter.getInstance();
    }

    @Override
    public void A() {
        super.A();
    }

    @Override
    public View l() {
        return e(R.layout.pop_camera_reset_beauty);
    }

    @Override
    public Animation n() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withConfig(AnimTypes.SHOW_STYLE);
        return builder.toShow();
    }

    @Override
    public void t(View contentView) {
        resetView = contentView.findViewById(R.id.reset);
        cancelView = contentView.findViewById(R.id.reset_cancel);
        resetView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        y(true);
    }

    @Override
    public void onClick(View v) {
        // Runs first for either button, before any event is posted.
        PopCameraResetBeauty.this.f();
        if (v == resetView) {
            // Without a listener set, a reset click posts nothing.
            if (listener == null) return;
            // broadcast the reset as a "clear" beauty event
            CameraEvents.BeautyEvent event = new CameraEvents.BeautyEvent();
            // The name is the only field set on the event, so receivers can match only on this
            // string.
            event.name = "清除";
            EventCenter.getDefault().post(event);
        }
    }

    @Override
    public Animation p() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withConfig(AnimTypes.DISMISS_STYLE);
        return builder.toDismiss();
    }


    /**
     * Has no methods; only whether the field is null matters.
     */
    public interface ResetBeautyListener {
    }
}
