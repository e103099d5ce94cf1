package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Mute toggle of a video: an image button whose icon the page switches between sound on and off.
 */
public class TalreViaVolumeControl extends AppCompatImageView {

    public TalreViaVolumeControl(Context context) {
        super(context);
    }

    public TalreViaVolumeControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalreViaVolumeControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
