/*
 * Popup with a delete entry and a report entry, given the color_trans_0 color through y(). The
 * owner must set deleteRemind and reportState before the popup is used. Each click calls g()
 * first. Delete then passes deleteRemind to PopUtils.showDeleteRemind, and report calls B() on
 * reportState's reporter, creating one from PopUtils.newIllegalReport() if none is set.
 */
package com.fentedex.libaiexvideo.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.PopUtils;
import com.fentedex.libaiexvideo.R;

import razerdp.basepopup.BasePopupWindow;

public class PopDetailToolMore extends BasePopupWindow implements View.OnClickListener {
    public TextView deleteButton;
    public TextView reportButton;
    public PopDeleteRemind.OnDeleteListener deleteRemind;
    public ReportState reportState;

    public PopDetailToolMore(Context context) {
        super(context);

        y(context.getColor(com.fentedex.baselib.R.color.color_trans_0));
    }

    @Override
    public final View m() {
        return f(R.layout.pop_detail_tools_more);
    }

    @Override
    public final void u(View view) {
        deleteButton = view.findViewById(R.id.tv_tool_delete);
        reportButton = view.findViewById(R.id.tv_tool_report);

        deleteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == deleteButton) {
            g();
            PopUtils.showDeleteRemind(deleteRemind);
        } else if (v == reportButton) {
            g();
            // reportState itself must be non-null here. A reporter created here is stored back in
            // it, so later clicks reuse that reporter.
            if (reportState.reporter == null) {
                reportState.reporter = PopUtils.newIllegalReport();
            }
            reportState.reporter.B();
        }
    }

    /**
     * Mutable holder shared with the owning activity, so a reporter created on either side is
     * visible to both.
     */
    public static final class ReportState {
        public PopIllegalReport reporter;
    }
}
