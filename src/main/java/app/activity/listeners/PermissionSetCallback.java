/*
 * Listener for the permission-set reminder that only keeps the PermissionSetActivity it was built
 * with; it declares no callback methods of its own.
 */
package app.activity.listeners;

import com.fentedex.baselib.pop.PermissionSetReminder;
import com.fentedex.onetapaicameraplus.ui.PermissionSetActivity;

/**
 * 权限设置监听器
 */
public final class PermissionSetCallback implements PermissionSetReminder.PermissionSetListener {
    public final PermissionSetActivity activity;

    public PermissionSetCallback(PermissionSetActivity activity) {
        this.activity = activity;
    }

}
