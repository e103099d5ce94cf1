/*
 * Click handler for two personal-center actions, picked by type. Type 0 clears the user bean's
 * resourcePath and aiImgVideoResourcePath lists, then posts ProtocolPageAndUiActions 27 to the
 * main executor. Any other type opens a PopReminder asking the user to confirm logout.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.reminder.ReminderClickListener;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopReminder;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// 点击 清除文件数据 / 退出登录
public final class LogoutClickListener implements View.OnClickListener {
    public final int type;
    public final TalreViaPersonalCenterFuncContainer container;

    public LogoutClickListener(TalreViaPersonalCenterFuncContainer container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                UserManage.getUserBean().resourcePath.clear();
                UserManage.getUserBean().aiImgVideoResourcePath.clear();
                // The action is queued on the main thread only after both lists are already
                // cleared.
                ContextCompat.getMainExecutor(container.context).execute(new androidx.core.widget.ProtocolPageAndUiActions(27, container));
                break;
            default:
                // A new popup is built on each click; showMessage sets its text and a
                // ReminderClickListener for action 4 before showPopupWindow displays it.
                PopReminder pop = new PopReminder(container.context);
                pop.showMessage("\u9000\u51fa\u767b\u5f55\n\n\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\u5417", new ReminderClickListener(4, pop));
                pop.showPopupWindow();
                break;
        }
    }
}
