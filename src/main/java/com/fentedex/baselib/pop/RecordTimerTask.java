/*
 * Runs once per second on the popup's main handler and adds one to recordSeconds. At 60 it closes
 * the popup, stops rescheduling itself and reports the count to the listener.
 */
package com.fentedex.baselib.pop;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.widgets.AiBoxVoiceButton;

/**
 * 每秒累加录音时长，满 60 秒关闭弹窗并结束录音
 */
public final class RecordTimerTask implements Runnable {

    public final PopVoiceWidget widget;

    public RecordTimerTask(PopVoiceWidget popVoiceWidget) {
        widget = popVoiceWidget;
    }

    @Override
    public final void run() {
        widget.recordSeconds++;
        AppLog.log("录音时长：" + widget.recordSeconds);
        // Only an exact match with 60 ends the loop. Because the count starts at 1, that happens
        // on the 59th run.
        if (widget.recordSeconds == 60) {
            widget.dismiss();
            widget.mainHandler.removeCallbacks(this);
            if (widget.voiceListener == null) return;
            ((AiBoxVoiceButton) widget.voiceListener).onRecordComplete(widget.recordSeconds);
        } else {
            widget.mainHandler.postDelayed(this, 1000);
        }
    }
}
