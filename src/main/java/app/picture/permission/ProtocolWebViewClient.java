/*
 * Drives the load cycle of a protocol web page. When a page starts, a loading popup appears. When
 * it finishes, a delayed UI action is posted and a script recolors the page's main text element.
 * The element id is chosen from the address given at construction, not from the one the load
 * reports.
 */
package app.picture.permission;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.ProtocolWebActivity;

public final class ProtocolWebViewClient extends WebViewClient {

    public final ProtocolWebActivity activity;
    public final WebView view;
    public final String url;

    public ProtocolWebViewClient(ProtocolWebActivity activity, WebView view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The action is posted 300 ms later on the view stored at construction, and this client is
        // passed along to it.
        this.view.postDelayed(new androidx.core.widget.ProtocolPageAndUiActions(9, this), 300L);

        // Sets the text color of the page's main element, chosen by the loaded agreement
        String javascript = "javascript:document.getElementById('write').style.color='#F6F6F6';";
        // The user agreement, the pay agreement and the address from
        // UserManage.getSubVipAgreementUrl() keep the 'write' id. The privacy agreement uses
        // 'privacyAgreement', and any other address uses 'content'.
        if (!"https://agreement.example/AiUserAgreement?a=talrevia".equals(this.url)) {
            if ("https://agreement.example/privacyAgreement?a=talrevia&t=5".equals(this.url)) {
                javascript = "javascript:document.getElementById('privacyAgreement').style.color='#F6F6F6';";
            } else if (!"https://agreement.example/PayAgreement?a=talrevia".equals(this.url) && !UserManage.getSubVipAgreementUrl().equals(this.url)) {
                javascript = "javascript:document.getElementById('content').style.color='#F6F6F6';";
            }
        }

        view.evaluateJavascript(javascript, null);
    }


    @Override
    public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
        super.onPageStarted(webView, pageUrl, favicon);
        activity.loadingView.showPopupWindow();
    }

}
