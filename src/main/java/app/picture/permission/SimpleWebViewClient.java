package app.picture.permission;

import android.webkit.WebViewClient;

/**
 * Keeps the pages a WebView opens inside that WebView, with no handling of its own.
 */
public class SimpleWebViewClient extends WebViewClient {
}
