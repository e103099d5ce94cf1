package observer;

import androidx.lifecycle.Observer;

import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;

/**
 * Shows the loading view of the redraw result page while its request runs.
 */
public final class StatusObserver implements Observer<Boolean> {
    public final IxnoZaResultActivity activity;

    public StatusObserver(IxnoZaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loading) {
        if (loading != null && loading) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
    }
}
