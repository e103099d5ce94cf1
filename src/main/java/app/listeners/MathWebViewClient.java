/*
 * WebViewClient for a MathView that logs page start and finish, and sets the view's loaded flag
 * once a page finishes.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.widgets.MathView;

// 加载页面
public final class MathWebViewClient extends WebViewClient {
	public final MathView mathView;

	public MathWebViewClient(MathView mathView) {
        this.mathView = mathView;
    }

    @Override
	public void onPageFinished(WebView webView, String path) {
		super.onPageFinished(webView, path);
		AppLog.debug("wdc onPageFinished");
		// loaded is set only here and is not reset in onPageStarted, so it stays true once any
		// page has finished.
		mathView.loaded = true;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		AppLog.debug("wdc onPageStarted");
	}

}
