/*
 * Guide page with the same views and flow as PrintCheckFragment but inflated from its own layout
 * id. createView fills a PrintCheckBinding, and initListener waits 1500 ms on the main thread
 * before hiding the loading animation and starting the print. When printing finishes the options
 * area fades in, followed by the bottom bar. Check box changes are tracked in selectedText. Next
 * passes page index 3 to the shared pay callback when one is registered, and skip opens
 * GuideAiStartActivity and finishes the host activity.
 */
package app.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.ui.guide.GuideAiStartActivity;

import app.picture.callback.AnimationEndAdapter;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.PrintCheckBinding;
import views.ViewFinder;

public class PrintGuideFragment extends BaseFragment<UserReporter> implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Newline-separated labels of the checked boxes; it is allocated in initListener, so it is
     * null until then.
     */
    public StringBuilder selectedText;
    /**
     * Created on the main looper in initListener and used only for the delayed first print.
     */
    public Handler handler;
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }
    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    /**
     * Assigned in createView and read by every listener, so createView must run before
     * initListener.
     */
    public PrintCheckBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to container; the caller receives the root.
        View view = inflater.inflate(2131558561, container, false);
        // id tracks the lookup in progress, so the failure message names the first missing view.
        int id = 2131361825;
        AiBoxPrinterEditText printerText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(2131361825, view);
        if (printerText != null) {
            id = 2131362032;
            CheckBox firstOption = (CheckBox) ViewFinder.findChildViewById(2131362032, view);
            if (firstOption != null) {
                id = 2131362042;
                CheckBox secondOption = (CheckBox) ViewFinder.findChildViewById(2131362042, view);
                if (secondOption != null) {
                    id = 2131362043;
                    CheckBox thirdOption = (CheckBox) ViewFinder.findChildViewById(2131362043, view);
                    if (thirdOption != null) {
                        id = 2131362092;
                        ConstraintLayout optionsLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362092, view);
                        if (optionsLayout != null) {
                            id = 2131362614;
                            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(2131362614, view);
                            if (bottomLayout != null) {
                                id = 2131362667;
                                LottieAnimationView loadingAnimation =
                                        (LottieAnimationView) ViewFinder.findChildViewById(2131362667, view);
                                if (loadingAnimation != null) {
                                    id = 2131363243;
                                    TextView nextButton = (TextView) ViewFinder.findChildViewById(2131363243, view);
                                    if (nextButton != null) {
                                        id = 2131363362;
                                        TextView skipButton = (TextView) ViewFinder.findChildViewById(2131363362, view);
                                        if (skipButton != null) {
                                            // Reached only when all nine child views were found;
                                            // the root must be a ConstraintLayout for this cast.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new PrintCheckBinding(root, printerText, firstOption, secondOption,
                                                    thirdOption, optionsLayout, bottomLayout, loadingAnimation,
                                                    nextButton, skipButton);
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
        // For example, if the skip button is absent, id holds the value assigned just before its
        // lookup, and that resource name is reported in the NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initListener() {
        // 初始化Handler
        handler = new Handler(Looper.getMainLooper());
        // The callback is set before the print is started, so the finish event is handled by this
        // listener.
        binding.printerText.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrintFinished() {
                // 创建淡入动画
                Animation  fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                // The second animation is built now but only started when the first one ends,
                // giving two back-to-back 1500 ms fades.
                AlphaAnimation fadeInAlpha = new AlphaAnimation(0.0f, 1.0f);
                // 设置动画时长为 1500 毫秒
                long ANIMATION_FRAME_DURATION = 1500;
                fadeInAnimation.setDuration(ANIMATION_FRAME_DURATION);
                fadeInAlpha.setDuration(ANIMATION_FRAME_DURATION);
                // 设置动画结束后保持效果
                fadeInAnimation.setFillAfter(true);
                fadeInAlpha.setFillAfter(true);

                // 设置淡入动画的监听器，在动画结束后启动第二个淡入动画
                fadeInAnimation.setAnimationListener(new AnimationEndAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 启动第二个淡入动画
                        fragmentActivity.runOnUiThread(()->{
                            // The bottom bar is made visible before its fade, and the work runs
                            // through the host activity's runOnUiThread.
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                            binding.bottomLayout.startAnimation(fadeInAlpha);
                        });
                    }
                });

                // 设置动画起始状态并开始动画
                binding.optionsLayout.setVisibility(View.VISIBLE);
                // Made visible before animating so the options area shows while its alpha goes
                // from 0 to 1.
                binding.optionsLayout.startAnimation(fadeInAnimation);
            }

            @Override
            public void onPrinting() {

            }
        });
        // 延迟runnable的执行
        long DELAY_FRAME_DURATION = 1500;
        // After 1500 ms on the main thread this cancels and hides the loading animation, then
        // starts the print, the same steps as PrintGuideAnimationListener.
        handler.postDelayed(() -> {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.printerText.startPrint();

        }, DELAY_FRAME_DURATION);

        // Every check box shares onCheckedChanged; the order of registration does not matter.
        binding.firstOption.setOnCheckedChangeListener(this);
        binding.thirdOption.setOnCheckedChangeListener(this);
        binding.secondOption.setOnCheckedChangeListener(this);
        selectedText = new StringBuilder();
        // Both buttons go to onClick, which compares the clicked view by identity.
        binding.nextButton.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
    }
    /**
     * Checking a box appends "label\n" to selectedText. Unchecking it removes the first place
     * where the label text occurs, together with its trailing newline.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String text = buttonView.getText().toString();
        if (isChecked) {
            selectedText.append(text).append("\n");
        } else {
            // Example: with A and B checked the buffer is "A", newline, "B", newline; unchecking A
            // gives start 0 and end 2, leaving "B" and its newline.
            int startIndex = selectedText.indexOf(text);
            int endIndex = startIndex + text.length() + 1;
            selectedText.delete(startIndex, endIndex);
        }
    }


    @Override
    public final void onClick(View v) {
        // Throws when v is null.
        Intrinsics.checkNotNullParameter(v, "v");
        if(v==binding.nextButton){
            // The static pay callback may be unset; next only forwards page index 3 when it
            // exists.
            if (UserManage.onPayCallback != null){
                UserManage.onPayCallback.onPageSelected(3);
            }
        }else if(v==binding.skipButton){
            // Skip starts GuideAiStartActivity and finishes the host activity, leaving the guide.
            fragmentActivity.startActivity(new Intent(fragmentActivity, GuideAiStartActivity.class));
            fragmentActivity.finish();
        }
    }
    public static final int DEFAULT_INDEX = 0;
}
