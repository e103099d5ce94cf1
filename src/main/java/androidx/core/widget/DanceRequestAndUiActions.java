package androidx.core.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.Toast;

import com.fentedex.libaipicenhance.pop.PopVideoAnalysis;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.libpicdance.ui.CalleDorMoreTemplateActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.libpicdance.viewmodel.SubmitCallback;
import com.fentedex.libpicdance.viewmodel.SubmitTemplateCallback;
import com.fentedex.onetapaicameraplus.ui.CustomerServiceActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.SettingActivity;

import app.activity.listeners.PayVipPriceEffect;

import mellazo.enhance.GalleryResultCallback;
import mellazo.enhance.MellaZoEnhanceFragment;

/**
 * Merged lambda Runnable of unrelated follow-ups of several screens, mostly UI, among them the
 * photo dance requests' failures (cases 20 and 21). caseNo picks the action and target is its one captured
 * object, cast to the type that case expects.
 */
public final class DanceRequestAndUiActions implements Runnable {
    public final int caseNo;
    public final Object target;

    public DanceRequestAndUiActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 8: {
                // The recording was cancelled: the recorder stops.
                com.fentedex.baselib.widgets.AiBoxVoiceButton button = (com.fentedex.baselib.widgets.AiBoxVoiceButton) this.target;
                if (button.audioRecordUtils != null) button.audioRecordUtils.stopRecordAudio();
                return;
            }
            case 12: {
                // The picked picture is being copied: the analysis popup shows meanwhile.
                MellaZoEnhanceFragment fragment = ((GalleryResultCallback) this.target).enhanceFragment;
                if (fragment.analysisPopup == null) {
                    fragment.analysisPopup = new PopVideoAnalysis(fragment.fragmentActivity);
                }
                fragment.analysisPopup.analysisView.setText("图片解析中");
                fragment.analysisPopup.showPopupWindow();
                return;
            }
            case 14:
                // The video is ready, so the retry page goes away.
                ((CalnoVikPlayActivity) this.target).downloadFailedView.setVisibility(View.GONE);
                return;
            case 15: {
                // The audio is in place: neither the loading nor the upload entry shows.
                CalnoVikModeUploadWidget widget = (CalnoVikModeUploadWidget) this.target;
                widget.loadGroup.setVisibility(View.GONE);
                widget.uploadGroup.setVisibility(View.GONE);
                return;
            }
            case 18:
                // The template list is filled: the videos in sight start.
                ((CalleDorMoreTemplateActivity) this.target).playVisibleVideos();
                return;
            case 19:
                // The video could not be downloaded: the retry page shows.
                ((CalleDorPlayActivity) this.target).downloadFailedView.setVisibility(View.VISIBLE);
                return;
            case 20: {
                // The request failed: loading ends and an empty answer reports the failure.
                SubmitCallback callback = (SubmitCallback) this.target;
                callback.viewModel.loading.setValue(Boolean.FALSE);
                callback.viewModel.dataText.setValue("");
                return;
            }
            case 21: {
                SubmitTemplateCallback callback = (SubmitTemplateCallback) this.target;
                callback.viewModel.loading.setValue(Boolean.FALSE);
                callback.viewModel.stringResult.setValue("");
                return;
            }
            case 22:
                Toast.makeText((CustomerServiceActivity) this.target, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            case 28: {
                // The account is cancelled (ConfirmListener stored user_state 1): the user hears
                // so and the settings close, back to a signed-out personal center.
                SettingActivity activity = (SettingActivity) this.target;
                Toast.makeText(activity, "账号已注销", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 23: {
                // The pay screen's intro: the discount hint pulses once, then the price rolls on
                // (PayVipPriceEffect).
                PayVipActivity activity = (PayVipActivity) this.target;
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(activity.binding.hintLayout,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
                pulse.setDuration(600L);
                pulse.addListener(new PayVipPriceEffect(activity));
                pulse.start();
                return;
            }
            default:
                return;
        }
    }
}
