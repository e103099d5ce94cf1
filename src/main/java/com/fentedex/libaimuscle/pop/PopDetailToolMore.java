/*
 * Shows a small menu popup with delete and report entries. Tapping either entry first dismisses
 * the menu. Delete then opens a confirmation dialog wired to deleteCallback, and report shows the
 * report popup kept in reportHolder. The owner must set both fields before the menu is shown.
 */
package com.fentedex.libaimuscle.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.libaimuscle.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDetailToolMore extends BasePopupWindow implements View.OnClickListener {

    public TextView deleteView;
    public TextView reportView;

    /**
     * Shared with the owning activity, so the report popup shown from here is the same object the
     * activity later hands a picked image to.
     */
    public ReportHolder reportHolder;

    public PopDeleteRemind.DeleteListener deleteCallback;

    public PopDetailToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_detail_tools_more);
    }

    @Override
    public final void onViewCreated(View view) {
        deleteView = view.findViewById(R.id.tv_tool_delete);
        reportView = view.findViewById(R.id.tv_tool_report);

       deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == deleteView) {
            dismiss();
            DialogUtils.showDeleteRemindDialog(deleteCallback);

        } else if (v == reportView) {
            dismiss();
            ReportHolder reportHolder = this.reportHolder;
            // Normally the activity has already filled this; a report popup is created here only
            // when the holder arrives empty.
            if (reportHolder.report == null) {
                reportHolder.report = DialogUtils.createIllegalReportPop();
            }
            reportHolder.report.showPopupWindow();
        }
    }

    public static final class ReportHolder {
        public PopIllegalReport report;
    }
}
