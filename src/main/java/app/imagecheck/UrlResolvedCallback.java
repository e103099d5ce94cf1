/*
 * Receives a resolved path from MediaFileUtils and posts a ReloadTask to the adapter's main
 * handler, so the view work in ReloadTask runs on the thread that handler belongs to.
 */
package app.imagecheck;

import com.fentedex.baselib.utils.MediaFileUtils;

public final class UrlResolvedCallback implements MediaFileUtils.PathCallback {
    public final app.imagecheck.DrawHistoryCallback holder;

    public UrlResolvedCallback(app.imagecheck.DrawHistoryCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onPath(String newUrl) {
        final app.imagecheck.DrawHistoryCallback h = holder;
        h.adapter.mainHandler.post(new app.imagecheck.ReloadTask(this, h.frameLayout, newUrl, h.askPicFrameLayout, h.imageView));
    }
}
