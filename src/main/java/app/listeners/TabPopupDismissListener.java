/*
 * Dismiss listener for the tab layout's permission-tips popup: when the popup closes, the layout's
 * permissionTips reference is set to null, so the layout no longer holds it.
 */
package app.listeners;

import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

import razerdp.basepopup.BasePopupWindow;

// 权限提示弹窗 消失监听
public final class TabPopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final AiMainPageTabLayout tabLayout;

    public TabPopupDismissListener(AiMainPageTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onDismiss() {
        tabLayout.permissionTips = null;
    }
}
