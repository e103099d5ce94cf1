/*
 * Shows the page at a given URL in a WebView under a given title; start builds the intent carrying
 * both values as extras, and onCreate reads them back.
 */
package com.fentedex.baselib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentedex.baselib.R;
import com.fentedex.baselib.widgets.LoadingPopView;

import app.picture.permission.ProtocolWebViewClient;
import app.picture.permission.SimpleWebViewClient;
import listeners.IndexedClickListener;

public class ProtocolWebActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    public LoadingPopView loadingView;

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolWebActivity.class);
        intent.putExtra("PROTOCOL_TITLE", title);
        intent.putExtra("PROTOCOL_URL", url);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protocol_web);

        loadingView = new LoadingPopView(this);

        Intent intent = getIntent();

        // Get the protocol URL from the intent
        String url = intent.getStringExtra("PROTOCOL_URL");
        // A missing extra leaves title null, and setText then shows an empty title.
        String title = intent.getStringExtra("PROTOCOL_TITLE");
        ImageView imageView = findViewById(R.id.img_page_close);
        TextView textView = findViewById(R.id.tv_web_title);
        textView.setText(title);
        WebView webView = findViewById(R.id.web_protocol);
        // A WebView holds only one client, so the ProtocolWebViewClient set below replaces this
        // SimpleWebViewClient.
        webView.setWebViewClient(new SimpleWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setBackgroundColor(this.getColor(R.color.color_1D1D1D));
        webView.setTextAlignment(R.style.WebProtocolTextAlignment);

        // The final client receives this activity, the WebView and the loaded URL.
        webView.setWebViewClient(new ProtocolWebViewClient(this, webView, url));

        // Close button
        imageView.setOnClickListener(new IndexedClickListener(1, this));
    }

}
