/*
 * Holds a loading popup view and a static volatile shared-instance field.
 */
package ui.picdance;

import com.fentedex.baselib.widgets.LoadingPopView;

public final class LoadingHolder {
    public LoadingPopView loadingView;

    public static volatile LoadingHolder instance;
}
