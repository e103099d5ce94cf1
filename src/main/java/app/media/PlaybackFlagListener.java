/*
 * A ListenerSet event that hands its stored boolean to each listener's B method when invoked.
 */
package app.media;

import mediautil.ListenerSet;

public final class PlaybackFlagListener implements ListenerSet.Event {

    public final boolean flag;

    public PlaybackFlagListener(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.p_2.b_2) obj).B(this.flag);
    }
}
