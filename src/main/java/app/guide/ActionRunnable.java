/*
 * Runs one deferred UI action chosen by the type code fixed at construction. The target must be
 * the class that code expects, or the cast in run throws. IntroFragment posts type 0 through a
 * main-looper handler to start its intro sequence.
 */
package app.guide;

import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.ui.guide.SecondGuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import app.listeners.TabAnimatorEndListener;

public final class ActionRunnable implements Runnable {

    // type : 0 介绍页动画淡出，1 再按一次退出提示，2 收起AppBar，其他 底部视图上滑显示
    public final int type;
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    public void run() {
        switch (this.type) {
            case 0: {
                IntroFragment fragment = (IntroFragment) this.target;
                ViewAnimatorHelper helper = new ViewAnimatorHelper();
                helper.init(fragment.fragmentActivity);
                helper.view = fragment.binding.lottieAnim;
                helper.animateAlpha(200, 1.0f, 0.0f);
                // The end listener is attached before start, so when the fade completes it hides
                // the animation view and begins the first typed text.
                helper.animatorListener = new LottieEndListener(fragment);
                helper.start(0);
                break;
            }
            case 1:
                Toast.makeText((SecondGuideActivity) this.target, "再按一次退出", Toast.LENGTH_SHORT).show();
                break;
            case 2 :
                ((PersonalCenterFragment) this.target).binding.collapsingTopLayout.setExpanded(false);
                break;
            // Any type other than 0, 1 or 2 lands here, so the target must then be a
            // TabAnimatorEndListener.
            default: {
                TabAnimatorEndListener listener = (TabAnimatorEndListener) this.target;
                // If leftLayout measures 120 px tall, it starts 120 px below its resting place and
                // slides up to 0 over 200 ms.
                listener.tabLayout.popLayout.setVisibility(View.GONE);
                listener.tabLayout.leftLayout.setVisibility(View.VISIBLE);
                ViewAnimatorHelper helper = new ViewAnimatorHelper();
                helper.init(listener.tabLayout.context);
                helper.view = listener.tabLayout.leftLayout;
                // 从自身高度的位置滑动到原位
                helper.animateTranslationY(200, helper.view.getMeasuredHeight(), 0.0f);
                helper.start(0);
                break;
            }
        }
    }
}
