/*
 * Drives a timed loading screen in GuideLoadEngineActivity. Each run increments a tick counter,
 * asks the activity for six progress values from that tick, and writes each into its labelled text
 * row through the loading_progress string. It then reposts itself on the activity's handler until
 * the sixth value reaches 100, at which point it opens GuideAiStartActivity and finishes the
 * activity. The activity's binding, icons and handler must exist before the first run.
 */
package app.guide;

import android.content.Intent;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.GuideAiStartActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideLoadEngineActivity;

/**
 * 加载进度Ticker
 */
public final class LoadProgressTicker implements Runnable {
    public final GuideLoadEngineActivity activity;
    /**
     * Number of runs so far; it starts at 0, so the first run passes 1.
     */
    public int tick;

    public LoadProgressTicker(GuideLoadEngineActivity guideLoadEngineActivity) {
        activity = guideLoadEngineActivity;
        tick = 0;
    }

    @Override
    public final void run() {
        tick++;
        // Every row passes the same tick but its own constant, so the rows can show different
        // percentages on the same run.
        int progress1 = GuideLoadEngineActivity.updateProgress(activity, tick, 21, activity.icon1);
        int progress2 = GuideLoadEngineActivity.updateProgress(activity, tick, 8, activity.icon2);
        int progress3 = GuideLoadEngineActivity.updateProgress(activity, tick, 15, activity.icon3);
        int progress4 = GuideLoadEngineActivity.updateProgress(activity, tick, 30, activity.icon4);
        int progress5 = GuideLoadEngineActivity.updateProgress(activity, tick, 35, activity.icon5);
        int progress6 = GuideLoadEngineActivity.updateProgress(activity, tick, 44, activity.icon6);

        // The returned value is shown with a percent sign appended, for example 42 becomes "42%".
        activity.binding.text1.setText(activity.getString(R.string.loading_progress, "千亿参数神经网络语言模型", progress1 + "%"));
        activity.binding.text2.setText(activity.getString(R.string.loading_progress, "ControlNet精细化控制", progress2 + "%"));
        activity.binding.text3.setText(activity.getString(R.string.loading_progress, "VideoDiff动图视频扩散算法", progress3 + "%"));
        activity.binding.text4.setText(activity.getString(R.string.loading_progress, "Lora低秩自适应模型", progress4 + "%"));
        activity.binding.text5.setText(activity.getString(R.string.loading_progress, "RNN循环神经网络", progress5 + "%"));
        activity.binding.text6.setText(activity.getString(R.string.loading_progress, "思维链Adapter多模态", progress6 + "%"));

        // Only the sixth row decides completion; the other five values are only displayed and
        // never stop the loop.
        if (progress6 >= 100) {
            activity.startActivity(new Intent(activity, GuideAiStartActivity.class));
            activity.finish();
        } else {
            // Reposting with an 8 ms delay keeps the ticker looping; after navigating away no
            // further post is made.
            activity.handler.postDelayed(this, 8);
        }
    }
}
