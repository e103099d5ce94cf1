/*
 * MediaPlayer completion callback that stores an AiBoxDragListenWidget but does nothing when
 * playback ends; the stored widget is never read here.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.fentedex.onetapaicameraplus.widgets.AiBoxDragListenWidget;

// 初始化设置播放结束监听
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AiBoxDragListenWidget widget;

    public AudioCompletionListener(AiBoxDragListenWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onCompletion(@NonNull MediaPlayer mp) {
        // 播放结束时无需处理
    }
}
