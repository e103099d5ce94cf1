/*
 * Builds the first guide page and runs its opening animations. createView inflates the layout,
 * checks that every required child exists and stores them in the binding; initView then registers
 * this fragment for option-group changes, and initListener creates the main handler and schedules
 * the reveals. The guide Lottie view fades in over 300 ms and, when that ends, fades in again over
 * another 300 ms, while 1500 ms after initListener the option group appears with a 1500 ms
 * fade-in. Clicks on the first or second text select page 2 through the static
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import guidebindings.GuideFragmentOneBinding;
import views.ViewFinder;

public class GuideFragmentOne extends BaseFragment<UserReporter> implements RadioGroup.OnCheckedChangeListener,AiBoxGuideCheckRadioGroup.OnCheckedListener {
    /**
     * Assigned only when createView finds every required view; initView, initListener and onClick
     * all read it.
     */
    public GuideFragmentOneBinding binding;

    public static final int INITIAL_STATE = 0;
    /**
     * Created in initListener; onChecked posts through it, so initListener must have run before
     * any check arrives.
     */
    public Handler handler;
    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }
    @Override
    public void onChecked() {
        // The delayed work runs 50 ms later on the main looper.
        handler.postDelayed(() -> {
            int attributionAdType = UserManage.getUserBean().attributionAdType;
        }, 50);
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558568, container, false);
        // 逐个查找必需的子视图，缺失时报告其资源 ID
        int id = 2131361826;
        // Each step records its id before searching, so the exception below reports the first view
        // that was missing.
        AiBoxPrinterEditText printerText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361826, view);
        if (printerText != null) {
            id = 2131361827;
            AiBoxPrinterEditText secondPrinterText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361827, view);
            if (secondPrinterText != null) {
                id = 2131362623;
                LinearLayout optionLayout = (LinearLayout) ViewFinder.findChildViewById(2131362623, view);
                if (optionLayout != null) {
                    id = 2131362667;
                    LottieAnimationView firstLottie = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                    if (firstLottie != null) {
                        id = 2131362674;
                        LottieAnimationView guideLottie = (LottieAnimationView) ViewFinder.findChildViewById(2131362674, view);
                        if (guideLottie != null) {
                            id = 2131362847;
                            AiBoxGuideCheckRadioGroup checkGroup = (AiBoxGuideCheckRadioGroup) ViewFinder.findChildViewById(2131362847, view);
                            if (checkGroup != null) {
                                id = 2131362853;
                                RadioButton optionButton = (RadioButton) ViewFinder.findChildViewById(2131362853, view);
                                if (optionButton != null) {
                                    id = 2131362857;
                                    // This radio button must be present, but it is only checked
                                    // for and is not handed to the binding.
                                    if ((RadioButton) ViewFinder.findChildViewById(2131362857, view) != null) {
                                        id = 2131362909;
                                        RadioGroup optionGroup = (RadioGroup) ViewFinder.findChildViewById(2131362909, view);
                                        if (optionGroup != null) {
                                            id = 2131363305;
                                            TextView firstText = (TextView) ViewFinder.findChildViewById(2131363305, view);
                                            if (firstText != null) {
                                                id = 2131363309;
                                                TextView secondText = (TextView) ViewFinder.findChildViewById(2131363309, view);
                                                if (secondText != null) {
                                                    id = 2131363440;
                                                    TextView thirdText = (TextView) ViewFinder.findChildViewById(2131363440, view);
                                                    if (thirdText != null) {
                                                        // The inflated root must be a ConstraintLayout for
                                                        // this cast and for the binding.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new GuideFragmentOneBinding(root, printerText, secondPrinterText, optionLayout, firstLottie, guideLottie,
                                                                checkGroup, optionButton, optionGroup, firstText, secondText, thirdText);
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
        // id holds the lookup that failed: if everything up to the option group was found but the
        // first text was not, it is 2131363305.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // initView reads binding, so createView must have returned before it is called.
        binding.optionGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {
        handler = new Handler(Looper.getMainLooper());
        int attributionAdType = UserManage.getUserBean().attributionAdType;
        // 创建渐入动画（从完全透明到完全显示）
        Animation fadeOutAnimation = new AlphaAnimation(0f, 1f); // 从 0% -> 100%
        // When the first 300 ms fade ends, a second 300 ms fade-in starts on the same Lottie view,
        // so its entrance lasts about 600 ms in all.
        fadeOutAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时再次淡入显示
                Animation animation1 = new AlphaAnimation(0f, 1f);
                animation1.setDuration(300);
                binding.guideLottie.setVisibility(View.VISIBLE);
                binding.guideLottie.startAnimation(animation1);
            }
        });
        fadeOutAnimation.setDuration(300); // 动画持续时间300毫秒

        // The view is made visible before the animation starts so the fade is actually drawn.
        binding.guideLottie.setVisibility(View.VISIBLE);
        binding.guideLottie.startAnimation(fadeOutAnimation);
        // Both print callbacks are empty, so this page takes no action when its typewriter text
        // finishes.
        binding.printerText.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrintFinished() {
            }

            @Override
            public void onPrinting() {

            }
        });
        // At 1500 ms the option group is shown and fades in over 1500 ms, so it is fully visible
        // about 3000 ms after initListener runs.
        handler.postDelayed(()->{
            binding.optionGroup.setVisibility(View.VISIBLE);
            Animation fadeInAnimation1 = new AlphaAnimation(0f, 1f);
            fadeInAnimation1.setDuration(1500);
            binding.optionGroup.startAnimation(fadeInAnimation1);
        },1500);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.optionButton.getId();
    }
    @Override
    public void onClick(View v) {
        // Only the first and second texts lead onward; clicks on the third text or any other view
        // fall through.
        if (v == binding.firstText || v == binding.secondText) {
            PositionListener onPayCallback = UserManage.onPayCallback;
            // Without a registered callback the click does nothing.
            if (onPayCallback != null) {
                CountManager.getInstance();
                onPayCallback.onPageSelected(2);
            }
        }
    }
}
