/*
 * Intro guide page binding three printer text views, a scroll view, a bottom bar, a loading
 * animation, two next buttons and a video view. initView reports activation, and initListener
 * reports a funnel event. 1500 ms after initListener, the loading animation is hidden and the
 * first text starts printing. Each text's finish callback scrolls to the bottom and starts the
 * next text, and the third text's callback fades in the bottom bar. Each onResume reloads,
 * restarts and mutes the looping remote video. Both next buttons pass page index 4 to the shared
 * pay callback when one is set.
 */
package app.guide;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.VideoIntroBinding;
import views.ViewFinder;

public class VideoIntroFragment extends BaseFragment<UserReporter> {
    /**
     * Main-looper handler created in initListener for the delayed first print.
     */
    public Handler handler;
    /**
     * Copied from the binding in initListener so the nested print callbacks can scroll to the
     * bottom after each text.
     */
    public NestedScrollView scrollView;


    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }
    @Override
    public final void initView() {
        // Logs, then reports activation through UserReporter's companion with the host activity.
        AppLog.info("tester 激活上报");
        getPresenter();
        UserReporter.Companion.reportActivation(fragmentActivity, true);
    }

    @Override
    public final void initData() {
    }

    /**
     * Filled by createView and read by onResume, initListener and onClick, so the view must be
     * created first.
     */
    public VideoIntroBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, this call does not add the view to container; the root is
        // returned to the caller.
        View view = inflater.inflate(2131558560, container, false);
        // id always holds the id being looked up, so the error message names the first missing
        // view.
        int id = 2131361820;
        AiBoxPrinterEditText printText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361820, view);
        if (printText != null) {
            id = 2131361821;
            AiBoxPrinterEditText printText1 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361821, view);
            if (printText1 != null) {
                id = 2131361822;
                AiBoxPrinterEditText printText2 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361822, view);
                if (printText2 != null) {
                    id = 2131361941;
                    // These views are only checked for presence and are not kept in the binding,
                    // but a missing one still stops creation.
                    if ((AiRobotImageView) ViewFinder.findChildViewById(2131361941, view) != null) {
                        id = 2131362023;
                        if ((CardView) ViewFinder.findChildViewById(2131362023, view) != null) {
                            id = 2131362614;
                            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(2131362614, view);
                            if (bottomLayout != null) {
                                id = 2131362667;
                                LottieAnimationView loadingAnimation =
                                        (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                                if (loadingAnimation != null) {
                                    id = 2131362756;
                                    NestedScrollView nestedScrollView =
                                            (NestedScrollView) ViewFinder.findChildViewById(2131362756, view);
                                    if (nestedScrollView != null) {
                                        id = 2131363243;
                                        TextView nextButton = (TextView) ViewFinder.findChildViewById(2131363243, view);
                                        if (nextButton != null) {
                                            id = 2131363362;
                                            TextView bottomNextButton =
                                                    (TextView) ViewFinder.findChildViewById(2131363362, view);
                                            if (bottomNextButton != null) {
                                                id = 2131363440;
                                                if ((TextView) ViewFinder.findChildViewById(2131363440, view) != null) {
                                                    id = 2131363548;
                                                    VideoView videoView =
                                                            (VideoView) ViewFinder.findChildViewById(2131363548, view);
                                                    if (videoView != null) {
                                                        // Every lookup succeeded; the layout's root must be
                                                        // a ConstraintLayout for this cast.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new VideoIntroBinding(root, printText, printText1,
                                                                printText2, bottomLayout, loadingAnimation,
                                                                nestedScrollView, nextButton, bottomNextButton,
                                                                videoView, 0);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the video view is missing, every earlier check passed and id was last set
        // just before that lookup, so its resource name appears in the NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume sets the video source, starts playback, and installs fresh prepared and
        // completion listeners, so the video mutes on prepare and loops on completion each time
        // the page returns.
        AppLog.debug("devuser 重新进入");
        ((VideoView) binding.videoView).setVideoURI(Uri.parse("https://cdn.example/aibox/inrto_video/v2v_intro.mp4"));
        ((VideoView) binding.videoView).start();
        ((VideoView) binding.videoView).setOnPreparedListener(new MutedPreparedListener());
        ((VideoView) binding.videoView).setOnCompletionListener(new VideoCompletionListener(this));
    }
    @Override
    public final void initListener() {
        // 初始化Handler
        handler = new Handler(Looper.getMainLooper());

        // Reports a funnel event through the shared CountManager instance once per initListener
        // call.
        CountManager.getInstance().reportFunnelEvent(4, CountManager.FUNNEL_ID_1678);

        scrollView = binding.scrollView;
        int attributionAdType = UserManage.getUserBean().attributionAdType;
        ((AiBoxPrinterEditText) binding.firstPrintText).setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            // Prints are chained: finishing the first text installs the second's callback and
            // starts it, and the second does the same for the third.
            @Override
            public void onPrintFinished() {

                // Scrolling to the bottom after each text keeps the newest printed text in view.
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                ((AiBoxPrinterEditText) binding.secondPrintText).setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                    @Override
                    public void onPrintFinished() {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        ((AiBoxPrinterEditText) binding.thirdPrintText).setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                            @Override
                            public void onPrintFinished() {

                                // The chain ends here: after the last scroll, the bottom bar is
                                // shown and faded in, and nothing else is started.
                                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);

                                // 显示LinearLayout
                                binding.bottomLayout.setVisibility(View.VISIBLE);

                                // 创建淡入动画
                                Animation fadeInAnimationBottom = new AlphaAnimation(0.0f, 1.0f);
                                // 设置动画时长为 1500 毫秒
                                long ANIMATION_FRAME_DURATION = 1500;
                                fadeInAnimationBottom.setDuration(ANIMATION_FRAME_DURATION);
                                // 设置动画结束后保持效果
                                fadeInAnimationBottom.setFillAfter(true);
                                // 开始执行淡入动画
                                binding.bottomLayout.startAnimation(fadeInAnimationBottom);

                            }

                            @Override
                            public void onPrinting() {

                            }
                        });
                        ((AiBoxPrinterEditText) binding.thirdPrintText).startPrint();
                    }

                    @Override
                    public void onPrinting() {

                    }
                });
                ((AiBoxPrinterEditText) binding.secondPrintText).startPrint();
            }

            @Override
            public void onPrinting() {

            }
        });
        // 延迟runnable的执行
        long DELAY_FRAME_DURATION = 1500;
        // Starts the chain 1500 ms after the listeners are set, on the main thread;
        // VideoFadeListener performs the same three steps.
        handler.postDelayed(() -> {
            ((LottieAnimationView) binding.loadingAnimation).cancelAnimation();
            ((LottieAnimationView) binding.loadingAnimation).setVisibility(View.GONE);
            ((AiBoxPrinterEditText) binding.firstPrintText).startPrint();
        }, DELAY_FRAME_DURATION);
        // Both buttons route to onClick and lead to the same action.
        binding.nextButton.setOnClickListener(this);
        binding.bottomNextButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Both buttons forward page index 4 to the static pay callback only when it is registered;
        // clicks on any other view are ignored.
        if(v==binding.nextButton){
            if (UserManage.onPayCallback != null){
                UserManage.onPayCallback.onPageSelected(4);
            }
        }else if(v==binding.bottomNextButton){
            if (UserManage.onPayCallback != null){
                UserManage.onPayCallback.onPageSelected(4);
            }
        }
    }

    public final static int DEFAULT_INDEX = 0;
}
