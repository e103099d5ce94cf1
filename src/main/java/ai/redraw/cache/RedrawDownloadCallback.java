/*
 * Download callback for IxnoZaManager.loadImage. It reports the cache path it was given on success
 * and an empty string on error, and does nothing when no listener was supplied.
 */
package ai.redraw.cache;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.utils.MediaFileUtils;

public final class RedrawDownloadCallback implements MediaFileUtils.DownloadCallback {

    public final String path;

    public final IxnoZaManager.RedrawPathListener listener;

    public RedrawDownloadCallback(IxnoZaManager.RedrawPathListener redrawPathListener, String str) {
        this.listener = redrawPathListener;
        this.path = str;
    }

    @Override
    public void onSuccess(String str) {
        if (this.listener != null) {
            // Reports the path stored at construction, not the argument passed to onSuccess.
            this.listener.onPath(this.path);
        }
    }

    @Override
    public void onError(String str, FileDownParam fileDownParam) {
        if (this.listener != null) {
            this.listener.onPath("");
        }
    }
}
