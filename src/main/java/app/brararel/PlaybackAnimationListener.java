/*
 * While an animation runs, cTexiaoTabView is unclickable and the effect adapter is asked to pause
 * the videos in rvTexiao. Clicks return when the animation ends.
 */
package app.brararel;

import android.view.animation.Animation;

import com.fentedex.baselib.mgr.AppLog;

public final class PlaybackAnimationListener implements Animation.AnimationListener {
    public final ImgVideoFragment host;
    public PlaybackAnimationListener(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        host.binding.cTexiaoTabView.setClickable(true);
    }
    @Override
    public void onAnimationStart(Animation animation) {
        host.binding.cTexiaoTabView.setClickable(false);
        AppLog.debug("wdc 停止播放");
        host.effectAdapter.pauseAllVideos(host.binding.rvTexiao);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
