/*
 * A ListenerSet event that sends position data from a MediaPeriodInfo to each listener: kind 0
 * calls x with contentPositionUs, and any other kind calls R with contentPositionUs and isLast.
 */
package app.media;

import mediautil.ListenerSet;

public final class PlayerStateListener implements ListenerSet.Event {
    public final int kind;
    public final MediaPeriodInfo state;

    public PlayerStateListener(MediaPeriodInfo mediaPeriodInfo, int kind) {
        this.kind = kind;
        this.state = mediaPeriodInfo;
    }

    /**
     * The fields are read from state each time invoke runs, not copied at construction.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((androidx.media3.common.p_2.b_2) obj).x(this.state.contentPositionUs);
                return;
            default:
                androidx.media3.common.p_2.b_2 listener = (androidx.media3.common.p_2.b_2) obj;
                MediaPeriodInfo mediaPeriodInfo = this.state;
                listener.R(mediaPeriodInfo.contentPositionUs, mediaPeriodInfo.isLast);
                return;
        }
    }
}
