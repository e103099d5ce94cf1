/*
 * LiveData observer that toggles the play activity's loading indicator, calling showLoading for
 * true and hideLoading for false. The value is unboxed to boolean, so a null emission throws
 * NullPointerException.
 */
package app.calnovik.handlers;

import androidx.lifecycle.Observer;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

public final class LoadingStateObserver implements Observer {
    public final CalnoVikPlayActivity activity;

    public LoadingStateObserver(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean loading = (Boolean) value;
        if (loading) {
            this.activity.showLoading();
        } else {
            this.activity.hideLoading();
        }
    }
}
