package app.media2;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.k_2;
import androidx.media3.common.o_2;
import androidx.media3.common.p_2;
import androidx.media3.common.t_2;
import androidx.media3.common.v_2;
import androidx.media3.common.x_2;
import androidx.media3.common.y_2;
import androidx.media3.common.z_2;

import app.effects.ui.EffectListAdapter;

import app.media.l_2;
import app.media.y0_2;

import com.fentedex.baselib.mgr.AppContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放队列调度器
 * 依次为队首项准备播放器：就绪后按条件隐藏封面，1 秒后移出队首并处理下一项；
 * 播放结束时回到开头继续播放
 */
public final class PlaybackQueue {

    /**
     * Nothing in this class assigns instance.
     */
    public static PlaybackQueue instance;

    // 待处理队列，每个元素为一个Map，取其第一个值作为该项的视图持有者
    public ArrayList queue = new ArrayList<>();

    /**
     * 处理队首项
     * 若该项没有播放器，则移出队首并继续处理下一项
     */
    public final void playNext() {
        // 队列为空则直接返回
        if (queue.size() == 0) {
            return;
        }
        // 获取队列中首项的map，取出其中的视图持有者
        Map effectItemMap = (Map)queue.get(0);
        // Each queued map must hold at least one entry; only the first value in the map's
        // iteration order is used as the holder, and an empty map leaves vh null.
        Iterator iterator1 = effectItemMap.entrySet().iterator();
        EffectListAdapter.EffectViewHolder vh = null;
        while (iterator1.hasNext()) {
             vh = (EffectListAdapter.EffectViewHolder) (((Map.Entry) iterator1.next()).getValue());
            break; // 取第一个
        }

        final EffectListAdapter.EffectViewHolder holder = vh;
        // playerRef is the same object as player, held under a second type for the casts in the
        // ended branch.
        final y0_2 player = vh.player;
        final l_2 playerRef = player;

        // 若播放器为空
         if (player == null) {
            // 移出当前项
            if (queue.size() > 0) {queue.remove(0);}
            // 递归调用，处理下一项
            playNext();
            return;
        }

        //添加播放状态监听：就绪时切换下一项、结束时重新播放
        player.B(new p_2.d_2() {
            @Override
            public final void b() {
            }
            @Override
            public final void d(Metadata metadata) {
            }
            @Override
            public final void x(int playbackState) {
               // These are the Media3 playback state values: 3 is ready and 4 is ended.
               if(playbackState==3){
                   //准备就绪，满足条件时隐藏封面
                   if(player.g()){
                       // The callback thread is not assumed, so the cover change goes through the
                       // UI thread.
                       AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() { if(holder.coverImage!=null){holder.coverImage.setVisibility(View.GONE);}}});
                   }
                   //1 秒后处理下一项
                   Timer mTimer = new Timer();
                   TimerTask task = new TimerTask(){
                       @Override
                       public void run() {
                           //移出队首并处理下一项
                           AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   // The size check covers a queue that was emptied during the
                                   // one-second wait.
                                   if (queue.size() > 0) {queue.remove(0);}
                                   playNext();
                               }
                           });
                       }
                   };
                   // The delay is 1000 ms, so each ready item stays at the head of the queue for
                   // at least one second.
                   mTimer.schedule(task, 1000);

               }else if(playbackState==4){
                   //播放结束：回到开头并继续播放
                   p_2 seekable = (androidx.media3.common.c_2) playerRef;
                   // Only the ended item restarts. The queue advances only through the ready
                   // branch, never from here.
                   seekable.f(seekable.x(), 0L);
                   ((androidx.media3.common.c_2) playerRef).q(true);
               }
            }
            @Override
            public final void O(androidx.media3.common.f_2 audioAttributes) {}
            @Override
            public final void u(int i, boolean z) {}
            @Override
            public final void o(int i, p_2.e_2 e_2, p_2.e_2 e_22) {}
            @Override
            public final void a(z_2 cueGroup) {}
            @Override
            public final void P(k_2 mediaItem, int reason) {}
            @Override
            public final void l(boolean repeatMode) {}
            @Override
            public final void Z(p_2.a_2 commands) {}
            @Override
            public final void s(boolean isLoading) {}
            @Override
            public final void i0(y_2 videoSize) {}
            @Override
            public final void v(float volume) {}
            @Override
            public final void R(int shuffleModeEnabled, boolean b) {}
            @Override
            public final void g(List cues) {}
            @Override
            public final void m(int audioSessionId) {}
            @Override
            public final void d0(v_2 trackGroups, d1.p_2 trackSelections) {}
            @Override
            public final void C(o_2 error) {}
            @Override
            public final void t(i1.k_2 source) {}
            @Override
            public final void f(boolean playing) {}
            @Override
            public final void K(androidx.media3.common.l_2 mediaMetadata) {}
            @Override
            public final void z(t_2 timeline, int reason) {}
            @Override
            public final void X(i1.k_2 error) {}
            @Override
            public final void j(int repeatMode) {}
            @Override
            public final void k0(boolean shuffleModeEnabled) {}
            @Override
            public final void Y(int width, int height) {}
            @Override
            public final void H(int newRepeatMode, boolean success) {}
            @Override
            public final void L(x_2 tracks) {}
            @Override
            public final void r(p_2.c_2 playbackParameters) {}
            @Override
            public final void e() {}
            @Override
            public final void B(boolean isLoading) {}
            @Override
            public final void onRepeatModeChanged(int repeatMode) {}
        });
        //准备
        player.prepare();
    }
}
