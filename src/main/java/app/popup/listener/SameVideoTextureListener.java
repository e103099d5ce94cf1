/*
 * Connects a TextureView's surface to the media player of a PopCornerVideoSamePreview and starts
 * playback once the surface exists, if the player is already prepared. The other callbacks only
 * log.
 */
package app.popup.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.pop.PopCornerVideoSamePreview;

public final class SameVideoTextureListener implements TextureView.SurfaceTextureListener {
    public final PopCornerVideoSamePreview preview;

    public SameVideoTextureListener(PopCornerVideoSamePreview popCornerVideoPreview) {
        preview = popCornerVideoPreview;
    }

    @Override
    final public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AppLog.debug("wdc onSurfaceTextureAvailable");
        // Marks the preview for automatic playback, now that a surface is ready.
        preview.autoPlay = true;
        // Wraps the SurfaceTexture in a Surface, the form MediaPlayer.setSurface accepts.
        Surface surface2d = new Surface(surface);
        try {
            /*设置视频控件展示视频播放窗口*/
            preview.mediaPlayer.setSurface(surface2d);
            /*必须要两个条件都满足*/
            if (preview.isPrepared && !preview.mediaPlayer.isPlaying()) {
                preview.mediaPlayer.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    final public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        AppLog.debug("wdc onSurfaceTextureDestroyed");
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    final public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        AppLog.debug("wdc onSurfaceTextureSizeChanged");
    }

    @Override
    final public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
