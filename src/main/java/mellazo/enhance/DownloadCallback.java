/*
 * Receives the downloaded file's local path and forwards it, together with the status, query and
 * DAO held by the parent DeductPointsObserver, to a DownloadStatusUpdater run on the fragment
 * activity's UI thread.
 */
package mellazo.enhance;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * 状态为完成 下载结果
 */
public final class DownloadCallback implements MediaFileUtils.PathCallback {
    public final DeductPointsObserver parent;
    public final MellaZoEnhanceDbEntity entity;

    public DownloadCallback(DeductPointsObserver parent, MellaZoEnhanceDbEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onPath(String path) {
        parent.outer.owner.fragmentActivity.runOnUiThread(new DownloadStatusUpdater(this, entity, parent.status, parent.queryEntity, path, parent.dao));
    }
}
