/*
 * Plays a list of video holders in turn, each through its own player. playNext takes the head,
 * attaches a listener to its player and prepares it. That listener drops the head and calls
 * playNext again, either one second after the first value 3 reaches x or straight away when X
 * reports an error, so the list is worked through item by item. A head without a player is skipped
 * at once.
 */
package ui.picdance;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.f_2;
import androidx.media3.common.k_2;
import androidx.media3.common.l_2;
import androidx.media3.common.o_2;
import androidx.media3.common.p_2;
import androidx.media3.common.t_2;
import androidx.media3.common.v_2;
import androidx.media3.common.x_2;
import androidx.media3.common.y_2;
import androidx.media3.common.z_2;

import app.calledor.VideoMaterialAdapter;

import com.fentedex.baselib.mgr.AppLog;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays videos one after another. Each queue element is a Map whose first entry maps a url String
 * to a VideoViewHolder. The head is removed when it is skipped, when its player fails, or one
 * second after value 3 arrives.
 */
public final class PlaybackQueue {
    public static PlaybackQueue instance;
    /**
     * Raw list of Map<String, VideoViewHolder> items; index 0 is the item that is playing or about
     * to play.
     */
    public ArrayList queue = new ArrayList();

    /**
     * Returns on an empty queue, which is what ends the chain of playNext calls.
     */
    public final void playNext() {
        if (this.queue.size() == 0) {
            return;
        }
        // only the first entry of the head map is played
        Iterator iterator = ((Map) this.queue.get(0)).entrySet().iterator();
        Map.Entry entry;
        if (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            AppLog.debug(new StringBuilder("dev videoUrl=").append((String) entry.getKey()).toString());
        } else {
            entry = null;
        }
        // A head whose holder has no player is removed and the next one is tried at once. The
        // recursion runs through consecutive such heads until it finds one with a player or the
        // queue is empty.
        if (((VideoMaterialAdapter.VideoViewHolder) entry.getValue()).player == null) {
            if (this.queue.size() > 0) {
                this.queue.remove(0);
            }
            playNext();
            return;
        }
        final VideoMaterialAdapter.VideoViewHolder videoViewHolder = (VideoMaterialAdapter.VideoViewHolder) entry.getValue();
        // Captured as final so the listener and timer below keep using this exact player and
        // holder even after the head changes.
        final i1.y0_2 player = videoViewHolder.player;
        // Of the callbacks in the p_2.d_2 passed to player.B, only x and X have bodies; the others
        // are empty.
        player.B(new p_2.d_2() {
            @Override // androidx.media3.common.p_2.d_2
            public final void B(boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void H(int reason, boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void K(l_2 metadata) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void L(x_2 parameters) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void O(f_2 info) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void P(k_2 item, int reason) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void R(int reason, boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void Y(int width, int height) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void Z(p_2.a_2 commands) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void a(z_2 size) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void b() {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void d(Metadata metadata) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void d0(v_2 groups, d1.p_2 selections) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void e() {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void f(boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void g(List list) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void i0(y_2 tracks) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void j(int value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void k0(boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void l(boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void m(int value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void o(int reason, p_2.e_2 oldPosition, p_2.e_2 newPosition) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void onRepeatModeChanged(int repeatMode) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void r(p_2.c_2 events) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void s(boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void u(int reason, boolean value) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void v(float volume) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void z(t_2 timeline, int reason) {
            }

            // Belongs to this listener, so each playNext call advances the queue at most once,
            // whether through x or X. Later value-3 events or errors on this listener return
            // early.
            private boolean advanced;

            // Value 4 restarts this same item instead of advancing. Value 3 hides the cover and,
            // the first time only, schedules the advance. Other values are ignored.
            @Override // androidx.media3.common.p_2.d_2
            public final void x(int i) {
                if (i != 3) {
                    if (i == 4) {
                        // loop the video from the start
                        player.f(player.x(), 0L);
                        player.q(true);
                        return;
                    }
                    return;
                }
                // The cover is changed only when g() is true and the cover is VISIBLE; it is
                // then set to GONE on the UI thread.
                if (player.g()) {
                    com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            VideoMaterialAdapter.VideoViewHolder videoViewHolder2 = videoViewHolder;
                            View view = videoViewHolder2.coverImage;
                            if (view == null || view.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            videoViewHolder2.coverImage.setVisibility(View.GONE);
                        }
                    });
                }
                // This check comes after the cover step, so a repeated value 3 still hides the
                // cover but starts no second timer.
                if (advanced) {
                    return;
                }
                advanced = true;
                // One second after the first value 3, whatever is at index 0 at that moment is removed and
                // the next item is started, both on the UI thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override // java.util.TimerTask, java.lang.Runnable
                    public final void run() {
                        // Cancelling inside the task ends this one-shot Timer's background thread;
                        // each advance creates its own Timer.
                        timer.cancel();
                        com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                PlaybackQueue playbackQueue = PlaybackQueue.this;
                                // If the queue emptied in the meantime, the removal is skipped and
                                // playNext returns at once.
                                if (playbackQueue.queue.size() > 0) {
                                    playbackQueue.queue.remove(0);
                                }
                                PlaybackQueue.this.playNext();
                            }
                        });
                    }
                }, 1000L);
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void t(i1.k_2 error) {
            }

            @Override // androidx.media3.common.p_2.d_2
            public final void X(i1.k_2 error) {
                // A failed head is dropped and the next item started, so the queue goes on.
                AppLog.debug(new StringBuilder("dev Player_播放错误: ").append(error.getMessage()).toString());
                // Shares the advanced flag with x, so an error after the timer was scheduled does
                // not remove a second item, and the reverse also holds.
                if (advanced) {
                    return;
                }
                advanced = true;
                if (queue.size() > 0) {
                    queue.remove(0);
                }
                playNext();
            }
        });
        // The listener is attached before prepare so that events raised while preparing reach it.
        player.prepare();
    }
}
