/*
 * Passes a finished video download to an OnVideoListener, giving the local path on success and an
 * empty string on failure so the listener can tell the two apart.
 */
package app.calnovik;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.ui.fragment.RetryCallback;

public final class DownloadCallback implements MediaFileUtils.DownloadCallback {

    public final CalnoVikManager.OnVideoListener listener;

    public DownloadCallback(RetryCallback callback) {
        // RetryCallback is an OnVideoListener, so it is stored as one.
        this.listener = callback;
    }

    @Override
    public void onSuccess(String localPath) {
        if (listener != null) {
            listener.onVideoReady(localPath);
        }
    }

    @Override
    public void onError(String url, FileDownParam fileDownParam) {
        if (listener != null) {
            listener.onVideoReady("");
        }
    }
}
