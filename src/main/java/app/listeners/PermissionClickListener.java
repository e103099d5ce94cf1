/*
 * Click handler chosen by type: type 0 does nothing, while any other value opens
 * PermissionSetActivity through DatabaseAndScreenHelpers with the context from AppContextHolder.
 */
package app.listeners;

import android.view.View;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.onetapaicameraplus.ui.PermissionSetActivity;

// 权限设置 点击
public final class PermissionClickListener implements View.OnClickListener {
    public final int type;

    public PermissionClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // Type 0 goes straight to break with no action.
            case 0:

                break;
            default:
                android.support.v4.media.DatabaseAndScreenHelpers.startActivity(AppContextHolder.getContext(), PermissionSetActivity.class);
                break;
        }
    }
}
