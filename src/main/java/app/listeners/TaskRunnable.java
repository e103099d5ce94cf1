/*
 * Runnable that dispatches on an int type to one of three small UI tasks, casting its untyped
 * target to the class that task needs. Type 0 clears an AiBoxDragListenWidget's handler queue.
 * Type 1 shows a toast using a TalreViaPersonalCenterFuncContainer's context. Any other type hides
 * a tab layout's leftLayout, shows its popLayout and slides it up. A target of the wrong class for
 * its type throws ClassCastException, so each caller must pair type and target correctly.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.widgets.AiBoxDragListenWidget;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout.SlideUpPanel;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // AiBoxDragListenWidget 释放
                AiBoxDragListenWidget that = (AiBoxDragListenWidget) target;
                // A null token removes every pending callback and message on this handler.
                that.handler.removeCallbacksAndMessages(null);
                break;
            case 1:
                // 提示文件及数据已删除
                Toast.makeText(((TalreViaPersonalCenterFuncContainer) target).context, "\u6587\u4ef6\u53ca\u6570\u636e\u5df2\u5220\u9664", Toast.LENGTH_SHORT).show();
                break;
            default:
                // 隐藏 leftLayout，显示 popLayout 并从底部上滑
                SlideUpPanel slideUpPanel = (SlideUpPanel) target;
                slideUpPanel.tabLayout.leftLayout.setVisibility(View.GONE);
                slideUpPanel.tabLayout.popLayout.setVisibility(View.VISIBLE);

                ViewAnimatorHelper helper = new ViewAnimatorHelper();
                helper.init(slideUpPanel.tabLayout.context);
                helper.view = slideUpPanel.tabLayout.popLayout;
                // The measured height comes from the last measure pass, so a popLayout that has
                // never been measured reports 0 here.
                helper.animateTranslationY(200, helper.view.getMeasuredHeight(), 0.0f);
                helper.start(0);
                break;
        }
    }
}
