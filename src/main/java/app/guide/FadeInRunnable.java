/*
 * Runnable that fades an image view and a text view in together, from alpha 0 to 1 over 400 ms,
 * and switches both to visible only as the fade begins.
 */
package app.guide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.picture.callback.AnimatorEndAdapter;

public final class FadeInRunnable implements Runnable{
    public final View imageView;
    public final View textView;
    /**
     * Both views are kept as plain View because only their alpha and visibility are changed.
     */
    public FadeInRunnable(ImageView imageView, TextView textView){
        this.imageView = imageView;
        this.textView = textView;
    }
    @Override
    public final void run() {
        // 创建渐显动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
        ObjectAnimator fadeInText = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn, fadeInText);
        // 定义动画的时长
        animatorSet.setDuration(400);
        // Visibility is switched on in the start callback rather than before start(), so each view
        // appears at alpha 0 and then fades in.
        animatorSet.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
        });
        // Each run builds and starts a new AnimatorSet, so running it twice restarts the fade.
        animatorSet.start();
    }
};
