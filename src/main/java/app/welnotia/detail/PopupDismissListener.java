/*
 * When a popup on the detail screen is dismissed, slides the bottom tools layout back into place
 * with a translation animation built fresh on each dismissal.
 */
package app.welnotia.detail;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final AiMpDrawImgDetailActivity activity;

    public PopupDismissListener(AiMpDrawImgDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onDismiss() {
        ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
        viewAnimatorHelper.init(this.activity);
        AiMpDrawImgDetailActivity aiMpDrawImgDetailActivity = this.activity;
        // The target view is assigned after init and before the animation is configured.
        viewAnimatorHelper.view = aiMpDrawImgDetailActivity.bottomToolsLayout;
        // Animates translationY from the layout's measured height down to 0, so it rises from
        // fully below its resting position back to it.
        viewAnimatorHelper.animateTranslationY(300, aiMpDrawImgDetailActivity.bottomToolsLayout.getMeasuredHeight(), 0.0F);
        viewAnimatorHelper.start(0);
    }
}
