package com.fentedex.baselib.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fentedex.baselib.utils.AudioRecordUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Hold-to-talk button: while held, voicePopup shows and audioRecordUtils records; isRecording
 * keeps a second recording from starting.
 */
public class AiBoxVoiceButton extends AppCompatTextView {
    public BasePopupWindow voicePopup;
    public boolean isRecording;
    public AudioRecordUtils audioRecordUtils;

    public AiBoxVoiceButton(Context context) {
        super(context);
    }

    public AiBoxVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The finger was lifted over send, or 60 s passed: the popup closes, the recorder stops and
     * the button can record again.
     */
    public void onRecordComplete(int seconds) {
        if (voicePopup != null && voicePopup.isShowing()) voicePopup.dismiss();
        if (audioRecordUtils != null) audioRecordUtils.stopRecordAudio();
        isRecording = false;
    }
}
