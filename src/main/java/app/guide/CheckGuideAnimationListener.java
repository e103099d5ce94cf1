/*
 * Animator end callback for PrintCheckFragment: when the animation finishes it stops and hides the
 * fragment's loading animation, then starts printing the fragment's printer text view.
 */
package app.guide;

import android.animation.Animator;
import android.view.View;

import app.picture.callback.AnimatorEndAdapter;

public final class CheckGuideAnimationListener extends AnimatorEndAdapter {
    public final PrintCheckFragment fragment;
    public CheckGuideAnimationListener(PrintCheckFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Cancelling before hiding stops the loading animation itself, not just its display.
        fragment.binding.loadingAnimation.cancelAnimation();
        fragment.binding.loadingAnimation.setVisibility(View.GONE);
        fragment.binding.printerText.startPrint();
    }
}
