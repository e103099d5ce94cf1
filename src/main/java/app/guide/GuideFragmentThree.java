/*
 * Builds another guide step shaped like GuideFragmentFour: createView inflates its own layout and
 * binds a check group, typewriter text and Lottie view into a GuideFragmentFourBinding, passing 3
 * where that fragment passes 5. initListener creates the main handler, starts printing after 1500
 * ms and, when printing finishes, fades the check group in over 1500 ms. Checking it forwards page
 * 2 to the static UserManage.onPayCallback. createView must run first because everything after it
 * reads the stored binding.
 */
package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.picture.callback.PositionListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;
import v4.GuideFragmentFourBinding;
import views.ViewFinder;

public class GuideFragmentThree extends BaseFragment<UserReporter> implements AiBoxGuideCheckRadioGroup.OnCheckedListener {
    /**
     * Set in createView once all three required views are found; null before that.
     */
    public GuideFragmentFourBinding binding;
    /**
     * Main-looper handler created in initListener for the delayed print start.
     */
    public Handler handler;
    public static final int INITIAL_STATE = 0;

    @Override
    public UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558557, container, false);
        // 逐个查找必需的子视图，缺失时报告其资源 ID
        int id = 2131361815;
        // id is updated before each lookup so the exception below names the first view not found.
        AiBoxGuideCheckRadioGroup checkGroup = (AiBoxGuideCheckRadioGroup) ViewFinder.findChildViewById(2131361815, view);
        if (checkGroup != null) {
            id = 2131361818;
            AiBoxPrinterEditText printerText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361818, view);
            if (printerText != null) {
                id = 2131362667;
                LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                if (lottieView != null) {
                    binding = new GuideFragmentFourBinding((ConstraintLayout) view, checkGroup, printerText, lottieView, 3);
                    return binding.rootView;
                }
            }
        }
        // Reached only when a lookup returned null; with the check group found but the Lottie view
        // missing, id is 2131362667.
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
        // Registered before the delayed print is posted, so the reveal is wired up before typing
        // can finish.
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
        // Printing begins 1500 ms after initListener; the check group then appears only after the
        // whole text has been typed.
        handler.postDelayed(()->{
            startAnimation();
        },1500);
        binding.checkGroup.setOnCheckedListener(this);
    }
    private void startAnimation() {
        // 开始打印
        binding.printerText.startPrint();
    }

    @Override
    public void onChecked() {
        // If no callback is registered the check is ignored.
        PositionListener onPayCallback = UserManage.onPayCallback;
        if (onPayCallback != null) {
            onPayCallback.onPageSelected(2);
        }
    }
}
