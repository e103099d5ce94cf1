/*
 * Tells the user their input contained banned content. The constructor's setContentView triggers
 * onViewCreated, which binds the views, so the caller can call showIllegalContent straight after
 * construction to fill in the title and detail. The OK and close buttons both only dismiss.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入内容违规的情况下提示弹窗
 */
public class PopInputIllegalReminder extends BasePopupWindow implements View.OnClickListener {
    public TextView detailView;
    public TextView okView;
    public TextView titleView;
    public ImageView closeView;

    public PopInputIllegalReminder(Activity context) {
        super(context);
        // The dimmed background covers the screen behind the popup.
        setBackgroundColor(context.getColor(R.color.color_trans_black_70));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_input_illegal_reminder);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        detailView = rootView.findViewById(R.id.tv_illegal_content);
        okView = rootView.findViewById(R.id.tv_ok);
        closeView = rootView.findViewById(R.id.img_pop_close);
        titleView = rootView.findViewById(R.id.tv_title);

        okView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Any registered tap, on either OK or close, just dismisses the popup.
        dismiss();
    }

    //展示具体违规词内容
    public final void showIllegalContent(String content) {
        // For null or empty content, the generic title is shown and the detail view is hidden. For
        // content such as "abc", the title says the violations are listed below and the detail
        // view shows "abc".
        if (TextUtils.isEmpty(content)) {
            titleView.setText("您输入的内容中包含违规内容");
            detailView.setVisibility(View.GONE);
        } else {
            titleView.setText("您输入的内容中包含违规内容，如下");
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(content);
        }
    }
}
