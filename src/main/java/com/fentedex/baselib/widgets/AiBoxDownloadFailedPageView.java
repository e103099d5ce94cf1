package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentedex.baselib.R;

import app.picture.callback.VideoReadyListener;

/**
 * Page shown over a play screen when its video could not be downloaded. Its retry button hands
 * the retry to the screen, which loads the video again.
 */
public class AiBoxDownloadFailedPageView extends FrameLayout implements View.OnClickListener {

    public TextView retryView;
    public VideoReadyListener retryListener;

    public AiBoxDownloadFailedPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_ai_box_download_failed_page_view, this, true);
        retryView = root.findViewById(R.id.tv_retry);
        retryView.setOnClickListener(this);
    }

    public void setOnDownloadRetryClickListener(VideoReadyListener listener) {
        this.retryListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == retryView && retryListener != null) {
            retryListener.onVideoReady();
        }
    }
}
