package androidx.appcompat.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import ai.quaverio.QuaveRioCallback;

import brararel.QuaveRioDetailCallback;

import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;
import com.fentedex.libpicdance.ui.CalleDorMoreTemplateActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.onetapaicameraplus.ui.CustomerServiceActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import app.activity.listeners.VipAnimationEndListener;

import lorvebex.ui.LorveBexFragment;
import mellazo.enhance.FileWrittenCallback;

/**
 * Merged lambda Runnable of unrelated UI follow-ups of several screens, among them the failed
 * redraw requests (cases 13 and 16). caseNo picks the action and target is its one captured
 * object, cast to the type that case expects.
 */
public final class RedrawAndUiActions implements Runnable {
    public final int caseNo;
    public final Object target;

    public RedrawAndUiActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 7:
                // The picture was removed, so creating is blocked until a new one is added.
                ((LorveBexFragment) this.target).showLimitReached();
                return;
            case 10:
                // The picture is copied; the analysis popup now follows the audit.
                ((FileWrittenCallback) this.target).callbackOwner.enhanceFragment.analysisPopup.analysisView.setText("图片审核中");
                return;
            case 12: {
                // The edit panel is shown: the keyboard opens on the focused input.
                AiMpDrawImgDetailActivity activity = (AiMpDrawImgDetailActivity) this.target;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.descriptionInput, 0);
                return;
            }
            case 13: {
                // The request failed: loading ends and detailResult gets an empty string.
                QuaveRioDetailCallback callback = (QuaveRioDetailCallback) this.target;
                callback.viewModel.loadingState.setValue(Boolean.FALSE);
                callback.viewModel.detailResult.setValue("");
                return;
            }
            case 14:
                // The other tab's templates are in the list: the videos in sight start.
                ((CalleDorMoreTemplateActivity) this.target).playVisibleVideos();
                return;
            case 15:
                // The video is ready, so the retry page goes away.
                ((CalleDorPlayActivity) this.target).downloadFailedView.setVisibility(android.view.View.GONE);
                return;
            case 16: {
                // The redraw start failed: an empty reply tells the page there is no network.
                QuaveRioCallback callback = (QuaveRioCallback) this.target;
                callback.viewModel.loading.setValue(Boolean.FALSE);
                callback.viewModel.errorLiveData.setValue("");
                return;
            }
            case 17:
                Toast.makeText((CustomerServiceActivity) this.target, "正在尝试打开微信，请稍候...", Toast.LENGTH_LONG).show();
                return;
            case 18: {
                // The pay screen's intro ends: the panel fades out and the goods are left to
                // choose from (VipAnimationEndListener).
                PayVipActivity activity = (PayVipActivity) this.target;
                ObjectAnimator fade = ObjectAnimator.ofFloat(activity.binding.payPanel, View.ALPHA, 1f, 0f);
                fade.setDuration(500L);
                fade.addListener(new VipAnimationEndListener(activity));
                fade.start();
                return;
            }
            case 19:
                // A first back press on the guide's first page: a second one within two seconds leaves.
                Toast.makeText((android.app.Activity) this.target, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
