/*
 * Small menu on a transparent background with delete and report entries, each of which dismisses
 * the menu first. Delete passes the caller-supplied deleteListener to the delete-reminder dialog.
 * Report shows the illegal-report popup kept in the caller-supplied ReportHolder, creating it
 * there if needed so the owner can later reach the same instance.
 */
package com.fentedex.libpicredraw.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.libpicredraw.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDetailToolMore extends BasePopupWindow implements View.OnClickListener {
    /**
     * Shared box for the report popup, so the menu and its owner read and fill the same reference.
     */
    public static final class ReportHolder {
        public PopIllegalReport illegalReport;
    }

    public TextView deleteView;
    public PopDeleteRemind.DeleteListener deleteListener;
    public TextView reportView;
    public ReportHolder reportHolder;


    public PopDetailToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(com.fentedex.baselib.R.color.color_trans_0));
        setContentView(onCreateContentView());
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.pop_detail_tools_more);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteView) {
            dismiss();
            DialogUtils.showDeleteRemindDialog(deleteListener);
        } else if (v == reportView) {
            dismiss();
            // reportHolder must be assigned before a report tap, because it is dereferenced here
            // without a null check.
            if (reportHolder.illegalReport == null) {
                reportHolder.illegalReport = DialogUtils.createIllegalReportPop();
            }
            reportHolder.illegalReport.showPopupWindow();
        }
    }

    @Override
    public void onViewCreated(View content) {
        deleteView = content.findViewById(R.id.tv_tool_delete);
        reportView = content.findViewById(R.id.tv_tool_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }
}
