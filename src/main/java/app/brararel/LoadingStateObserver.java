/*
 * Follows an observed loading flag: true shows the host's loading indicator and false hides it.
 */
package app.brararel;

import androidx.lifecycle.Observer;

/** 加载状态 */
public final class LoadingStateObserver implements Observer {
    public final ImgVideoFragment host;
    public LoadingStateObserver(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onChanged(Object o) {
        Boolean isLoading = (Boolean) o;
        if (isLoading) {
            host.showLoading();
        } else {
            host.hideLoading();
        }
    }
}
