/*
 * Runs an intro page that plays a video, fades out a Lottie animation after 1.5 seconds, types
 * three text blocks one after another while scrolling to the bottom after each, and finally fades
 * in a bottom area holding two pay buttons. Views are bound in createView, the bottom area is
 * hidden in initView, and initListener builds the typing chain. initListener also posts an
 * ActionRunnable whose fade-end LottieEndListener starts the first text. Each text's finish
 * callback registers the next text's callback before starting it, and both pay buttons hand off to
 * a shared pay callback in UserManage.
 */
package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.baselib.widgets.TalreViaVideoView;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import bindings.VideoIntroBinding;
import views.ViewFinder;

public class IntroFragment extends BaseFragment<UserReporter> {
    public VideoIntroBinding binding;
    public static final int DEFAULT_MODE = 0;
    /**
     * Created on the main looper in initListener and null before that, so anything posted through
     * it must come after initListener.
     */
    public Handler handler;
    //用于滑到页面底部
    public NestedScrollView scrollView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558567, container, false);
        // 逐个查找必需的控件，缺失时抛出异常
        int id = 2131361820;
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names exactly that view. For example, if the Lottie view is absent, id
        // is the value set just before that lookup.
        AiBoxPrinterEditText txt1 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361820, view);
        if (txt1 != null) {
            id = 2131361821;
            AiBoxPrinterEditText txt3 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361821, view);
            if (txt3 != null) {
                id = 2131361822;
                AiBoxPrinterEditText txt2 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361822, view);
                if (txt2 != null) {
                    id = 2131361941;
                    // The robot image, the card view and one text view are checked for presence
                    // only; they are not passed into the binding.
                    if ((AiRobotImageView) ViewFinder.findChildViewById(2131361941, view) != null) {
                        id = 2131362023;
                        if ((CardView) ViewFinder.findChildViewById(2131362023, view) != null) {
                            id = 2131362614;
                            LinearLayout ctlBottom = (LinearLayout) ViewFinder.findChildViewById(2131362614, view);
                            if (ctlBottom != null) {
                                id = 2131362667;
                                LottieAnimationView lottieAnim = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                                if (lottieAnim != null) {
                                    id = 2131362756;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(2131362756, view);
                                    if (nestedScrollView != null) {
                                        id = 2131363243;
                                        TextView btnToPay = (TextView) ViewFinder.findChildViewById(2131363243, view);
                                        if (btnToPay != null) {
                                            id = 2131363362;
                                            TextView btnbottomToPay = (TextView) ViewFinder.findChildViewById(2131363362, view);
                                            if (btnbottomToPay != null) {
                                                id = 2131363440;
                                                if ((TextView) ViewFinder.findChildViewById(2131363440, view) != null) {
                                                    id = 2131363548;
                                                    TalreViaVideoView videoView = (TalreViaVideoView) ViewFinder.findChildViewById(2131363548, view);
                                                    if (videoView != null) {
                                                        // The inflated root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new VideoIntroBinding(root, txt1, txt3, txt2, ctlBottom, lottieAnim,
                                                                nestedScrollView, btnToPay, btnbottomToPay, videoView, 1);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public void initView() {
        AppLog.info("kbt 激活上报");
        prepareView();
        // Reports activation with the host activity and a true flag each time initView runs.
        UserReporter.Companion.reportActivation(fragmentActivity, true);
    }

    @Override
    public void initListener() {
        //创建主线程handler
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance().reportFunnelEvent(3, CountManager.FUNNEL_ID_1678);
        // Cached so the nested callbacks can scroll without going back through the binding.
        scrollView = binding.scrollView;
        int attributionAdType = UserManage.getUserBean().attributionAdType;

        /*
            本页逻辑处理
            1.进入页面1.5秒后，动画淡出，文本1开始打字机效果
            2.文本1打字机效果结束后，滑到底部，显示文本2打字机效果
            3.文本2打字机效果结束后，滑到底部，显示文本3打字机效果
            4.文本3打字机效果结束后，滑到底部，渐显底部区域
         */
        binding.txt1.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrintFinished() {
                // Scrolls to the bottom so the next text, which starts printing right after, comes
                // into view.
                scrollView.fullScroll(View.FOCUS_DOWN);
                // Each next callback is registered before its startPrint, so a finished print
                // cannot miss its callback. The order is therefore txt1, txt2, txt3, then the
                // bottom area.
                binding.txt2.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                    @Override
                    public void onPrintFinished() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                        binding.txt3.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                            @Override
                            public void onPrintFinished() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                // Made visible before the fade starts, because prepareView left it
                                // INVISIBLE and the animation would not show otherwise.
                                binding.ctlBottom.setVisibility(View.VISIBLE);
                                //透明动画
                                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                                animation.setDuration(1500); // 持续时间
                                animation.setFillAfter(true); // 动画结束后保持状态
                                // 启动动画
                                binding.ctlBottom.startAnimation(animation);
                            }

                            @Override
                            public void onPrinting() {

                            }
                        });
                        binding.txt3.startPrint();
                    }

                    @Override
                    public void onPrinting() {

                    }
                });
                binding.txt2.startPrint();
            }

            @Override
            public void onPrinting() {

            }
        });
        // After 1.5 s on the main thread, type 0 fades the Lottie view out over 200 ms. Its end
        // listener then starts txt1, so the first text begins about 1.7 s after setup.
        handler.postDelayed(new ActionRunnable(0, this), 1500);
        // Both pay buttons share this fragment as their click listener, and onClick tells them
        // apart by identity.
        binding.btnToPay.setOnClickListener(this);
        binding.btnbottomToPay.setOnClickListener(this);
    }

    /**
     * Start state of the page: the bottom area stays hidden until the last text is printed, when
     * it fades in.
     */
    public final void prepareView() {
        // INVISIBLE rather than GONE keeps the area's space in the layout, so showing it later
        // does not change the layout's size.
        binding.ctlBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to the page restarts the intro video and shows its
        // first-frame image again.
        super.onResume();
        AppLog.debug("jsmith 重新进入");
        //重新播放视频
        TalreViaVideoView.Companion.playVideo(binding.videoView, "https://media.example/aibox/TalreViaPlus/Intro/Photo_Intro.mp4");
        TalreViaVideoView videoView = binding.videoView;
        Integer placeholder = 2131755233;
        // 显示首帧占位图
        videoView.getImgFirstFrame().setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImageComparable(videoView.getContext(), videoView.getImgFirstFrame(), placeholder);
    }

    @Override
    public void onClick(View v) {
        // Both buttons make the same call; when UserManage.onPayCallback is null, a click does
        // nothing.
        if (v == binding.btnToPay) {
            if (UserManage.onPayCallback != null) UserManage.onPayCallback.onPageSelected(3);
        } else if (v == binding.btnbottomToPay) {
            if (UserManage.onPayCallback != null) UserManage.onPayCallback.onPageSelected(3);
        }
    }
}
