/*
 * Handles the path that downloadVideo reports for one history entity, and acts only on local
 * paths.
 */
package ui.picdance;

import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import app.media2.LoadingHolder;

public final class VideoPathResolver implements PicDanceManager.VideoPathListener {
    public final LoadingHolder owner;
    public final PicDanceHistoryEntity entity;

    public VideoPathResolver(LoadingHolder loadingHolder, PicDanceHistoryEntity picDanceHistoryEntity) {
        this.owner = loadingHolder;
        this.entity = picDanceHistoryEntity;
    }

    @Override // ui.picdance.PicDanceManager.VideoPathListener
    public final void onVideoPath(String localOrDownloadVideoPath) {
        // downloadVideo reports the remote videoUrl when its download fails; that value is ignored
        // here, so nothing happens.
        if (this.entity.videoUrl.equals(localOrDownloadVideoPath)) {
            return;
        }
        LoadingHolder loadingHolder = this.owner;
        // The loading-view action is posted only when a loading view is set, while the path task
        // is posted either way. Both run on the current activity's UI thread.
        if (loadingHolder.loadingView != null) {
            com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new androidx.activity.VideoScanAndMiscActions(22, loadingHolder));
        }
        com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread(new tasks.UiTask(16, localOrDownloadVideoPath, this));
    }
}
