package actions;

import android.view.View;

import com.fentedex.baselib.pop.PopKFTeach;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

import app.listeners.TeachCallback;

/**
 * 客服反馈 row of the personal center: shows the customer service guide popup, created on the first
 * tap; its contact button goes on through TeachCallback. kind tells which row built it.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final TalreViaPersonalCenterFuncContainer container;

    public FeedbackClickListener(int kind, TalreViaPersonalCenterFuncContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        if (container.teachPopup == null) {
            container.teachPopup = new PopKFTeach(container.context, new TeachCallback(container));
        }
        container.teachPopup.showPopupWindow();
    }
}
