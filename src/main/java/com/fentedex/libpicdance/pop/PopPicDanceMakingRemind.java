package com.fentedex.libpicdance.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.libpicdance.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 【图片跳舞】已有视频在排队或制作中的提醒弹窗. The check button leads to the dance page, where
 * the running task can be seen.
 */
public class PopPicDanceMakingRemind extends BasePopupWindow implements View.OnClickListener {
    public TextView checkView;
    public ImageView closeButton;
    /**
     * Optional. When it is null, a tap on checkView only dismisses.
     */
    public OnRemindListener listener;

    public PopPicDanceMakingRemind(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_pic_dance_making_remind);
    }

    @Override
    public final void onViewCreated(View rootView) {
        checkView = rootView.findViewById(R.id.tv_click_check);
        closeButton = rootView.findViewById(R.id.img_pop_close);
        checkView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        if (v == checkView && listener != null) {
            listener.openCalleDor();
        }
    }

    public interface OnRemindListener {
        void openCalleDor();
    }
}
