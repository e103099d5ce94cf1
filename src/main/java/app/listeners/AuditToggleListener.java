/*
 * Debug-panel click handler that toggles the in-memory adType flag in AppStateHelpers, then
 * rewrites the audit toggle's label.
 */
package app.listeners;

import android.view.View;

import app.debug.DebugPanel;
import com.fentedex.baselib.utils.PrefsUtils;

// 审核模式开关
public final class AuditToggleListener implements View.OnClickListener {
    public final DebugPanel binding;

    public AuditToggleListener(DebugPanel binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Flips AppStateHelpers.adType between 0 and 1. Any other starting value becomes 1.
        if (androidx.appcompat.app.AppStateHelpers.adType == 1) {
            androidx.appcompat.app.AppStateHelpers.adType = 0;
        } else {
            androidx.appcompat.app.AppStateHelpers.adType = 1;
        }
        // The label shows true when the stored "audit" preference is 0 (or absent) or adType is
        // now 1, so flipping adType to 0 can still leave it showing true.
        binding.auditToggle.setText("Debug - \u8bbe\u7f6e\u662f\u5426\u662f\u5ba1\u6838\u6a21\u5f0f - " + (PrefsUtils.getPrefs().getInt("audit", 0) == 0 || androidx.appcompat.app.AppStateHelpers.adType == 1));
    }
}
