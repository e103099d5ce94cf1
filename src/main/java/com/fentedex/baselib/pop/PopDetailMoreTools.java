/*
 * Tool popup on a transparent background with delete and report entries. Delete shows a
 * PopDeleteRemind, created on first use and reused afterward, with this popup as its listener; a
 * confirmed delete is passed on to the outer deleteListener. Report builds a new PopIllegalReport
 * on each click, hands it targetType, targetId and targetInfo, and shows it. This popup stays open
 * after either click.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDetailMoreTools extends BasePopupWindow implements View.OnClickListener, PopDeleteRemind.DeleteListener{

    public TextView deleteView;
    public TextView reportView;
    public PopDeleteRemind deleteDialog;
    public PopIllegalReport reportDialog;

    public int targetType;
    public String targetId;
    public String targetInfo;

    public PopDetailMoreTools(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_detail_more_tools);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        if (v == deleteView) {
            // The dialog is built lazily with this class as its listener, so confirmations come
            // back through onDeleteConfirm below.
            if (deleteDialog == null) {
                deleteDialog = new PopDeleteRemind(getContext());
                deleteDialog.deleteListener = this;
            }
            deleteDialog.showPopupWindow();
        } else if (v == reportView) {
            // A new report dialog on each click picks up the current target fields every time.
            reportDialog = new PopIllegalReport(getContext());
            reportDialog.setTargetInfo(targetType, targetId);
            reportDialog.extraInfo = targetInfo;
            reportDialog.showPopupWindow();
        }
    }

    /**删除监听*/
    public PopDeleteRemind.DeleteListener deleteListener;

    @Override
    public final void onDeleteConfirm() {
        // Without an outer listener, a confirmed delete goes no further than this method.
        if (deleteListener != null) {
            deleteListener.onDeleteConfirm();
        }
    }


    @Override
    public final void onViewCreated(View contentView) {
        deleteView = contentView.findViewById(R.id.tv_tool_delete);
        reportView = contentView.findViewById(R.id.tv_tool_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }

}
