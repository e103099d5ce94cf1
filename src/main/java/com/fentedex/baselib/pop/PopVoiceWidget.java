/*
 * Shows a voice-recording popup that fades in and out, plays a looping waveform animation and
 * counts recording time in whole seconds on the main looper. showPopupWindow resets recordSeconds
 * to 1 and posts a RecordTimerTask, which adds one each second until the count reaches 60.
 * updateFingerPosition receives touch events from outside and switches between a cancel state,
 * when the finger is above the cancel area's bottom edge, and a send state otherwise. On ACTION_UP
 * it removes the timer and hands the outcome to voiceListener, cast to AiBoxVoiceButton. Outside
 * touches never close the popup; tapping the bottom background does.
 */
package com.fentedex.baselib.pop;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.PictureScanAndUiActions;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.widgets.AiBoxVoiceButton;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimationBuilder;
import razerdp.basepopup.BasePopupWindow;

public class PopVoiceWidget extends BasePopupWindow implements View.OnClickListener {

    public interface VoiceListener {
    }

    /**
     * Main-thread handler shared with RecordTimerTask, which reschedules itself through this field
     * and removes its own callbacks from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FrameLayout cslCancelLayout;
    public ImageView cancelImage;
    public TextView fingerStateText;
    public ImageView bottomBgImage;

    //录音时长，单位秒
    public int recordSeconds;
    /**
     * The task currently scheduled. It is kept so that showPopupWindow and updateFingerPosition
     * can remove it before posting a new one or when the finger is lifted.
     */
    public RecordTimerTask recordTimer;

    /**
     * Every use casts this to AiBoxVoiceButton, so a non-null value must be one. When it is null,
     * lifting the finger or reaching 60 seconds stops the timer and notifies no one.
     */
    public VoiceListener voiceListener;

    public PopVoiceWidget(Context context) {
        super(context);
        // The layout is attached in the constructor. updateFingerPosition later uses the view
        // fields found in onViewCreated without any null check.
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.widget_layout_voice_pop_tool);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public final void onViewCreated(View view) {
        cslCancelLayout = view.findViewById(R.id.csl_audio_cancel);
        fingerStateText = view.findViewById(R.id.tv_finger_state);
        cancelImage = view.findViewById(R.id.img_cancel);
        bottomBgImage = view.findViewById(R.id.img_bottom_bg);

        final LottieAnimationView mImageLottie = view.findViewById(R.id.lottie_voice_waves);

        Context context = this.getContext();
        // The asset name comes from a format string resource with "voice_waves" filled in. With no
        // context it stays null and is passed to setAnimation as it is.
        String animName = context != null ? context.getString(R.string.format_lottie_name_anim_json, "voice_waves") : null;
        if (mImageLottie != null) {
            mImageLottie.setAnimation(animName);
        }
        if (mImageLottie != null) {
            mImageLottie.setRepeatCount(LottieDrawable.INFINITE);
        }
        if (mImageLottie != null) {
            mImageLottie.clearAnimation();
        }
        // If the layout has no LottieAnimationView, every guarded call above is skipped and the
        // problem only surfaces here, as a thrown NullPointerException.
        if (mImageLottie != null) {
            mImageLottie.playAnimation();
        } else {
            throw new NullPointerException("请调用 lottie(LottieAnimationView) 以配置您的 LottieAnimationView");
        }

        // The popup neither closes on outside touches nor lets them through. It stays open until
        // the background tap or the 60-second timer calls dismiss.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        bottomBgImage.setOnClickListener(this);
    }


    @Override
    public final void showPopupWindow() {
        // When isShowing() is true the count is not restarted, so a repeated call keeps the running timer.
        if (isShowing()) {
            return;
        }
        super.showPopupWindow();

        // Counting starts at 1 rather than 0. The first tick, one second later, makes it 2, so
        // RecordTimerTask reaches its cap of 60 on its 59th run.
        recordSeconds = 1;

        // Any timer left from an earlier show is removed before a new one is created, so two tasks
        // never tick the same count.
        mainHandler.removeCallbacks(recordTimer);
        AppLog.log("录音时长：" + recordSeconds);
        recordTimer = new RecordTimerTask(this);
        mainHandler.postDelayed(recordTimer, 1000);
    }

    /**
     * 根据手指位置切换取消/发送状态，抬起时结束录音
     *
     * @param event
     * @param rawX
     * @param rawY
     */
    public final void updateFingerPosition(MotionEvent event, float rawX, float rawY) {
        int action = event.getAction();
        // A finger above the cancel area's bottom edge (rawY smaller than getBottom) selects the
        // cancel state. Anything at or below that edge selects the send state. The state is
        // recomputed on every event, so sliding back down switches to send again.
        if (rawY < cslCancelLayout.getBottom()) {
            AppLog.log("initFingerLocation 进入 cslCancel X轴 区域 -> x:" + rawX + " y:" + rawY);
            AppLog.log("initFingerLocation 进入 cslCancel Y轴 区域 -> x:" + rawX + " y:" + rawY);
            fingerStateText.setText(R.string.string_mobo_release_cancel);
            cslCancelLayout.post(new PictureScanAndUiActions(13, this));
            // Lifting the finger in the cancel state stops the timer without ever passing
            // recordSeconds to onRecordComplete.
            if (action == MotionEvent.ACTION_UP) {
                cslCancelLayout.post(new androidx.core.widget.ProtocolPageAndUiActions(8, this));
                mainHandler.removeCallbacks(recordTimer);
                if (voiceListener == null) return;
                AiBoxVoiceButton voiceView = ((AiBoxVoiceButton) voiceListener);
                // The stop task is posted and isRecording is cleared only when RECORD_AUDIO is not
                // denied. If it is denied, the button is left as it was.
                if (voiceView.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED) {
                    //有权限
                    voiceView.getHandler().post(new androidx.core.widget.DanceRequestAndUiActions(8, voiceView));
                    voiceView.isRecording = false;
                }
            }
        } else {
            fingerStateText.setText(R.string.string_mobo_release_quiz);
            // The send state sets both tints to fixed colours on every event it handles.
            cslCancelLayout.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_black_333)));
            cancelImage.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_gray_979797)));
            // Lifting the finger in the send state stops the timer and reports the current count.
            // For example, lifting just after the third tick reports 4 (1 → 2 → 3 → 4).
            if (action == MotionEvent.ACTION_UP) {
                mainHandler.removeCallbacks(recordTimer);
                if (voiceListener == null) return;
                ((AiBoxVoiceButton) voiceListener).onRecordComplete(recordSeconds);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppLog.log("onTouchEvent pop voice widget action -> " + event.getAction());
        // Every touch that reaches the popup itself is consumed and only logged. Finger tracking
        // runs through updateFingerPosition instead.
        return true;
    }

    @Override
    public final void onClick(View v) {
        // Only the bottom background image closes the popup on click.
        if (v == bottomBgImage) {
            AppLog.log("点击了语音弹窗的背景");
            dismiss();
        }
    }
}
