/*
 * The provider is built from this view; setClipToOutline(true) then cuts the view's drawing to
 * that outline rather than using it only for shadows.
 */
package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.ui.RoundedOutlineProvider;

/**
 * VideoView clipped to its rounded outline (RoundedOutlineProvider).
 */
public class RoundedCornerVideoView extends VideoView {

    public RoundedCornerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundedOutlineProvider(this));
        setClipToOutline(true);
    }
}
