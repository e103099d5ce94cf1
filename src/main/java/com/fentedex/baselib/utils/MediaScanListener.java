/*
 * Receives MediaScannerConnection scan-completed callbacks, which pass the scanned file path and
 * its content Uri.
 */
package com.fentedex.baselib.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.WebView;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        WebView webView = AppInfo.webView;
    }
}
