/*
 * Debug-panel click handler that inverts the "user_location" boolean preference (treated as false
 * when absent) and shows the new value on the toggle's label.
 */
package app.listeners;

import android.view.View;

import app.debug.DebugPanel;
import com.fentedex.baselib.utils.PrefsUtils;

// 一线城市开关
public final class LocationToggleListener implements View.OnClickListener {
    public final DebugPanel binding;

    public LocationToggleListener(DebugPanel binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // 取反
        boolean b = !PrefsUtils.getPrefs().getBoolean("user_location", false);
        PrefsUtils.getPrefs().edit().putBoolean("user_location", b).apply();
        // apply() updates the in-memory preferences at once, so rereading here shows the value
        // just written.
        binding.locationToggle.setText("Debug - \u8bbe\u7f6e\u662f\u5426\u662f\u4e00\u7ebf\u57ce\u5e02 - " + PrefsUtils.getPrefs().getBoolean("user_location", false));
    }
}
