/*
 * MediaPlayer prepared callback that asks the bound AiBoxDragListenWidget to refresh its duration.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.fentedex.onetapaicameraplus.widgets.AiBoxDragListenWidget;

// 初始化设置播放准备监听
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AiBoxDragListenWidget widget;

    public AudioPreparedListener(AiBoxDragListenWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onPrepared(@NonNull MediaPlayer mp) {
        // This runs only after the player reports it has finished preparing.
        widget.updateDuration();
    }
}
