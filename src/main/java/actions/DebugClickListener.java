package actions;

import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

/**
 * Debug panel row that reads the stored Ali key id and shows it. kind tells which row built it.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final int kind;
    public final TalreViaPersonalCenterFuncContainer container;

    public DebugClickListener(int kind, TalreViaPersonalCenterFuncContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(container.context, "aliCheckKeyId: " + UserManage.getUserBean().aliCheckKeyId, Toast.LENGTH_SHORT).show();
    }
}
