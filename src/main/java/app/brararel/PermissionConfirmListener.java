/*
 * Starts generation on the host once the user confirms the function-use permission pop-up.
 */
package app.brararel;

import com.fentedex.baselib.pop.PopFuncUsePerm;

/** 确认弹窗 */
public final class PermissionConfirmListener implements PopFuncUsePerm.OnPermConfirmListener {
    public final ImgVideoFragment host;
    public PermissionConfirmListener(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onConfirm() {
        host.startGenerate();
    }
}
