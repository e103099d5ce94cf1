/*
 * When a popup is dismissed, animates the MellaZoDetailActivity's top layout back to its resting
 * translation.
 */
package ai.drawpic.task;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final MellaZoDetailActivity activity;

    public PopupDismissListener(MellaZoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(activity);
        helper.view = activity.topLayout;
        // The start value is the layout's measured height, so the layout must already be measured.
        // The end value 0 is its untranslated position.
        helper.animateTranslationY(300, helper.view.getMeasuredHeight(), 0.0F);
        helper.start(0);
    }
}
