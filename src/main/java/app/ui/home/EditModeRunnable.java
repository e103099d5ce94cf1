/*
 * Switches the personal center between editing and not editing. Each run swaps which of the done
 * and edit labels is visible, then asks the fragment to dispatch Edit or CancelEdit. Only when
 * that dispatch returns true does it pass the action to the view model for a history page and tell
 * the primary play-state listener true or false. Finally, it posts the fragment's editable flag to
 * editMode whatever the outcome.
 */
package app.ui.home;

import android.view.View;

import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import app.picture.list.BaseFragment;

import app.feature.PageAction;

import app.picture.callback.PlayStateListener;

/**
 * EditModeRunnable - 编辑模式切换任务
 * 负责在编辑模式与取消编辑模式之间切换，并控制UI组件的显示状态
 */
public final class EditModeRunnable implements Runnable {
    public final PersonalCenterFragment fragment;
    public final boolean editing;
    public final BaseFragment page;

    /**
     * 构造方法
     * @param fragment 个人中心Fragment实例
     * @param editing 是否进入编辑模式
     * @param page 当前所在页面
     */
    public EditModeRunnable(PersonalCenterFragment fragment, boolean editing, BaseFragment page) {
        this.fragment = fragment;
        this.editing = editing;
        this.page = page;
    }

    /**
     * 执行编辑模式切换操作
     */
    @Override
    public final void run() {
        // The editMode update at the end uses frag.editable, not this task's editing value, and
        // postValue delivers it to observers later on the main thread.
        PersonalCenterFragment frag = fragment;
        if (editing) {
            // 进入编辑模式，显示完成按钮，隐藏编辑按钮
            frag.doneText.setVisibility(View.VISIBLE);
            frag.editText.setVisibility(View.INVISIBLE);
            PageAction action = PageAction.Edit;
            // A false result skips both the view-model update and the listener call, although the
            // label swap above has already happened.
            if (frag.dispatchLifecycleEvent(action)) {
                // 检查页面，执行对应的编辑回调
                if (page != null && page instanceof IxnoZaHistoryFragment) {
                    // The action reaches visibility only when the current page is an
                    // IxnoZaHistoryFragment.
                    frag.viewModel.visibility.setValue(action);
                }
                PlayStateListener listener = CallbackHub.getInstance().primaryListener;
                if (listener != null) {
                    listener.onPrepared(true);
                }
            }
        } else {
            // 取消编辑模式，显示编辑按钮，隐藏完成按钮
            frag.editText.setVisibility(View.VISIBLE);
            frag.doneText.setVisibility(View.INVISIBLE);
            PageAction action = PageAction.CancelEdit;
            if (frag.dispatchLifecycleEvent(action)) {
                // 检查页面，执行对应的取消编辑回调
                if (page != null && page instanceof IxnoZaHistoryFragment) {
                    frag.viewModel.visibility.setValue(action);
                }
                PlayStateListener listener = CallbackHub.getInstance().primaryListener;
                if (listener != null) {
                    listener.onPrepared(false);
                }
            }
        }
        // 更新ViewModel中的可编辑状态
        frag.viewModel.editMode.postValue(frag.editable);
    }
}
