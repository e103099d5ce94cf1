package guidebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the two-page guide pagers (SecondBraraRelGuideActivity,
 * SecondVideoRenditionGuideActivity): back, animation, page container and page number. They share
 * the pager layout of the other guides (activity_second_music_guide).
 */
public final class GuideBasicBinding {
    public final View rootView;
    public final ImageView ivBack;
    public final LottieAnimationView animView;
    public final FrameLayout flContainer;
    public final TextView tvPage;

    public GuideBasicBinding(View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(2131362484);
        this.animView = rootView.findViewById(2131362673);
        this.flContainer = rootView.findViewById(2131362848);
        this.tvPage = rootView.findViewById(2131363366);
    }

    public static GuideBasicBinding inflate(LayoutInflater inflater) {
        return new GuideBasicBinding(inflater.inflate(2131558483, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
