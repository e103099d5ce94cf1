/*
 * A WebView that loads a bundled HTML page with JavaScript enabled and drives it through script
 * calls that set the text size and render LaTeX. Calls made while the loaded flag is false are
 * retried after 100 ms. typingRunnable makes a typing effect by rendering ever longer prefixes of
 * text, and it schedules each next step only from the script's callback, after a random delay of
 * 50 to 100 ms. The view also keeps the last ActionMode it started so callers can reach it.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.listeners.MathWebViewClient;

import com.fentedex.baselib.mgr.AppLog;

import java.util.Random;

@SuppressLint("SetJavaScriptEnabled")
public class MathView extends WebView {
    /**
     * Tied to the Looper of the thread that creates the view; typingRunnable is posted to it and
     * removed from it.
     */
    public final Handler handler = new Handler();
    public final Random random = new Random();
    public String text="";
    public ActionMode currentActionMode;

    public boolean loaded;
    public MathView(Context context) {
        this(context, null);
    }
    public MathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionMode getCurrentActionMode() {
        return currentActionMode;
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // Stored so getCurrentActionMode can return it; it is null when no mode was started.
        currentActionMode = super.startActionMode(callback, type);
        return currentActionMode;
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback) {
        currentActionMode = super.startActionMode(callback);
        return currentActionMode;
    }

    public void setActionBarListener(ActionBarListener actionBarListener) {

    }

    public interface ActionBarListener {
        void onActionBarEvent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLog.log( "wdc mathview_initConfig");
        loadUrl("file:///android_asset/mathview/mathview.html");
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new MathWebViewClient(this));
    }

    private void setStyle(ValueCallback<String> callback) {
        evaluateJavascript("setStyle()", callback);
    }

    /**
     * Waits only once: after 100 ms applyTextSize runs whether or not the page has loaded.
     */
    public void setTextSize(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (loaded) {
            AppLog.log( "wdc 已加载完毕，可以设置");
            applyTextSize(text);
        } else {
            AppLog.log( "wdc 等待100毫秒");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyTextSize(text);
                }
            }, 100);
        }
    }

    public void setManualStop(Boolean manualStop) {
        this.manualStop = manualStop;
    }

    public Boolean manualStop = false;
    public final Boolean manualStopFinal = false;

    public final void applyTextSize(String textSize) {
        AppLog.log( "wdc mathview_excuteSizeCommand=" + textSize);
        // 转义后放入 JS 单引号字符串
        String escapedSize = String.valueOf(textSize).replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, or the backslash added for a quote
        // would be doubled too; a'b becomes a\'b.
        evaluateJavascript("setTextSize('" + escapedSize + "')", null);
    }

    public Runnable typingRunnable = new Runnable() {
        @Override
        public void run() {
            // manualStopFinal is final and false, so this branch runs only when manualStop is set;
            // it clears at once if nothing was typed, otherwise it renders the full text first and
            // resets in the callback.
            if ((typedCount >= text.length()&&manualStopFinal) || manualStop) {
                if (typedCount == 0) {
                    manualStop = false;
                    text = "";
                    typedCount = 0;
                    handler.removeCallbacks(typingRunnable);
                } else {
                    evaluateLatex(text, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            manualStop = false;
                            MathView.this.text = "";
                            typedCount = 0;
                            handler.removeCallbacks(typingRunnable);
                        }
                    });
                }
            } else if (typedCount < text.length()) {
                // Renders one more character per step, e.g. text "abc" with typedCount 1 renders
                // "ab"; the next step is posted only after the script answers, so steps never
                // overlap.
                evaluateLatex(text.substring(0, typedCount + 1), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        typedCount++;
                        // nextInt(51) returns 0..50, so the delay is 50 to 100 ms.
                        int randomInterval = 50 + random.nextInt(51);
                        handler.postDelayed(typingRunnable, randomInterval);
                    }
                });
            } else {
                // All text is typed and no stop was asked: keep polling, so characters added to
                // text later continue the effect.
                int randomInterval = 50 + random.nextInt(51);
                handler.postDelayed(typingRunnable, randomInterval);
            }
        }
    };
    public int typedCount;

    public final void evaluateLatex(String text, ValueCallback<String> callback) {
        // While not loaded, this retries every 100 ms with no limit until loaded turns true.
        if (loaded) {
            // Runs of four, three, two and one backslash are replaced longest first, so each run
            // up to four becomes one marker; a run of five becomes two. Apostrophes become &apos;
            // so the single-quoted script string stays intact.
            String executableLatex = text.replace("\n", "moyingBr")
                    .replace("\\\\\\\\", "moyingLine")
                    .replace("\\\\\\", "moyingLine")
                    .replace("\\\\", "moyingLine")
                    .replace("\\", "moyingLine")
                    .replace("'", "&apos;");
            evaluateJavascript("setLatex('" + executableLatex + "','moyingLine','moyingBr')", callback);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    evaluateLatex(text, callback);
                }
            }, 100);
        }
    }
}
