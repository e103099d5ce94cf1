/*
 * Connects a TextureView's surface to a PopCornerVideoPreview's media player and flags the preview
 * for autoplay. It starts the player if VideoPreparedListener has already marked it prepared; the
 * remaining callbacks only log.
 */
package app.popup.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.pop.PopCornerVideoPreview;

public final class VideoTextureListener implements TextureView.SurfaceTextureListener {
    public final PopCornerVideoPreview preview;

    public VideoTextureListener(PopCornerVideoPreview popCornerVideoPreview) {
        preview = popCornerVideoPreview;
    }

    @Override
    final public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AppLog.debug("wdc onSurfaceTextureAvailable");
        // This is set before the prepared check, so if preparation finishes later,
        // VideoPreparedListener sees autoPlay and starts playback.
        preview.autoPlay = true;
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
        // Returning true lets the TextureView release the SurfaceTexture after this call.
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
