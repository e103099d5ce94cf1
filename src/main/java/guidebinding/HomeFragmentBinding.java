/*
 * Immutable holder for a guide loading page. The constructor stores fifteen views once in public
 * final fields, the root included, and getRoot simply returns rootView. Nothing is checked, so
 * each reference stays exactly as given.
 */
package guidebinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fentedex.onetapaicameraplus.widgets.AiRobotImageView;

/**
 * View binding of the guide engine-loading page (GuideLoadEngineActivity).
 */
public final class HomeFragmentBinding {
    public final ConstraintLayout rootView;
    public final AiRobotImageView robotView;
    public final ImageView spinner1;
    public final ImageView spinner2;
    public final ImageView spinner3;
    public final ImageView spinner5;
    public final ImageView spinner6;
    public final ImageView spinner7;
    public final ImageView imageView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;

    /**
     * Seven ImageView parameters run from spinner1 to imageView, and six TextView parameters from
     * text1 to text6. Each run shares one type, so an out-of-order call compiles and binds the
     * wrong views. Pass them in this exact order.
     */
    public HomeFragmentBinding(ConstraintLayout rootView, AiRobotImageView robotView, ImageView spinner1, ImageView spinner2, ImageView spinner3, ImageView spinner5, ImageView spinner6, ImageView spinner7, ImageView imageView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        this.rootView = rootView;
        this.robotView = robotView;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner5 = spinner5;
        this.spinner6 = spinner6;
        this.spinner7 = spinner7;
        this.imageView = imageView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
