/*
 * Debug-panel click handler that reads the attribution channel typed into the panel and stores it
 * as an int in the user bean, then saves the bean. Empty input, or text that is not a decimal int,
 * produces a toast and leaves the bean untouched. Valid input is saved and echoed back in a toast.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.debug.DebugPanel;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// 素材归因 点击
public final class ChannelClickListener implements View.OnClickListener {
    public final TalreViaPersonalCenterFuncContainer container;
    public final DebugPanel panel;

    public ChannelClickListener(TalreViaPersonalCenterFuncContainer container, DebugPanel panel) {
        this.container = container;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        String attribution = panel.attributionInput.getText().toString();
        // TextUtils.isEmpty catches null or zero-length text; text made only of spaces passes this
        // check and reaches the parse below.
        if (TextUtils.isEmpty(attribution)) {
            Toast.makeText(container.context, "\u8bf7\u8f93\u5165\u7d20\u6750\u5f52\u56e0\u6e20\u9053", Toast.LENGTH_SHORT).show();
        } else {
            // Input must be a decimal int; surrounding spaces are ignored. Anything else,
            // including only spaces, is rejected with a message before the user bean is changed or
            // saved.
            int attributionAdType;
            try {
                attributionAdType = Integer.parseInt(attribution.trim());
            } catch (NumberFormatException e) {
                Toast.makeText(container.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7d20\u6750\u5f52\u56e0\u6e20\u9053", Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, " 12 " trims to "12" and parses to 12, which is written here; the final
            // toast still shows the untrimmed " 12 ".
            UserManage.getUserBean().attributionAdType = attributionAdType;
            UserManage.saveUserBean();
            Toast.makeText(container.context, "\u8bbe\u7f6e\u7d20\u6750\u5f52\u56e0\u6e20\u9053\u4e3a: " + attribution, Toast.LENGTH_SHORT).show();
        }
    }
}
