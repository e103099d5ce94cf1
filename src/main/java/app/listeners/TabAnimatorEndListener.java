/*
 * Animator listener for the main tab layout: when the animation ends, it hands ActionRunnable
 * action 3, targeting this listener, to the current activity's UI thread.
 */
package app.listeners;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.guide.ActionRunnable;
import app.picture.callback.AnimatorEndAdapter;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

// 标签栏动画结束监听
public final class TabAnimatorEndListener extends AnimatorEndAdapter {
    public final AiMainPageTabLayout tabLayout;

    public TabAnimatorEndListener(AiMainPageTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // runOnUiThread runs the action at once if already on the UI thread, otherwise it queues
        // it; the runnable reaches tabLayout through this listener.
        AppContextHolder.getCurrentActivity().runOnUiThread(new ActionRunnable(3, this));
    }
}
