package androidx.activity;

import android.widget.Toast;

import app.brararel.ImgVideoFragment;
import app.ui.home.DelayedRefreshObserver;

import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * Merged lambda Runnable: a picks the action and b is its one captured object, cast to the type
 * that case expects.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 18: {
                // Playback reached the end: the player is left stopped at position 0 with the play
                // icon and the controls shown.
                CalnoVikPlayActivity activity = (CalnoVikPlayActivity) this.b;
                activity.playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.isPlaying = false;
                if (!activity.controlsVisible) {
                    activity.showControls(false);
                }
                activity.videoView.seekTo(0);
                return;
            }
            case 20:
                // After the edit-mode transition the history list is moved to its end.
                ((AiMpBrinoBexActivity) this.b).scrollToBottom();
                return;
            case 22: {
                // The history check before generating failed, so nothing is submitted.
                ImgVideoFragment fragment = (ImgVideoFragment) this.b;
                Toast.makeText(fragment.fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            case 23:
                // The screenshot is taken; the capture button disabled for it works again.
                ((CameraActivity) this.b).binding.aiButton.setEnabled(true);
                return;
            case 24: {
                // The guide text is printed; when it ends, the handler opens the second guide.
                GuideActivity activity = (GuideActivity) this.b;
                activity.binding.b.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                    @Override
                    public void onPrintFinished() {
                        activity.handler.sendEmptyMessage(3041909);
                    }

                    @Override
                    public void onPrinting() {
                    }
                });
                activity.binding.b.startPrint();
                return;
            }
            case 27:
                // A first back press on the guide's first page: a second one within two seconds leaves.
                Toast.makeText((android.app.Activity) this.b, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            case 28: {
                // The requested tab is selected once the tab layout has laid out its tabs.
                PersonalCenterFragment fragment = (PersonalCenterFragment) this.b;
                fragment.tabLayout.getTabAt(fragment.selectedTab).select();
                return;
            }
            case 29: {
                // The personal center reloads the user info after a refresh event.
                PersonalCenterFragment fragment = ((DelayedRefreshObserver) this.b).fragment;
                fragment.presenter.fetchUserInfo(fragment);
                return;
            }
            default:
                return;
        }
    }
}
