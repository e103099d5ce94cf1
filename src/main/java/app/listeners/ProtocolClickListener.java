/*
 * Click handler that opens ProtocolWebActivity with a fixed title and the subscription agreement
 * URL from UserManage, using the container's context.
 */
package app.listeners;

import android.view.View;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.ProtocolWebActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// 点击 自动续费协议
public final class ProtocolClickListener implements View.OnClickListener {
    public final TalreViaPersonalCenterFuncContainer container;

    public ProtocolClickListener(TalreViaPersonalCenterFuncContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The URL is read on every click, so a changed value is used without rebuilding the
        // listener.
        ProtocolWebActivity.start(container.context, "\u81ea\u52a8\u7eed\u8d39\u534f\u8bae", UserManage.getSubVipAgreementUrl());
    }
}
