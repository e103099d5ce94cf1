/*
 * A ListenerSet event that forwards one playback mode from a MediaPeriodInfo to each listener:
 * kind 0 passes repeatMode to j, and any other kind passes shuffleModeEnabled to X. Both values
 * are read when invoke runs, not at construction.
 */
package app.media;

import mediautil.ListenerSet;

public final class PlayerTrackListener implements ListenerSet.Event {
    public final int kind;
    public final MediaPeriodInfo state;

    public PlayerTrackListener(MediaPeriodInfo mediaPeriodInfo, int kind) {
        this.kind = kind;
        this.state = mediaPeriodInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((androidx.media3.common.p_2.b_2) obj).j(this.state.repeatMode);
                break;
            default:
                ((androidx.media3.common.p_2.b_2) obj).X(this.state.shuffleModeEnabled);
                break;
        }
    }
}
