/*
 * Popup menu with delete and report entries. Either tap dismisses the menu, then opens a
 * follow-up. Delete passes deleteRemind to the delete-confirm dialog; report shows an
 * illegal-report popup kept in reportHolder. Both fields are public and set by the caller.
 */
package com.fentedex.libaipicenhance.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.libaipicenhance.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDetailToolMore extends BasePopupWindow implements View.OnClickListener {

    public PopDeleteRemind.DeleteListener deleteRemind;

    public PopDetailToolMore.ReportHolder reportHolder;

    public TextView deleteView, reportView;

    /**
     * reportHolder must be assigned before the report entry is tapped, otherwise reading
     * reportHolder.report throws NullPointerException.
     */
    public PopDetailToolMore(Context context) {
        super(context);
        // popup background colour
        setBackgroundColor(context.getColor(com.fentedex.baselib.R.color.color_trans_0));
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {

        return createPopupById(R.layout.pop_detail_tools_more);
    }

    @Override
    public final void onViewCreated(View view) {

        // The two looked-up views are the only click targets; onClick compares against them by
        // reference.
        deleteView = view.findViewById(R.id.tv_tool_delete);
        reportView = view.findViewById(R.id.tv_tool_report);

        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {

        if (v == deleteView) {
            // The menu is dismissed before the next dialog opens, so it is not left showing
            // underneath.
            dismiss();
            DialogUtils.showDeleteRemindDialog(deleteRemind);
        } else if (v == reportView) {
            dismiss();

            // the report popup is created on first use and reused afterwards
            if (reportHolder.report == null) {
                // Stored in the holder rather than on this popup, so the created report popup
                // stays reachable by whoever holds the holder.
                reportHolder.report = DialogUtils.createIllegalReportPop();
            }

            reportHolder.report.showPopupWindow();

        }

    }

    /**
     * Mutable box for one report popup, filled lazily by onClick.
     */
    public static final class ReportHolder {
        public PopIllegalReport report;
    }


}
