/*
 * Starts playing a local path in the activity's video view, after registering the activity as the
 * view's info, error and prepared listener. Post it to the thread that owns the view.
 */
package app.picture.permission;

import com.fentedex.baselib.ui.VideoPlayActivity;

public final class VideoPathPlayRunnable implements Runnable {
    public final VideoPlayActivity activity;
    public final String path;

    public VideoPathPlayRunnable(VideoPlayActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.videoView.setVideoPath(path);
        activity.videoView.setOnInfoListener(activity);
        activity.videoView.setOnErrorListener(activity);
        activity.videoView.setOnPreparedListener(activity);
        activity.videoView.start();
    }
}
