/*
 * Delete confirmation popup with cancel and confirm text views. Every click dismisses it first.
 * Only the confirm view then calls onDeleteConfirm, and only when a listener is set; cancel just
 * closes. The listener is assigned through the public deleteListener field after construction.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDeleteRemind extends BasePopupWindow implements View.OnClickListener{

    /**删除监听接口*/
    public interface DeleteListener {
        void onDeleteConfirm();
    }

    public TextView titleText;
    public TextView cancelText;
    public TextView correctText;

    public PopDeleteRemind(Activity context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_delete_remind);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        if (v == correctText) {
            // Without a listener, confirm behaves the same as cancel.
            if (deleteListener != null) {
                deleteListener.onDeleteConfirm();
            }
        }
    }

    @Override
    public final void onViewCreated(View contentView) {
        titleText = (TextView) contentView.findViewById(R.id.tv_remind_title);
        // Title, tag and message show whatever the layout defines; only the two buttons get
        // listeners.
        ImageView tagImage = (ImageView) contentView.findViewById(R.id.img_remind_tag);
        TextView msgText = (TextView) contentView.findViewById(R.id.tv_remind_msg);
        cancelText = (TextView) contentView.findViewById(R.id.tv_remind_cancel);
        correctText = (TextView) contentView.findViewById(R.id.tv_remind_correct);
        cancelText.setOnClickListener(this);
        correctText.setOnClickListener(this);
    }

    /**删除监听*/
    public DeleteListener deleteListener;

}
