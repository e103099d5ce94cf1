/*
 * State holder for a camera options dialog, shared by the listener classes in this package, which
 * read and write its views, mode, toggled flag and streaming context. A main-looper handler
 * dismisses the dialog when message 1 arrives. resetAutoHideTimer replaces any pending message 1
 * with a new one due 3000 ms later, so each interaction pushes the auto-hide back.
 */
package com.fentedex.onetapaicameraplus.utils;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.widgets.VerticalSeekBar;
import com.meicam.sdk.NvsStreamingContext;

public final class TopMoreDialog {
    public View anchorView;
    public NvsStreamingContext streamingContext;
    public TopMoreListener callback;
    /**
     * 2 while zooming and 3 while adjusting exposure, as set by the zoom and exposure buttons.
     * Each seek listener acts only in its own mode.
     */
    public int mode;
    /**
     * Offset added to the exposure slider's progress / 10 to get the compensation value.
     */
    public int exposureBase;
    public boolean toggled = false;
    public AlertDialog dialog;
    public View contentView;
    public LinearLayout optionsPanel;
    public ImageView flashIcon;
    public LinearLayout bottomPanel;
    public LinearLayout zoomPanel;
    public TextView zoomLabel;
    public ImageView stateIcon;
    public LinearLayout settingsPanel;
    public LinearLayout exposurePanel;
    public TextView exposureLabel;
    public VerticalSeekBar zoomSeekBar;
    public VerticalSeekBar exposureSeekBar;
    public LinearLayout zoomButton;
    public LinearLayout exposureButton;
    public View modeButton;

    public interface TopMoreListener {
    }

    public final Handler dismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // If no AlertDialog has been set, every pending message is cleared instead of
                // dismissing.
                if (dialog != null) {
                    TopMoreDialog.this.dialog.dismiss();
                } else {
                    TopMoreDialog.this.dismissHandler.removeCallbacksAndMessages(null);
                }
            }
        }
    };

    public static void resetAutoHideTimer(TopMoreDialog topMoreDialog) {
        // Removing first keeps at most one auto-hide pending. Without this, each interaction would
        // add another message, and the dialog would still close 3 s after the first one.
        topMoreDialog.dismissHandler.removeMessages(1);
        topMoreDialog.dismissHandler.sendEmptyMessageDelayed(1, 3000L);
    }
}
