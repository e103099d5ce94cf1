/*
 * When a popup on the play screen is dismissed, slides the activity's bottomTools back into place
 * by animating its translation Y from its measured height to 0, then starts the animation.
 */
package app.imgvideo;

import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

import razerdp.basepopup.BasePopupWindow;

public final class PlayPopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final AiImgVideoPlayActivity activity;

    public PlayPopupDismissListener(AiImgVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ViewAnimatorHelper helper = new ViewAnimatorHelper();
        helper.init(this.activity);
        helper.animateTranslationY(
                200,
                (helper.view = this.activity.bottomTools).getMeasuredHeight(),
                0.0f);
        helper.start(0);
    }
}
