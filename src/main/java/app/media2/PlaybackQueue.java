/*
 * Prepares the players of queued entries one at a time. playNext reads the head entry's view
 * holder, attaches a listener to its player and calls prepare. The first time that player reports
 * ready, the cover is hidden if playback is meant to start, and a one-second timer removes the
 * head and calls playNext on the UI thread. A head with no player, or whose player reports an
 * error, is dropped at once. A player that ends seeks back to its start and keeps playing, so
 * earlier entries loop while later ones are prepared.
 */
package app.media2;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

import app.effects.ui.EffectListAdapter;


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
     * Shared slot for a queue instance; nothing in this class assigns it.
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
        // Only the first entry of the head map is read; its key plays no part.
        Iterator iterator1 = effectItemMap.entrySet().iterator();
        EffectListAdapter.EffectViewHolder vh = null;
        while (iterator1.hasNext()) {
             vh = (EffectListAdapter.EffectViewHolder) (((Map.Entry) iterator1.next()).getValue());
            break; // 取第一个
        }

        final EffectListAdapter.EffectViewHolder holder = vh;
        // playerRef is the same reference as player; the listener below captures both.
        final ExoPlayer player = vh.player;
        final ExoPlayer playerRef = player;

        // 若播放器为空
         if (player == null) {
            // 移出当前项
            if (queue.size() > 0) {queue.remove(0);}
            // 递归调用，处理下一项
            playNext();
            // Each consecutive head without a player adds one nested call. For example, three such
            // heads in a row give three nested calls before a playable head is found or the queue
            // empties.
            return;
        }

        //添加播放状态监听：就绪时切换下一项、结束时重新播放
        player.addListener(new Player.Listener() {
            // Each playNext call creates a new listener with its own flag. The flag lets that
            // listener remove the head at most once, whether through the ready timer or an error.
            // An error after the timer is set is therefore ignored.
            private boolean scheduled;
            // Only the ready, ended and error callbacks drive the queue; every other callback in
            // this listener is left empty.
            @Override
            public final void onRenderedFirstFrame() {
            }
            @Override
            public final void onMetadata(Metadata metadata) {
            }
            @Override
            public final void onPlaybackStateChanged(int playbackState) {
               // READY can be reported again, for example after the loop seek below rebuffers. The
               // cover hide may then repeat, but the flag keeps the timer from being set twice.
               if(playbackState==Player.STATE_READY){
                   //准备就绪，满足条件时隐藏封面
                   if(player.getPlayWhenReady()){
                       // getPlayWhenReady is false when the entry was prepared without being told
                       // to play, and in that case the cover stays visible.
                       AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() { if(holder.coverImage!=null){holder.coverImage.setVisibility(View.GONE);}}});
                   }
                   //1 秒后处理下一项
                   if(scheduled){return;}
                   scheduled=true;
                   // Each ready head gets its own Timer and background thread. Calling cancel
                   // inside the task ends that thread after its single run.
                   final Timer mTimer = new Timer();
                   TimerTask task = new TimerTask(){
                       @Override
                       public void run() {
                           mTimer.cancel();
                           //移出队首并处理下一项
                           AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   // The size check keeps the removal from failing if the queue
                                   // was emptied during the wait. Whatever sits at index 0 at that
                                   // moment is removed.
                                   if (queue.size() > 0) {queue.remove(0);}
                                   playNext();
                               }
                           });
                       }
                   };
                   // The delay is in milliseconds, so the next entry is prepared 1000 ms after
                   // this one first reports ready.
                   mTimer.schedule(task, 1000);

               }else if(playbackState==Player.STATE_ENDED){
                   //播放结束：回到开头并继续播放
                   Player seekable = (androidx.media3.common.BasePlayer) playerRef;
                   // Only the ended item restarts. The queue advances through the ready branch
                   // or an error, never from here.
                   seekable.seekTo(seekable.getCurrentMediaItemIndex(), 0L);
                   ((androidx.media3.common.BasePlayer) playerRef).setPlayWhenReady(true);
               }
            }
            @Override
            public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
            @Override
            public final void onDeviceVolumeChanged(int i, boolean z) {}
            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo e_2, Player.PositionInfo e_22, int i) {}
            @Override
            public final void onCues(CueGroup cueGroup) {}
            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}
            @Override
            public final void onSkipSilenceEnabledChanged(boolean repeatMode) {}
            @Override
            public final void onAvailableCommandsChanged(Player.Commands commands) {}
            @Override
            public final void onIsLoadingChanged(boolean isLoading) {}
            @Override
            public final void onVideoSizeChanged(VideoSize videoSize) {}
            @Override
            public final void onVolumeChanged(float volume) {}
            @Override
            public final void onPlayWhenReadyChanged(boolean b, int shuffleModeEnabled) {}
            @Override
            public final void onCues(List cues) {}
            @Override
            public final void onAudioSessionIdChanged(int audioSessionId) {}
            // The older tracks callback, which Player.Listener no longer has.
            public final void d0(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
            @Override
            public final void onPlayerErrorChanged(PlaybackException error) {}
            // Not a Player.Listener callback in media3 1.4.1.
            public final void t(ExoPlaybackException source) {}
            @Override
            public final void onIsPlayingChanged(boolean playing) {}
            @Override
            public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {}
            @Override
            public final void onPlayerError(PlaybackException error) {
                // A failed head is dropped and the next item started, so the queue goes on.
                if(scheduled){return;}
                scheduled=true;
                if (queue.size() > 0) {queue.remove(0);}
                playNext();
            }
            @Override
            public final void onPlaybackSuppressionReasonChanged(int repeatMode) {}
            @Override
            public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
            @Override
            public final void onSurfaceSizeChanged(int width, int height) {}
            @Override
            public final void onPlayerStateChanged(boolean success, int newRepeatMode) {}
            @Override
            public final void onTracksChanged(Tracks tracks) {}
            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
            // The older seek-processed callback, which Player.Listener no longer has.
            public final void e() {}
            @Override
            public final void onLoadingChanged(boolean isLoading) {}
            @Override
            public final void onRepeatModeChanged(int repeatMode) {}
        });
        //准备
        player.prepare();
    }
}
