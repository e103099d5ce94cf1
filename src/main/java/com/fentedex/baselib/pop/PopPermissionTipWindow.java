/*
 * Shows a popup with a fixed permission message set in the constructor. Back press is disabled in
 * onViewCreated, and no view registers this class as its click listener.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import java.lang.ref.WeakReference;

import razerdp.basepopup.BasePopupWindow;

public class PopPermissionTipWindow extends BasePopupWindow implements View.OnClickListener {

    public TextView contentText;


    public PopPermissionTipWindow(Activity activity) {
        // The weak reference is dereferenced at once, so the superclass holds the activity itself.
        super(new WeakReference<Activity>(activity).get());
        // setContentView runs onViewCreated, which assigns contentText.
        setContentView(onCreateContentView());
        // This must come after setContentView, because contentText is null before it.
        contentText.setText("【申请手机存储权限，用于保存图片到手机】");
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.permission_layout);
    }


    @Override
    public final void onViewCreated(View view) {
        setBackPressEnable(false);
        contentText = view.findViewById(R.id.permission_content);

    }


    @Override
    public final void onClick(View v) {

    }
}
