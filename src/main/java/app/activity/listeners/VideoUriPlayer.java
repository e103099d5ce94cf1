/*
 * Like VideoPathPlayer, but takes a URI string, parsed with Uri.parse, as the video source; the
 * activity gets info, error and prepared callbacks.
 */
package app.activity.listeners;

import android.net.Uri;

import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;

public final class VideoUriPlayer implements Runnable {
    public final AiVideoPlayActivity activity;
    public final String uri;

    public VideoUriPlayer(AiVideoPlayActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        activity.videoView.setVideoURI(Uri.parse(uri));
        activity.videoView.setOnInfoListener(activity);
        activity.videoView.setOnErrorListener(activity);
        activity.videoView.setOnPreparedListener(activity);
        // Calling start before preparation only records the intent to play; playback begins once
        // VideoView is prepared.
        activity.videoView.start();
    }
}
