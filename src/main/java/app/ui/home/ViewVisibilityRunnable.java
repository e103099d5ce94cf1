/*
 * Shows or hides the fragment's edit label according to a flag fixed at construction.
 */
package app.ui.home;

import android.view.View;

import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * 视图可见性控制任务
 * 实现Runnable接口，用于设置Fragment中编辑文本视图的可见性
 */
public final class ViewVisibilityRunnable implements Runnable {

    public final PersonalCenterFragment fragment;

    public final boolean visible;

    public ViewVisibilityRunnable(PersonalCenterFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }


    /**
     * 运行任务方法，执行视图可见性设置操作
     * 根据visible标志设置文本视图的可见性
     */
    @Override
    public final void run() {
        // Hiding uses GONE, so the label gives up its layout space, unlike the INVISIBLE that
        // EditModeRunnable sets on the same label.
        PersonalCenterFragment fragment = this.fragment;
        // 根据visible标志设置UI可见性
        if (visible) {
            fragment.editText.setVisibility(View.VISIBLE);
        } else {
            fragment.editText.setVisibility(View.GONE);
        }
    }
}
