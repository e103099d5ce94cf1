/*
 * Loads a local file path into the play screen's video view, registers the activity as its info,
 * error and prepared listener, then starts playback.
 */
package app.imgvideo;

import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

public final class SetVideoPathTask implements Runnable {
    public final AiImgVideoPlayActivity activity;
    public final String path;

    public SetVideoPathTask(AiImgVideoPlayActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        this.activity.videoView.setVideoPath(this.path);
        this.activity.videoView.setOnInfoListener(this.activity);
        this.activity.videoView.setOnErrorListener(this.activity);
        this.activity.videoView.setOnPreparedListener(this.activity);
        this.activity.videoView.start();
    }
}
