/*
 * Starts an upload once the user confirms a function-use permission prompt, sending the payload
 * path to a fragment or an activity depending on kind. As a queued action, it places two listener
 * callbacks around a read of the payload as a VideoSize.
 */
package app.player;

import androidx.media3.common.VideoSize;

import com.fentedex.baselib.pop.PopFuncUsePerm;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;
import lorvebex.ui.LorveBexFragment;
import app.player.action.ActionQueue;

/**
 * Kind 1 expects an LorveBexFragment target and any other kind an MellaZoSelectEnhanceActivity
 * target; the payload type must match the entry point used.
 */
public final class PermissionGrantAction implements ActionQueue.Action, PopFuncUsePerm.OnPermConfirmListener {
    public final Object target;
    public final Object payload;
    /**
     * Read only by onConfirm, where kind 1 selects the fragment branch.
     */
    public final int kind;
    public PermissionGrantAction(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listenerObject) {
        // invoke needs a VideoSize payload, so a String payload here throws ClassCastException.
        VideoSize value = (VideoSize) this.payload;
        PlayerListener listener = (PlayerListener)listenerObject;
        listener.onPermissionStart();
        // Reading width dereferences the payload between the two callbacks, so a null payload
        // throws after onPermissionStart and onPermissionEnd never runs.
        int ignored = value.width;
        listener.onPermissionEnd();
    }

    @Override
    public final void onConfirm() {
        int currentKind = this.kind;
        switch(currentKind) {
            case 1:
                LorveBexFragment fragment = (LorveBexFragment)this.target;
                String fragmentPath = (String)this.payload;
                int defaultValue = LorveBexFragment.DEFAULT_VALUE;
                // The payload string is passed as the path of the picture to upload.
                fragment.uploadPicture(fragmentPath);
                break;
            default:
                MellaZoSelectEnhanceActivity activity = (MellaZoSelectEnhanceActivity)this.target;
                String activityPath = (String)this.payload;
                int switchValue = MellaZoSelectEnhanceActivity.defaultSwitchValue;
                // Any kind other than 1, including 0 and negative values, reaches this branch.
                activity.prepareAndUpload(activityPath);
        }

    }
}
