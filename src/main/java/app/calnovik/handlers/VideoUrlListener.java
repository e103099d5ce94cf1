/*
 * Reacts to a video URL becoming ready. If it differs from the URL in the activity's history item,
 * a UI-thread runnable built with the activity, the value 8 and the new URL is posted. If it
 * matches, only the loading indicator is hidden.
 */
package app.calnovik.handlers;

import app.calnovik.CalnoVikManager;
import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

public final class VideoUrlListener implements CalnoVikManager.OnVideoListener {
    public final CalnoVikPlayActivity activity;

    public VideoUrlListener(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoReady(String videoUrl) {
        if (!activity.historyItem.videoUrl.equals(videoUrl)) {
            AppContextHolder.getCurrentActivity()
                    .runOnUiThread(new androidx.core.content.res.HomeSectionAndUiActions(this.activity, 8, videoUrl));
        } else {
            activity.hideLoading();
        }
    }
}
