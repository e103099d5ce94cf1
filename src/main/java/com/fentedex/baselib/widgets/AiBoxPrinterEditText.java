package com.fentedex.baselib.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that types its text out one character at a time. startPrint takes the text the
 * field holds (from the layout or setText), clears it and prints it again; the callback hears
 * every step and the end.
 */
public class AiBoxPrinterEditText extends AppCompatEditText {

    /**
     * Milliseconds between two printed characters.
     */
    public static final long PRINT_INTERVAL = 80L;

    public final Handler printHandler = new Handler(Looper.getMainLooper());
    public OnPrintCallback printCallback;
    public CharSequence printText = "";
    public int printIndex;

    public AiBoxPrinterEditText(Context context) {
        this(context, null);
    }

    public AiBoxPrinterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AiBoxPrinterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPrintCallback(OnPrintCallback callback) {
        this.printCallback = callback;
    }

    /**
     * Whether the user may type into the field: the make screens take prompts in it, while a field
     * that only prints takes no focus and shows no cursor.
     */
    public void setWidgetEditable(boolean editable) {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setCursorVisible(editable);
    }

    /**
     * Starts printing the current text from its first character. A print already running is
     * dropped.
     */
    public void startPrint() {
        printHandler.removeCallbacksAndMessages(null);
        printText = getText() == null ? "" : getText().toString();
        printIndex = 0;
        setText("");
        printHandler.post(new Runnable() {
            @Override
            public void run() {
                if (printIndex >= printText.length()) {
                    if (printCallback != null) {
                        printCallback.onPrintFinished();
                    }
                    return;
                }
                printIndex++;
                setText(printText.subSequence(0, printIndex));
                setSelection(printIndex);
                if (printCallback != null) {
                    printCallback.onPrinting();
                }
                printHandler.postDelayed(this, PRINT_INTERVAL);
            }
        });
    }

    public interface OnPrintCallback {
        void onPrintFinished();

        void onPrinting();
    }
}
