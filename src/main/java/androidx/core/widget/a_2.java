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
 * Merged lambda Runnable: a picks the action and b is its one captured object, cast to the type
 * that case expects.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 8:
                // The finger was lifted over cancel: the recording popup closes.
                ((com.fentedex.baselib.pop.PopVoiceWidget) this.b).dismiss();
                return;
            case 9:
                // The agreement page has finished loading.
                ((ProtocolWebViewClient) this.b).activity.loadingView.dismiss();
                return;
            case 15:
                // The video could not be downloaded: the retry page shows.
                ((CalnoVikPlayActivity) this.b).downloadFailedView.setVisibility(View.VISIBLE);
                return;
            case 16:
                // The picked audio is prepared, so its player shows.
                ((CalnoVikModeUploadWidget) this.b).playWidget.setVisibility(View.VISIBLE);
                return;
            case 17: {
                // Playback reached the end: the player is left stopped at position 0 with the play
                // icon and the controls shown.
                CalleDorPlayActivity activity = (CalleDorPlayActivity) this.b;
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
                PayVipActivity activity = (PayVipActivity) this.b;
                activity.binding.hintLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 26:
                // A first back press on the guide's first page: a second one within two seconds leaves.
                Toast.makeText((android.app.Activity) this.b, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            case 27:
                // The cleared resource lists are stored.
                UserManage.saveUserBean();
                Toast.makeText(((TalreViaPersonalCenterFuncContainer) this.b).context, "清除成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
