/*
 * Works like the path-based player, but parses the source string into a Uri and sets it with
 * setVideoURI. It then registers the activity for info, error and prepared events and starts
 * playback.
 */
package app.picture.permission;

import android.net.Uri;

import com.fentedex.baselib.ui.VideoPlayActivity;

public final class VideoUriPlayRunnable implements Runnable {
    public final VideoPlayActivity activity;
    public final String uriString;

    public VideoUriPlayRunnable(VideoPlayActivity activity, String uriString) {
        this.activity = activity;
        this.uriString = uriString;
    }

    @Override
    public void run() {
        activity.videoView.setVideoURI(Uri.parse(uriString));
        activity.videoView.setOnInfoListener(activity);
        activity.videoView.setOnErrorListener(activity);
        activity.videoView.setOnPreparedListener(activity);
        activity.videoView.start();
    }
}
