/*
 * Runs a guide screen where printerText types its text after a 1.5 s delay. When the print
 * finishes, the options panel fades in over 1.5 s, followed by the button row. Five check boxes
 * keep selectedText as a newline-terminated list of the checked labels, in checking order. Start
 * and continue both pass position 2 to UserManage.onPayCallback, and initListener reports funnel
 * step 2.
 */
package app.guide;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PromptBinding;
import app.picture.callback.AnimationEndAdapter;
import app.picture.callback.PositionListener;
import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;
import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

public class PromptFragment extends BaseFragment<UserReporter> implements CompoundButton.OnCheckedChangeListener  {
    public PromptBinding binding;
    /**
     * Each checked option adds its label plus a newline, and unchecking removes that one entry; it
     * is created in initListener, before any check event can arrive.
     */
    public StringBuilder selectedText;
    /**
     * Main-looper handler used for the delayed print start.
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

    @Override
    public final void initListener() {
        handler = new Handler(Looper.getMainLooper());
        CountManager.getInstance().reportFunnelEvent(2, CountManager.FUNNEL_ID_1678);
        // The callback is set before the delayed startPrint, so the end of the print reaches it.
        binding.printerText.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
            @Override
            public void onPrintFinished() {
                Animation appearAnimation = new AlphaAnimation(0, 1);
                // Built outside the end listener so that listener can start it on buttonLayout
                // once the panel fade has finished.
                AlphaAnimation fadeAnimator = new AlphaAnimation(0, 1);
                appearAnimation.setDuration(1500);
                fadeAnimator.setDuration(1500);
                // fillAfter holds both views at full opacity once their fades end.
                appearAnimation.setFillAfter(true);
                fadeAnimator.setFillAfter(true);
                appearAnimation.setAnimationListener(new AnimationEndAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // buttonLayout is shown only after the panel fade ends, so the panel and
                        // the buttons appear in sequence.
                        fragmentActivity.runOnUiThread(()->{
                            binding.buttonLayout.setVisibility(View.VISIBLE);
                            binding.buttonLayout.startAnimation(fadeAnimator);
                        });
                    }
                });
                binding.optionsPanel.setVisibility(View.VISIBLE);
                binding.optionsPanel.startAnimation(appearAnimation);
            }

            @Override
            public void onPrinting() {
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.printerText.startPrint();
            }
        }, 1500);

        //选择
        binding.option1.setOnCheckedChangeListener(this);
        binding.option4.setOnCheckedChangeListener(this);
        binding.option3.setOnCheckedChangeListener(this);
        binding.option5.setOnCheckedChangeListener(this);
        binding.option2.setOnCheckedChangeListener(this);
        // Starts empty each time initListener runs.
        selectedText=new StringBuilder();
        binding.startText.setOnClickListener(this);
        binding.continueText.setOnClickListener(this);
    }
    @Override
    public final void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        // The label text is the key: checking appends it, and unchecking finds and removes its
        // first matching entry.
        String text = buttonView.getText().toString();
        if (isChecked) {
            selectedText.append(text).append("\n");
        } else {
            String entry = text + "\n";
            // A newline is prefixed on both sides so only whole entries match, and the prefix
            // shifts every index by one, which lines the found newline up with the entry's start.
            // With "BA\nA\n" and A unchecked, "\nA\n" is found at 3 in "\nBA\nA\n", so delete(3,
            // 5) leaves "BA\n", whereas a plain search for "A\n" would hit inside "BA".
            int textIndex = ("\n" + selectedText).indexOf("\n" + entry);
            selectedText.delete(textIndex, textIndex + entry.length());
        }
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Start and continue are handled identically, and a click does nothing when no
        // onPayCallback is registered.
        if (v == binding.startText) {
            PositionListener onPayCallback = UserManage.onPayCallback;
            if (onPayCallback != null) {
                onPayCallback.onPageSelected(2);
            }
        } else if (v == binding.continueText) {
            PositionListener onPayCallback = UserManage.onPayCallback;
            if (onPayCallback != null) {
                onPayCallback.onPageSelected(2);
            }
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(2131558564, container, false);
        // Required children are looked up in order, and i keeps the id being searched so the
        // exception below can name the first one missing.
        int i = 2131361825;
        AiBoxPrinterEditText aiBoxPrinterEditText = (AiBoxPrinterEditText) ViewFinder.findChildViewById(i, inflate);
        if (aiBoxPrinterEditText != null) {
            i = 2131361941;
            // The robot image is required but not kept in PromptBinding.
            if ((AiRobotImageView) ViewFinder.findChildViewById(i, inflate) != null) {
                i = 2131362032;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(i, inflate);
                if (checkBox != null) {
                    i = 2131362034;
                    CheckBox checkBox2 = (CheckBox) ViewFinder.findChildViewById(i, inflate);
                    if (checkBox2 != null) {
                        i = 2131362041;
                        CheckBox checkBox3 = (CheckBox) ViewFinder.findChildViewById(i, inflate);
                        if (checkBox3 != null) {
                            i = 2131362043;
                            CheckBox checkBox4 = (CheckBox) ViewFinder.findChildViewById(i, inflate);
                            if (checkBox4 != null) {
                                i = 2131362046;
                                CheckBox checkBox5 = (CheckBox) ViewFinder.findChildViewById(i, inflate);
                                if (checkBox5 != null) {
                                    i = 2131362092;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(i, inflate);
                                    if (linearLayoutCompat != null) {
                                        i = 2131362614;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                        if (linearLayout != null) {
                                            i = 2131362667;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(i, inflate);
                                            if (lottieAnimationView != null) {
                                                i = 2131363243;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                if (textView != null) {
                                                    i = 2131363362;
                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (textView2 != null) {
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        binding = new PromptBinding(root, aiBoxPrinterEditText, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, linearLayoutCompat, linearLayout, lottieAnimationView, textView, textView2);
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
        // Reached only when a lookup returned null, and it reports the id left in i by name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
