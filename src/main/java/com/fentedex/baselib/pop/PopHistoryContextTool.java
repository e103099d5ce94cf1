/*
 * Shows a history-item context menu with delete, report and copy entries. Every tap dismisses the
 * menu first. The report entry opens a PopIllegalReport with report type 0, a null target id and
 * null extra info. The delete entry has no further action after dismissal.
 */
package com.fentedex.baselib.pop;

import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;

import com.fentedex.baselib.mgr.AppContextHolder;

import razerdp.basepopup.BasePopupWindow;

/**
 * 历史记录操作
 * 删除
 * 举报
 */
public class PopHistoryContextTool extends BasePopupWindow implements View.OnClickListener {
    public TextView deleteView;
    public TextView reportView;
    public TextView copyView;
    public PopIllegalReport reportPopup;

    protected PopHistoryContextTool() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_history_context_tool_copy);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        deleteView = rootView.findViewById(R.id.tv_tool_delete);
        reportView = rootView.findViewById(R.id.tv_tool_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);

        copyView = rootView.findViewById(R.id.tv_tool_copy);
        View splitLine = rootView.findViewById(R.id.view_split_line);
        copyView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Dismissal runs before branching, so the menu closes whichever entry is tapped.
        dismiss();
        if (v != deleteView) {
            if (v == reportView) {
                // The report popup is built from the application-wide context holder and kept in
                // reportPopup.
                reportPopup = new PopIllegalReport(AppContextHolder.context);
                // setTargetInfo also creates a fresh upload list, so it runs before the popup is
                // shown.
                reportPopup.setTargetInfo(0, null);
                reportPopup.extraInfo = null;
                reportPopup.showPopupWindow();
            } else if (v == copyView) {
                throw null;
            }
        }
    }
}
