/*
 * When the user confirms a delete, calls onReset on the primary play-state listener held by
 * CallbackHub, if one is registered; otherwise nothing happens.
 */
package app.activity.listeners;

import app.picture.callback.PlayStateListener;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.pop.PopDeleteRemind;

/**
 * 删除提示回调
 */
public final class DeleteRemindCallback implements PopDeleteRemind.DeleteListener {

    @Override
    public void onDeleteConfirm() {
        PlayStateListener functionCallback = CallbackHub.getInstance().primaryListener;
        if (functionCallback != null) {
            functionCallback.onReset();
        }
    }
}
