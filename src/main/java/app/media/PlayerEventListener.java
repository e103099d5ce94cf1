/*
 * A ListenerSet event whose kind picks what is sent to each listener. Kind 0 calls u with the
 * stored index and the target MediaPeriodInfo's isLast. Any other kind brackets a PlayerListener
 * with beginUpdate then endUpdate and ignores target and index.
 */
package app.media;

import mediautil.ListenerSet;
import app.player.PlayerListener;

public final class PlayerEventListener implements ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments come in the order index, target, kind, unlike the field order.
     */
    public PlayerEventListener(int index, Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((androidx.media3.common.p_2.b_2) obj).u(this.index, ((MediaPeriodInfo) this.target).isLast);
                break;
            default:
                PlayerListener playerListener = (PlayerListener) obj;
                playerListener.beginUpdate();
                playerListener.endUpdate();
                break;
        }
    }
}
