/*
 * Debug-panel click handler that stores the typed test channel on the user bean and saves it. An
 * empty entry is still saved, replacing any earlier channel, and gets its own toast. A non-empty
 * entry gets a toast echoing the saved value.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.debug.DebugPanel;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// um测试渠道 点击
public final class UmChannelClickListener implements View.OnClickListener {
    public final DebugPanel binding;
    public final TalreViaPersonalCenterFuncContainer container;

    public UmChannelClickListener(TalreViaPersonalCenterFuncContainer container, DebugPanel binding) {
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        String channel = binding.channelInput.getText().toString();
        if (channel.isEmpty()) {
            Toast.makeText(container.context, "\u6e05\u7a7a\u6d4b\u8bd5\u6e20\u9053\uff0c\u4f7f\u7528\u9ed8\u8ba4", Toast.LENGTH_SHORT).show();
        }
        UserBean userBean = UserManage.getUserBean();
        // Text is stored untrimmed, so " a " keeps its spaces; only zero-length text takes the
        // empty path.
        userBean.testUmChannel = channel;
        UserManage.saveUserBean();
        if (!channel.isEmpty()) {
            Toast.makeText(container.context, "\u8bbe\u7f6e\u5b8c\u6210\uff0cum\u6e20\u9053\uff1a" + userBean.testUmChannel, Toast.LENGTH_SHORT).show();
        }
    }
}
