/*
 * Parses a URL string into a Uri for the play screen's video view, registers the activity as info,
 * error and prepared listener, then starts playback.
 */
package app.imgvideo;

import android.net.Uri;

import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

public final class SetVideoUriTask implements Runnable {
    public final AiImgVideoPlayActivity activity;
    public final String url;

    public SetVideoUriTask(AiImgVideoPlayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        this.activity.videoView.setVideoURI(Uri.parse(this.url));
        this.activity.videoView.setOnInfoListener(this.activity);
        this.activity.videoView.setOnErrorListener(this.activity);
        this.activity.videoView.setOnPreparedListener(this.activity);
        this.activity.videoView.start();
    }
}
