/*
 * Popup offering delete and report actions. Each click dismisses it first. A delete click then
 * opens the delete confirmation with deleteListener, and a report click shows a report popup. The
 * report popup is built on the first report click and kept in reportHolder, so reportHolder must
 * be assigned before any report click. A holder shared by several popups makes them reuse one
 * report popup.
 */
package com.fentedex.libmagicpaint.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.libmagicpaint.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 更多操作弹窗（删除、举报）
 */
public class PopDetailToolMore extends BasePopupWindow implements View.OnClickListener {
    /**
     * Mutable box for the lazily created report popup, null until the first report click fills it.
     */
    public static final class ReportHolder {
        public PopIllegalReport report;
    }

    public PopDetailToolMore.ReportHolder reportHolder;
    public TextView deleteTextView, reportTextView;
    public PopDeleteRemind.DeleteListener deleteListener;

    public PopDetailToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(com.fentedex.baselib.R.color.color_trans_0));
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_detail_tools_more);
    }

    @Override
    public final void onViewCreated(View contentView) {
        this.deleteTextView = (TextView) contentView.findViewById(R.id.tv_tool_delete);
        this.reportTextView = (TextView) contentView.findViewById(R.id.tv_tool_report);
        this.deleteTextView.setOnClickListener(this);
        this.reportTextView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.deleteTextView) {
            dismiss();
            DialogUtils.showDeleteRemindDialog(this.deleteListener);
        } else if (view == this.reportTextView) {
            dismiss();
            // Built only once per holder, so later report clicks show the same popup again.
            if (this.reportHolder.report == null) {
                this.reportHolder.report = DialogUtils.createIllegalReportPop();
            }
            this.reportHolder.report.showPopupWindow();
        }
    }
}
