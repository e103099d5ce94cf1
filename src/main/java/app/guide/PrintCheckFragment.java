/*
 * Guide page that binds a layout holding a printer text view, three check boxes, an options area,
 * a bottom bar, a loading animation, and next and skip buttons. After initListener, a main-thread
 * delay of 1500 ms hides the loading animation and starts printing. When printing ends the options
 * area fades in, and when that fade ends the bottom bar fades in. Check box changes collect
 * newline-separated labels in selectedText. Next passes page index 3 to the shared pay callback if
 * one is set; skip opens GuideAiStartActivity and finishes the host activity.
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
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.ui.guide.GuideAiStartActivity;

import app.picture.callback.AnimationEndAdapter;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.PrintCheckBinding;
import views.ViewFinder;

public class PrintCheckFragment extends BaseFragment<UserReporter> implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Main-looper handler created in initListener and used for the delayed start of printing.
     */
    public Handler handler;
    /**
     * Labels of the checked boxes, each followed by a newline; it is created in initListener, so
     * check changes are only handled after that call.
     */
    public StringBuilder selectedText;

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
     * Set by createView; every other method reaches views through it, so createView must run
     * first.
     */
    public PrintCheckBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, this call does not add the view to container.
        View view = inflater.inflate(2131558562, container, false);
        // id always holds the resource id of the lookup in progress, so the exception below can
        // name the first view that was missing.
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
                                            // All nine lookups succeeded; the root is cast to
                                            // ConstraintLayout, so the layout's root must be of
                                            // that type.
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
        // Reached only when a lookup returned null. For example, if the third check box is absent,
        // id still holds the value set just before that lookup, and its resource name goes into
        // the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initListener() {
        // 初始化Handler
        handler = new Handler(Looper.getMainLooper());
        // The print callback is registered before the delayed startPrint below, so the finish
        // event arrives after this listener is in place.
        binding.printerText.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrintFinished() {
                // 创建淡入动画
                Animation  fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                // Two separate animations run in sequence: the options area fades first, and its
                // end starts the bottom bar's fade, so the two 1500 ms fades take 3000 ms in
                // total.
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
                            // The second fade is run through the host activity's runOnUiThread,
                            // taken from the base class, and the bar is made visible first so it
                            // is drawn while its alpha rises.
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                            binding.bottomLayout.startAnimation(fadeInAlpha);
                        });
                    }
                });

                // 设置动画起始状态并开始动画
                binding.optionsLayout.setVisibility(View.VISIBLE);
                // The options area is made visible before its fade starts so it is drawn during
                // the fade.
                binding.optionsLayout.startAnimation(fadeInAnimation);

            }

            @Override
            public void onPrinting() {

            }
        });
        // 延迟runnable的执行
        long DELAY_FRAME_DURATION = 1500;
        // Runs 1500 ms later on the main thread and does the same three steps as
        // CheckGuideAnimationListener: cancel the loading animation, hide it, then start printing.
        handler.postDelayed(() -> {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.printerText.startPrint();
        }, DELAY_FRAME_DURATION);
        // All three check boxes report to onCheckedChanged below.
        binding.firstOption.setOnCheckedChangeListener(this);
        binding.thirdOption.setOnCheckedChangeListener(this);
        binding.secondOption.setOnCheckedChangeListener(this);
        selectedText = new StringBuilder();
        // Both buttons route to onClick, which tells them apart by object identity.
        binding.nextButton.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label text is the key used both to add an entry and to remove it.
        String text = buttonView.getText().toString();
        if (isChecked) {
            // For example, checking A and then B leaves "A", newline, "B", newline.
            selectedText.append(text).append("\n");
        } else {
            // On uncheck, the label and the one character after it, its newline, are deleted. With
            // A and B checked, unchecking B gives indexOf 2 and end 2 + 1 + 1 = 4, and delete(2,
            // 4) leaves only "A" and its newline.
            int startIndex = selectedText.indexOf(text);
            int endIndex = startIndex + text.length() + 1;
            selectedText.delete(startIndex, endIndex);
        }
    }
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void onClick(View v) {
        // Throws when v is null, before any comparison.
        Intrinsics.checkNotNullParameter(v, "v");
        if(v==binding.nextButton){
            CountManager.getInstance();
            // The pay callback is a static hook that may be unset; when it is present, next asks
            // it to select page 3.
            if (UserManage.onPayCallback != null){
                UserManage.onPayCallback.onPageSelected(3);
            }
        }else if(v==binding.skipButton){
            // Skip leaves the guide: it starts GuideAiStartActivity and finishes the host
            // activity, so this screen is not left on the back stack.
            fragmentActivity.startActivity(new Intent(fragmentActivity, GuideAiStartActivity.class));
            fragmentActivity.finish();
        }
    }

}
