/*
 * Hosts a web feedback page in a WebView and connects it to native code. createContentView
 * inflates and checks the layout and reads the optional "title" extra. That extra decides which of
 * two modes initData sets up: with a title, the page is lightly patched by buildInjectScript;
 * without one, it is rewritten into a report form. Injected scripts rebind page elements to
 * FeedbackJsBridge, registered as "toApp", which opens WeChat customer service, returns user and
 * app parameters as JSON, or closes the activity. initData reads hasCustomTitle and isTestEnv,
 * which createContentView sets, so it depends on running after it.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.RedrawAndUiActions;
import androidx.core.content.ContextCompat;
import androidx.core.widget.DanceRequestAndUiActions;

import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.LocalBackendInterceptor;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.R;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import views.ViewFinder;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.AiMpControlBinding;

import listener.ViewClickListener;

/**
 * The presenter type is UserReporter, and createPresenter builds one around this activity.
 */
public class CustomerServiceActivity extends BaseBindActivity<UserReporter> {

    public AiMpControlBinding binding;
    /**
     * True only when the launching intent carried a non-null "title" extra; initData uses it to
     * choose between the patched and report modes.
     */
    public boolean hasCustomTitle;
    /**
     * Copied from PrefsUtils.isAuditPassed() when the content view is created. It adds an extra
     * hide rule in buildInjectScript and, in goWxKf, picks the kf URL and whether feedback is
     * submitted.
     */
    public boolean isTestEnv;
    /**
     * Rebuilt in initData with the current time as the v query parameter, so each opening requests
     * a distinct URL.
     */
    public String feedbackUrl = "";
    public static final int DEFAULT_MODE = 0;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.f_activity_customer_service, null, false);
        // binding_id always holds the id of the view currently being looked up, so the exception
        // below names exactly the first missing view. For example, if web_view is found but
        // iv_back is not, binding_id stays at R.id.iv_back.
        int binding_id = R.id.web_view;
        WebView webView = (WebView) ViewFinder.findChildViewById(R.id.web_view, inflate);
        if (webView != null) {
            binding_id = R.id.iv_back;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, inflate);
            if (imageView != null) {
                binding_id = R.id.rl_title;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_title, inflate);
                if (relativeLayout != null) {
                    binding_id = R.id.tv_title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, inflate);
                    if (textView != null) {
                        this.binding = new AiMpControlBinding((RelativeLayout) inflate, webView, imageView, relativeLayout, textView);
                        // A non-null title is shown and switches initData to patched mode; with no
                        // title, the laid-out text is kept and report mode is used.
                        String stringExtra = getIntent().getStringExtra("title");
                        if (stringExtra != null) {
                            this.binding.c.setText(stringExtra);
                            this.hasCustomTitle = true;
                        }
                        this.isTestEnv = PrefsUtils.isAuditPassed();
                        return this.binding.d;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        String resourceName = inflate.getResources().getResourceName(binding_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The bridge is registered under the name "toApp", the object every injected script calls
        // (toApp.goWxKf, toApp.goBack), so the name here and in the scripts must match.
        this.binding.b.setOnClickListener(new ViewClickListener(4, this));
        ((WebView) this.binding.e).addJavascriptInterface(new FeedbackJsBridge(), "toApp");
        WebSettings settings = ((WebView) this.binding.e).getSettings();
        // JavaScript is needed both by the page and by the javascript: URLs injected later.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so the page is loaded from the network instead of
        // the cache.
        settings.setCacheMode(2);
        if (this.hasCustomTitle) {
            // The same buildInjectScript output is injected on page finish, on every progress
            // change and on title receipt, so it takes effect early and is reapplied as the page
            // loads. Calling unbind before click on .card keeps repeated injections from stacking
            // handlers.
            this.feedbackUrl = "https://static.feedback-a.example/feedback/p/customer_feedback.html?v=" + System.currentTimeMillis();
            ((WebView) this.binding.e).setWebViewClient(new WebViewClient() {
                @Override
                public final void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:" + CustomerServiceActivity.this.buildInjectScript());
                }
            });
            ((WebView) this.binding.e).setWebChromeClient(new WebChromeClient() {
                @Override
                public final void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:" + CustomerServiceActivity.this.buildInjectScript());
                }

                @Override
                public final void onReceivedTitle(WebView webView, String str) {
                    super.onReceivedTitle(webView, str);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:" + CustomerServiceActivity.this.buildInjectScript());
                }
            });
        } else {
            // Report mode: the page is restyled into a report form with a dark background
            this.feedbackUrl = "https://static.feedback-b.example/feedback/browser/customer_feedback.html?v=" + System.currentTimeMillis() + "&isReport=1";
            ((WebView) this.binding.e).setWebViewClient(new WebViewClient() {
                @Override
                public final void onPageFinished(WebView webView, String str) {
                    // Three scripts run in order. First comes the card rewrite that the chrome
                    // client also injects. Next, #userreply is clicked and the form is relabeled,
                    // with #feedback rebound to toApp.goBack so it closes the activity. Last, the
                    // body background is set.
                    super.onPageFinished(webView, str);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:setTimeout(function(){document.querySelector(\".hotQ\").style.display=\"none\";document.querySelector(\"#browserurlV2\").style.display=\"none\";$(\".miniProgram p\").eq(0).html(\"方式一：点击“联系我”，联系微信在线客服\");$(\".card p\").eq(0).html(\"微信在线客服\");$(\".card p\").eq(1).html(\"\");$(\".card p\").eq(2).html(\"联系我\");$(\".card\").unbind(\"click\").click(function(){toApp.goWxKf()});},0);");
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:$(\"#userreply\").click();$(\"#replyfeedback div\").eq(0).hide();$(\"#addfeedback_content\").attr(\"placeholder\", \"请输入举报内容...\");$(\"#browserurlV2 p,#canceluserreply\").hide();$(\"#addfeedback_userreply span\").html(\"举报\");$(\"#feedbacksueess p\").hide();$(\"#feedback\").unbind(\"click\");$(\"#feedback\").click(function(){toApp.goBack();});");
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:(function() { document.body.style.background='#121212';})();");
                }
            });
            ((WebView) this.binding.e).setWebChromeClient(new WebChromeClient() {
                @Override
                public final void onProgressChanged(WebView webView, int i) {
                    // During loading only the card rewrite is repeated; the form changes and
                    // background wait for onPageFinished.
                    super.onProgressChanged(webView, i);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:setTimeout(function(){document.querySelector(\".hotQ\").style.display=\"none\";document.querySelector(\"#browserurlV2\").style.display=\"none\";$(\".miniProgram p\").eq(0).html(\"方式一：点击“联系我”，联系微信在线客服\");$(\".card p\").eq(0).html(\"微信在线客服\");$(\".card p\").eq(1).html(\"\");$(\".card p\").eq(2).html(\"联系我\");$(\".card\").unbind(\"click\").click(function(){toApp.goWxKf()});},0);");
                }

                @Override
                public final void onReceivedTitle(WebView webView, String str) {
                    super.onReceivedTitle(webView, str);
                    ((WebView) CustomerServiceActivity.this.binding.e).loadUrl("javascript:setTimeout(function(){document.querySelector(\".hotQ\").style.display=\"none\";document.querySelector(\"#browserurlV2\").style.display=\"none\";$(\".miniProgram p\").eq(0).html(\"方式一：点击“联系我”，联系微信在线客服\");$(\".card p\").eq(0).html(\"微信在线客服\");$(\".card p\").eq(1).html(\"\");$(\".card p\").eq(2).html(\"联系我\");$(\".card\").unbind(\"click\").click(function(){toApp.goWxKf()});},0);");
                }
            });
        }
        ((WebView) this.binding.e).loadUrl(LocalBackendInterceptor.redirect(this.feedbackUrl));
    }

    // Hides the browser URL block and routes card clicks to the WeChat customer service bridge
    public final String buildInjectScript() {
        // With isTestEnv false the result is the setTimeout wrapper holding only the #browserurlV2
        // hide and the .card rebinding. With it true, the hide of the element after .miniProgram
        // is inserted just before the closing },0);. The zero delay defers the changes until the
        // current script task ends.
        return "setTimeout(function(){$(\"#browserurlV2\").hide();$(\".card\").unbind(\"click\").click(function(){toApp.goWxKf()});" + (this.isTestEnv ? "$(\".miniProgram\").next(\"div\").hide();" : "") + "},0);";
    }

    public final class FeedbackJsBridge {

        @JavascriptInterface
        public void goWxKf() {
            Context context = CustomerServiceActivity.this;
            // Without WeChat installed, DanceRequestAndUiActions with code 22 is posted to the
            // main thread and the method returns before any WeChat API object is created.
            if (!AppInfo.isWeChatInstalled(context)) {
                ContextCompat.getMainExecutor(context).execute(new DanceRequestAndUiActions(22, CustomerServiceActivity.this));
                return;
            }
            // Once WeChat is found, RedrawAndUiActions is posted first, whether or not the request
            // below is later sent.
            ContextCompat.getMainExecutor(CustomerServiceActivity.this).execute(new RedrawAndUiActions(17, CustomerServiceActivity.this));
            String APP_ID = "YOUR_WECHAT_APP_ID";
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(CustomerServiceActivity.this, APP_ID);
            // A request is sent only when the installed WeChat reports an API level at or above
            // this threshold. Below it, the call does nothing after posting RedrawAndUiActions.
            if (iwxapi.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                String CORP_ID = "YOUR_WECHAT_CORP_ID";
                req.corpId = CORP_ID;
                // isTestEnv picks which kf URL is sent; only that branch also logs and calls
                // CustomerServiceHelper.submitFeedback before sendReq.
                if (CustomerServiceActivity.this.isTestEnv) {
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_1";
                    AppLog.log("devkai 准备发送阿里告警提醒打开客服");
                    CustomerServiceHelper.getInstance().submitFeedback();
                } else {
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_2";
                }
                iwxapi.sendReq(req);
            }
        }

        @JavascriptInterface
        public String getFeedBacParam() {
            // Builds the parameters the page asks for. browseruserid is always 0, and a missing
            // "recentlyurl" extra is sent as an empty string.
            String recentlyUrl = CustomerServiceActivity.this.getIntent().getStringExtra("recentlyurl");
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("browseruserid", 0);
                jSONObject.put("userid", UserManage.getUserCode("getCommonInfo"));
                jSONObject.put("currentversion", AppInfo.getVersionCode());
                jSONObject.put("packagename", CustomerServiceActivity.this.getPackageName());
                jSONObject.put("recentlyurl", recentlyUrl != null ? recentlyUrl : "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.log("xyz getFeedBacParam=" + jSONObject);
            return jSONObject.toString();
        }

        @JavascriptInterface
        public void goBack() {
            // Called by the #feedback handler that report mode installs.
            CustomerServiceActivity.this.finish();
        }

        @JavascriptInterface
        public void setFeedbackState() {
            // Only writes a log entry; no activity state changes.
            Log.e("test", "发布了反馈");
        }

        @JavascriptInterface
        public void setFeedbackContent(String str) {
        }
    }

    /**
     * Left empty because view setup is done in createContentView and initData.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void releaseResources() {
    }
}
