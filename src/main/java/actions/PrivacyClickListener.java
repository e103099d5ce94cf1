package actions;

import android.view.View;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.ProtocolWebActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

/**
 * 隐私政策 row of the personal center: opens the privacy policy page. kind tells which row built it.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final TalreViaPersonalCenterFuncContainer container;

    public PrivacyClickListener(int kind, TalreViaPersonalCenterFuncContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        ProtocolWebActivity.start(container.context, "隐私政策", UserManage.getAgreementUrl("隐私政策"));
    }
}
