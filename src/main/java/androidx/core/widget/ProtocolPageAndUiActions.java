package androidx.core.widget;

import android.view.View;
import android.widget.Toast;

import app.picture.permission.ProtocolWebViewClient;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.baselib.R;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

/**
 * Merged lambda Runnable of unrelated follow-ups of several screens, mostly UI, among them the
 * agreement page's end of loading (case 9). caseNo picks the action and target is its one captured object,
 * cast to the type that case expects.
 */
public final class ProtocolPageAndUiActions implements Runnable {
    public final int caseNo;
    public final Object target;

    public ProtocolPageAndUiActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 8:
                // The finger was lifted over cancel: the recording popup closes.
                ((com.fentedex.baselib.pop.PopVoiceWidget) this.target).dismiss();
                return;
            case 9:
                // The agreement page has finished loading.
                ((ProtocolWebViewClient) this.target).activity.loadingView.dismiss();
                return;
            case 15:
                // The video could not be downloaded: the retry page shows.
                ((CalnoVikPlayActivity) this.target).downloadFailedView.setVisibility(View.VISIBLE);
                return;
            case 16:
                // The picked audio is prepared, so its player shows.
                ((CalnoVikModeUploadWidget) this.target).playWidget.setVisibility(View.VISIBLE);
                return;
            case 17: {
                // Playback reached the end: the player is left stopped at position 0 with the play
                // icon and the controls shown.
                CalleDorPlayActivity activity = (CalleDorPlayActivity) this.target;
                activity.playPauseButton.setImageResource(R.mipmap.fullscreen_video_play);
                activity.handler.removeCallbacks(activity.hideControlsTask);
                activity.isPlaying = false;
                if (!activity.controlsVisible) {
                    activity.showControlsAnimated(false);
                }
                activity.videoView.seekTo(0);
                return;
            }
            case 21: {
                // The pay screen's intro: while the sale price rolls, the discount hint shows.
                PayVipActivity activity = (PayVipActivity) this.target;
                activity.binding.hintLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 26:
                // A first back press on the guide's first page: a second one within two seconds leaves.
                Toast.makeText((android.app.Activity) this.target, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            case 27:
                // The cleared resource lists are stored.
                UserManage.saveUserBean();
                Toast.makeText(((TalreViaPersonalCenterFuncContainer) this.target).context, "清除成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
