/*
 * Shows a permission tips popup with a name text and a content text, which the caller fills
 * through the public fields after construction; back press is disabled.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPermissionTips extends BasePopupWindow {

    /**
     * Both fields stay null until setContentView in the constructor runs onViewCreated.
     */
    public TextView contentText;
    public TextView nameText;

    public PopPermissionTips(Activity activity) {
        super(activity);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_permission_tips);
    }

    @Override
    public final void onViewCreated(View view) {
        setBackPressEnable(false);
        nameText = view.findViewById(R.id.tv_perm_name);
        contentText = view.findViewById(R.id.tv_perm_content);

    }
}
