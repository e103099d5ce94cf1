/*
 * Debug-panel click handler that flips the user bean's hadVipPageAnim flag and saves the bean. It
 * relabels the toggle based on the value read before the flip.
 */
package app.listeners;

import android.view.View;

import app.debug.DebugPanel;
import com.fentedex.baselib.mgr.UserManage;

// 是否展示付费页动画
public final class VipAnimToggleListener implements View.OnClickListener {
    public final DebugPanel binding;

    public VipAnimToggleListener(DebugPanel binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        boolean showVipAnim = UserManage.getUserBean().hadVipPageAnim;
        // The label is picked from the old value: true selects the first text, false the second.
        if (showVipAnim) {
            binding.vipAnimToggle.setText("Debug - \u8bbe\u7f6e\u4ed8\u8d39\u9875\u52a8\u753b - \u6ca1\u6709\u5c55\u793a\u8fc7");
        } else {
            binding.vipAnimToggle.setText("Debug - \u8bbe\u7f6e\u4ed8\u8d39\u9875\u52a8\u753b - \u5df2\u5c55\u793a");
        }
        // 取反
        UserManage.getUserBean().hadVipPageAnim = !showVipAnim;
        UserManage.saveUserBean();
    }
}
