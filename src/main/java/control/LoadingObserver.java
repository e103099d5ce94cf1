package control;

import androidx.lifecycle.Observer;

import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

/**
 * Shows or hides the play screen's loading as the view model's loading flag changes.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final CalleDorPlayActivity activity;

    public LoadingObserver(CalleDorPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loading) {
        if (loading) {
            this.activity.showLoading();
        } else {
            this.activity.hideLoading();
        }
    }
}
