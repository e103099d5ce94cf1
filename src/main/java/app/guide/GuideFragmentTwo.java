/*
 * Builds the guide step that hands off to page 3. createView binds a check group, typewriter text,
 * two Lottie views and a text view into a PrinterGuideBinding. initListener fades the second
 * Lottie view in over 300 ms and then the binding's fadeInView over another 300 ms. At 1500 ms
 * startAnimation fades the first Lottie view out over 300 ms, after which
 * GuideFragmentTwoEndListener hides it and starts printing, at about 1800 ms. When printing ends
 * the check group fades in over 1500 ms, and checking it forwards page 3 to
 * UserManage.onPayCallback.
 */
package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.picture.callback.AnimationEndAdapter;
import app.picture.callback.PositionListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;
import viewbindings.PrinterGuideBinding;
import views.ViewFinder;

import java.util.ArrayList;

public class GuideFragmentTwo extends BaseFragment<UserReporter> implements AiBoxGuideCheckRadioGroup.OnCheckedListener {
    /**
     * Null until createView finds all five required views; every listener here reads it.
     */
    public PrinterGuideBinding binding;
    /**
     * Main-looper handler created in initListener and used to delay the fade-out that leads to
     * printing.
     */
    public Handler handler;
    public static final int INITIAL_STATE = 0;

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558563, container, false);
        // 逐个查找必需的子视图，缺失时报告其资源 ID
        int id = 2131361816;
        // Lookups run in order with id set first, so the exception reports the earliest missing
        // view.
        AiBoxGuideCheckRadioGroup checkGroup = (AiBoxGuideCheckRadioGroup) ViewFinder.findChildViewById(2131361816, view);
        if (checkGroup != null) {
            id = 2131361830;
            AiBoxPrinterEditText printerText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361830, view);
            if (printerText != null) {
                id = 2131362667;
                LottieAnimationView firstLottie = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                if (firstLottie != null) {
                    id = 2131362674;
                    LottieAnimationView secondLottie = (LottieAnimationView) ViewFinder.findChildViewById(2131362674, view);
                    if (secondLottie != null) {
                        id = 2131363440;
                        TextView hintText = (TextView) ViewFinder.findChildViewById(2131363440, view);
                        if (hintText != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new PrinterGuideBinding(root, checkGroup, printerText, firstLottie, secondLottie, hintText);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; with everything but the text view found, id is
        // 2131363440.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
    @Override
    public void initListener() {
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance();
        new ArrayList<>();

        Animation animation = new AlphaAnimation(0f, 1f);
        // When this 300 ms fade-in ends, fadeInView gets its own 300 ms fade-in, so the two run
        // back to back over about 600 ms.
        animation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时淡入显示视图
                Animation animation1 = new AlphaAnimation(0f, 1f);
                animation1.setDuration(300);
                binding.fadeInView.setVisibility(View.VISIBLE);
                binding.fadeInView.startAnimation(animation1);
            }
        });
        animation.setDuration(300);
        // Made visible before the animation starts so the fade is drawn.
        binding.secondLottie.setVisibility(View.VISIBLE);
        binding.secondLottie.startAnimation(animation);
        binding.printerText.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrinting() {
            }
            @Override
            public void onPrintFinished() {
                binding.checkGroup.setVisibility(View.VISIBLE);
                Animation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1500);
                binding.checkGroup.startAnimation(animation);
            }
        });
        // The 1500 ms delay runs on the main looper, so the fade-out and the print it triggers
        // start on the UI thread.
        handler.postDelayed(()->{
            startAnimation();
        },1500);
        binding.checkGroup.setOnCheckedListener(this);
    }

    /**
     * ViewPropertyAnimator starts by itself on the next frame, so no start call is needed and the
     * listener set last is still in place; its end callback hides the Lottie view and begins
     * printing.
     */
    private void startAnimation() {
        // 淡出动画，结束后隐藏并开始打印
        binding.firstLottie.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new GuideFragmentTwoEndListener(this));
    }

    @Override
    public void onChecked() {
        PositionListener onPayCallback = UserManage.onPayCallback;
        // Without a registered callback the check does nothing.
        if (onPayCallback != null) {
            onPayCallback.onPageSelected(3);
        }

    }
}
