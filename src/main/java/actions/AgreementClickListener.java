package actions;

import android.view.View;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.ProtocolWebActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

/**
 * 用户协议 row of the personal center: opens the user agreement page. kind tells which row built it.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final TalreViaPersonalCenterFuncContainer container;

    public AgreementClickListener(int kind, TalreViaPersonalCenterFuncContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        ProtocolWebActivity.start(container.context, "用户协议", UserManage.getAgreementUrl("用户协议"));
    }
}
