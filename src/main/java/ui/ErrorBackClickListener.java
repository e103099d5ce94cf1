package ui;

import android.view.View;

import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

/**
 * Back button of the pay screen's error state: it leaves the screen.
 */
public final class ErrorBackClickListener implements View.OnClickListener {
    public final PayVipActivity activity;

    public ErrorBackClickListener(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
