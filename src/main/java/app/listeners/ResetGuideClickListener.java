/*
 * Debug click handler that sets three guide flags on the user bean back to false.
 */
package app.listeners;

import android.view.View;

import com.fentedex.baselib.mgr.UserManage;

// 重置指引数据
public final class ResetGuideClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The bean is saved after each flag is set, so each change is persisted in turn.
        UserManage.getUserBean().hadVideoGuideFinish = false;
        UserManage.saveUserBean();
        UserManage.getUserBean().hadGuideFinish = false;
        UserManage.saveUserBean();
        UserManage.getUserBean().hadVideoGuideWatch = false;
        UserManage.saveUserBean();
    }
}
