package loading;

import android.app.Activity;

import com.fentedex.baselib.widgets.LoadingPopView;

import app.media2.LoadingHolder;

/**
 * Posted to the UI thread to show or close the shared loading popup kept in a LoadingHolder.
 * Kind 9: a new popup is built on the activity, kept in the holder and shown, e.g. while a video
 * is downloaded for saving or sharing. Any other kind closes the held popup.
 */
public final class LoadingTask implements Runnable {

    public final LoadingHolder holder;

    public final int kind;

    public final Activity activity;

    public LoadingTask(LoadingHolder holder, int kind, Activity activity) {
        this.holder = holder;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 9) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            holder.loadingView = new LoadingPopView(activity);
            holder.loadingView.showPopupWindow();
        } else if (holder.loadingView != null && holder.loadingView.isShowing()) {
            holder.loadingView.dismiss();
        }
    }
}
