/*
 * Drives a guide screen as a chain of fades and typewriter prints. initListener fades in the robot
 * image, with FadeInEndListener fading extraText after it, and after 1.5 s starts printing
 * subtitleText. TypewriterDoneCallback then reveals genderGroup and prints promptText, and
 * ShowOptionsCallback reveals optionGroup and the skip and confirm row. Checking genderGroup
 * writes the gender into the shared UserManage user bean and saves it. Checking optionGroup plays
 * a Lottie animation whose end listener hides it and prints subtitleText again. Skip and confirm
 * pass position 1 to UserManage.onPayCallback.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GenderBinding;
import app.picture.callback.PositionListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGuideCheckRadioGroup;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

public class GenderFragment extends BaseFragment<UserReporter> implements RadioGroup.OnCheckedChangeListener, AiBoxGuideCheckRadioGroup.OnCheckedListener {

    /**
     * Filled in createView and read through this public field by the listener classes in this
     * package.
     */
    public GenderBinding binding;
    /**
     * Runs on the main looper; created in initListener and reused by onChecked for its delayed
     * post.
     */
    public Handler handler;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void initView() {
        // Registers the framework RadioGroup callback that saves the gender; optionGroup's
        // separate onChecked callback is attached later by ShowOptionsCallback.
        binding.genderGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        handler = new Handler(Looper.getMainLooper());

        // Reports funnel step 1; GuideFragment reports 5 and PromptFragment 2 under the same
        // funnel id.
        CountManager.getInstance().reportFunnelEvent(1, CountManager.FUNNEL_ID_1678);
        Animation appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setAnimationListener(new FadeInEndListener(this));
        appearAnimation.setDuration(300);
        // The image is made visible before the 300 ms fade starts, and FadeInEndListener chains
        // the extraText fade onto its end.
        binding.robotImage.setVisibility(View.VISIBLE);
        binding.robotImage.startAnimation(appearAnimation);

        // The callback is attached before the print starts 1500 ms later, so the end of the
        // subtitle reaches TypewriterDoneCallback.
        binding.subtitleText.setOnPrintCallback(new TypewriterDoneCallback(this));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.subtitleText.startPrint();
            }
        }, 1500);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, stores 0, and the bean is
        // saved after every change.
        if (checkedId == binding.genderButton.getId()) {
            UserManage.getUserBean().gender = 1;
            UserManage.saveUserBean();
        } else {
            UserManage.getUserBean().gender = 0;
            UserManage.saveUserBean();
        }
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Skip and confirm act the same way, and a click does nothing when no onPayCallback is
        // registered.
        if (v == binding.skipText || v == binding.confirmText) {
            PositionListener onPayCallback = UserManage.onPayCallback;
            if (onPayCallback != null) {
                onPayCallback.onPageSelected(1);
            }
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout unattached, then looks up each required child in turn; i keeps the
        // id of the lookup in progress so the exception below can name the missing view.
        View inflate = inflater.inflate(2131558566, container, false);
        int i = 2131361814;

        AiBoxGuideCheckRadioGroup radioGroup = (AiBoxGuideCheckRadioGroup) ViewFinder.findChildViewById(i, inflate);
        if (radioGroup != null) {
            i = 2131361817;
            AiBoxPrinterEditText aiBoxPrinterEditText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, inflate);
            if (aiBoxPrinterEditText != null) {
                i = 2131361828;
                AiBoxPrinterEditText textView2 = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, inflate);
                if (textView2 != null) {
                    i = 2131361941;
                    AiRobotImageView aiRobotImageView = (AiRobotImageView) ViewFinder.findChildViewById(i, inflate);
                    if (aiRobotImageView != null) {
                        i = 2131362623;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                        if (linearLayout != null) {
                            i = 2131362667;
                            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(i, inflate);
                            if (animationView != null) {
                                i = 2131362854;
                                // This radio button is only checked for presence and is not passed
                                // to the binding.
                                if ((RadioButton) ViewFinder.findChildViewById(i, inflate) != null) {
                                    i = 2131362865;
                                    RadioButton button2 = (RadioButton) ViewFinder.findChildViewById(i, inflate);
                                    if (button2 != null) {
                                        i = 2131362912;
                                        RadioGroup radioGroup2 = (RadioGroup) ViewFinder.findChildViewById(i, inflate);
                                        if (radioGroup2 != null) {
                                            i = 2131363305;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                            if (textView != null) {

                                                i = 2131363309;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                if (textView3 != null) {
                                                    i = 2131363440;
                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (textView4 != null) {
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        // Argument order must match GenderBinding's
                                                        // constructor; the root cast expects the layout's
                                                        // top view to be a ConstraintLayout.
                                                        binding = new GenderBinding(root, radioGroup, aiBoxPrinterEditText, textView2, aiRobotImageView, linearLayout, animationView, button2, radioGroup2, textView, textView3, textView4);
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
        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));

    }

    @Override
    public final void onChecked() {
        // onChecked can only fire after ShowOptionsCallback registers it, which happens downstream
        // of initListener, so handler already exists here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LottieAnimationView animationView = binding.animationView;
                // HidePanelEndListener sets the view GONE after each run, so it is made visible
                // again before replaying.
                if (animationView.getVisibility() == View.GONE) {
                    animationView.setVisibility(View.VISIBLE);
                }
                // On end, the listener stops and hides the view and restarts subtitleText
                // printing.
                animationView.addAnimatorListener(new HidePanelEndListener(GenderFragment.this));
                animationView.playAnimation();
            }
        }, 50);
    }
}
