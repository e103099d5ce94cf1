/*
 * Click handler that opens PersonInfoActivity through DatabaseAndScreenHelpers, using
 * AppContextHolder's context rather than the clicked view's.
 */
package app.listeners;

import android.view.View;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.personinfolibrary.PersonInfoActivity;

// 点击 个人资料
public final class PersonInfoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        android.support.v4.media.DatabaseAndScreenHelpers.startActivity(AppContextHolder.getContext(), PersonInfoActivity.class);
    }
}
