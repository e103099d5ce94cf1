/*
 * Shows a popup that plays a looping video, runs a countdown, then leads the user through copying
 * their user code and contacting support. onViewCreated binds the views, hides the hint, user code
 * and guide finger, starts the finger's pulse animator and starts the video. When the player
 * reports play state 3, showCountdown counts down through handler. At zero it reveals the hint and
 * user code and gives the button its copy label. onClick then treats the button's text as a
 * two-step state (copy, then dismiss and notify listener), and dismiss releases the video and
 * stops the pulse.
 */
package com.fentedex.baselib.pop;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AnimatorHolder;
import com.fentedex.baselib.utils.ScaleAnimatorListener;

import razerdp.basepopup.BasePopupWindow;

import app.popup.listener.TeachRunnable;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class PopKFTeach extends BasePopupWindow implements View.OnClickListener {

    /**
     * Its current text doubles as the popup's step marker, because onClick compares it to the copy
     * and contact labels. A change to either label must be made in showCountdown and onClick
     * together.
     */
    public TextView button;
    public TextView hintText;
    public TextView userCodeText;
    public VideoView videoView;
    public ImageView closeButton;
    public ImageView guideFinger;
    /**
     * Created in onViewCreated, so it is null until the content view exists; showCountdown posts
     * its one-second steps here.
     */
    public Handler handler;
    public AnimatorHolder pulseHelper;
    public LottieAnimationView loadingView;
    /**
     * May be null; onClick checks it before calling onContactService.
     */
    public KfTeachListener listener;


    public PopKFTeach(Context context, KfTeachListener listener) {
        super(context);
        this.listener = listener;
        setOutSideTouchable(true);
        setOutSideDismiss(true);
        // Runs onViewCreated through BasePopupWindow, so the view fields are set by the time the
        // constructor returns.
        setContentView(onCreateContentView());
    }


    /**
     * Called when the user taps the contact label, after the popup has already been dismissed.
     */
    public interface KfTeachListener {
        void onContactService();
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_kf_teach);
    }


    @Override
    public final void onViewCreated(View view) {
        this.handler = new Handler();
        this.pulseHelper = new AnimatorHolder();
        closeButton = view.findViewById(R.id.img_close);
        videoView = view.findViewById(R.id.v_video_play);
        button = view.findViewById(R.id.tv_btn);
        hintText = view.findViewById(R.id.tv_hint_content);
        userCodeText = view.findViewById(R.id.tv_user_code);
        loadingView = view.findViewById(R.id.lottie_loading);
        guideFinger = view.findViewById(R.id.img_guide_finger);

        button.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Stays hidden until the countdown reaches zero.
        this.hintText.setVisibility(View.GONE);
        // the user code that the copy button copies, shown once the video is watched
        userCodeText.setText("用户ID：" + UserManage.getUserCode("PersonalCenterActivity"));
        userCodeText.setVisibility(View.GONE);
        guideFinger.setVisibility(View.GONE);


        // endless pulse of the guide finger
        pulseHelper.animator = ValueAnimator.ofFloat(0.8F, 1.0F, 0.8F);
        // The values 0.8, 1.0, 0.8 over 1000 ms make one pulse per second. A repeat count of -1 is
        // ValueAnimator.INFINITE, so it keeps running until dismiss cancels it.
        pulseHelper.animator.setDuration(1000L);
        pulseHelper.animator.setRepeatCount(-1);
        pulseHelper.animator.setInterpolator(new LinearInterpolator());
        pulseHelper.animator.addUpdateListener(new ScaleAnimatorListener(guideFinger));
        pulseHelper.animator.start();


        //播放视频
        videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 3: playing
                if (playState == 3) {
                    // Each time state 3 is reported, the loading animation is stopped and a new
                    // countdown from 3 starts.
                    button.setBackground(AppContextHolder.getContext().getDrawable(R.drawable.shape_corner_solid_464646_22dp));
                    loadingView.setVisibility(View.GONE);
                    loadingView.cancelAnimation();
                    showCountdown(PopKFTeach.this, 3);
                }

            }
        });
        videoView.setScreenScaleType(5);
        videoView.setUrl("https://media.example/aibox/Support/talrevia.mp4");
        // Looping keeps the video playing through the countdown and afterwards.
        videoView.setLooping(true);
        videoView.start();
    }


    /**
     * For count > 0 it shows the count in the button and posts a TeachRunnable carrying count - 1
     * after 1000 ms. For count <= 0 it switches the popup to its copy step. Starting at 3, the
     * button shows 3 and a runnable with 2 is posted one second later.
     */
    public static void showCountdown(PopKFTeach popKFTeach, int count) {
        AppLog.log("wdc watchVideo_second=" + count);
        if (count <= 0) {
            popKFTeach.hintText.setVisibility(View.VISIBLE);
            popKFTeach.hintText.setText("点击下方按钮\n复制【用户ID】");
            popKFTeach.userCodeText.setVisibility(View.VISIBLE);
            popKFTeach.button.setBackground(AppContextHolder.getContext().getDrawable(R.drawable.selector_born_video_3160fa_b140ea_enabled_6dp));
            // This exact text is what onClick matches in order to perform the copy.
            popKFTeach.button.setText("复制用户ID");
        } else {
            popKFTeach.button.setText("请仔细观看视频  " + count);
            popKFTeach.handler.postDelayed(new TeachRunnable(popKFTeach, count - 1), 1000L);
        }
    }


    @Override
    public final void dismiss() {
        super.dismiss();
        videoView.pause();
        videoView.release();
        AnimatorHolder pulseHelper = this.pulseHelper;
        if (pulseHelper != null) {
            ValueAnimator animator = pulseHelper.animator;
            if (animator != null && animator.isRunning()) {
                // Cancelling ends the infinite repeat set up in onViewCreated; the null and
                // running checks limit cancel to a live animator.
                pulseHelper.animator.cancel();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == button) {
            // The text is read once, so the label set by the copy branch cannot also match the
            // contact check in the same click. During the countdown the text matches neither
            // label, and the tap does nothing.
            String buttonText = button.getText().toString();
            if ("复制用户ID".equals(buttonText)) {
                hintText.setText("点击下方按钮，联系客服\n并发送【用户ID】");
                button.setText("点击此处，联系客服");
                guideFinger.setVisibility(View.VISIBLE);
                String userCode = UserManage.getUserCode("PersonalCenterActivity");
                ClipboardManager clipboardManager = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The code is fetched again from UserManage rather than read from userCodeText,
                // whose text carries a label prefix.
                ClipData clipData = ClipData.newPlainText("translate", userCode);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(AppContextHolder.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
            if ("点击此处，联系客服".equals(buttonText)) {
                // dismiss runs before the callback, so the video is already released when the
                // listener acts.
                dismiss();
                if (listener != null) {
                    listener.onContactService();
                }
            }
        }
        if (v == closeButton) {
            dismiss();

        }

    }
}
