/*
 * Holds the views of an intro page: three AiBoxPrinterEditText fields, a bottom LinearLayout, a
 * Lottie animation, a NestedScrollView, two TextViews and a TalreViaVideoView, plus an int type.
 * All are public final and set once by the constructor. getRoot only returns the stored
 * ConstraintLayout.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.baselib.widgets.TalreViaVideoView;

/**
 * View binding of the guide intro page with the feature video (IntroFragment); type tells which page built it.
 */
public final class VideoIntroBinding {
    public final ConstraintLayout rootView;
    /**
     * Declared as txt1, txt3, txt2, and the constructor takes them in that same order, so a caller
     * must pass the third text view as the second argument.
     */
    public final AiBoxPrinterEditText txt1;
    public final AiBoxPrinterEditText txt3;
    public final AiBoxPrinterEditText txt2;
    public final LinearLayout ctlBottom;
    public final LottieAnimationView lottieAnim;
    public final NestedScrollView scrollView;
    public final TextView btnToPay;
    public final TextView btnbottomToPay;
    public final TalreViaVideoView videoView;
    /**
     * Not a view; this class stores it and never reads it.
     */
    public final int type;

    public VideoIntroBinding(ConstraintLayout rootView, AiBoxPrinterEditText txt1, AiBoxPrinterEditText txt3, AiBoxPrinterEditText txt2, LinearLayout ctlBottom, LottieAnimationView lottieAnim, NestedScrollView scrollView, TextView btnToPay, TextView btnbottomToPay, TalreViaVideoView videoView, int type) {
        this.rootView = rootView;
        this.txt1 = txt1;
        this.txt3 = txt3;
        this.txt2 = txt2;
        this.ctlBottom = ctlBottom;
        this.lottieAnim = lottieAnim;
        this.scrollView = scrollView;
        this.btnToPay = btnToPay;
        this.btnbottomToPay = btnbottomToPay;
        this.videoView = videoView;
        this.type = type;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
