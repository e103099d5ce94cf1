/*
 * Whenever a view is clicked, asks the CustomerServiceHelper singleton to show its guide for
 * choosing a picture.
 */
package app.calledor;

import android.view.View;

import com.fentedex.baselib.utils.CustomerServiceHelper;

public final class DefaultClickListener implements View.OnClickListener {

	@Override
	public void onClick(final View v) {
        CustomerServiceHelper.getInstance().showChoicePicGuide();
	}
}
