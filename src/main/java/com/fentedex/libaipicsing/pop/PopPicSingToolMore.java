/*
 * Shows a menu with a transparent background that offers delete and report entries for the tasks
 * in taskIds. Any tap dismisses the menu first. Delete opens a confirmation popup that calls back
 * onDeleteConfirm, and report opens an illegal-content report popup. presenter and taskIds are
 * read only when an entry is used, so set them before then.
 */
package com.fentedex.libaipicsing.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.AttributionManager;

import form.FormBodyHelper;
import ui.videoresult.ResultCallback;
import ui.videoresult.ResultViewModel;

import razerdp.basepopup.BasePopupWindow;

public class PopPicSingToolMore extends BasePopupWindow implements View.OnClickListener, PopDeleteRemind.DeleteListener {
    public TextView deleteText, reportText;

    public ResultViewModel presenter;
    public String taskIds;

    public PopDeleteRemind deleteRemindPopup;
    public PopIllegalReport illegalReportPopup;

    public PopPicSingToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(onCreateContentView());
    }

    @Override
    public final void onDeleteConfirm() {
        if (presenter != null) {
            // successData is posted before the request is sent, so observers see success at once,
            // and the server reply goes to a ResultCallback holding the same presenter. With no
            // presenter, nothing is posted and no request is sent.
            presenter.successData.postValue(Boolean.TRUE);
            DataService.postEnqueue("https://service.example/papp/delsingtask",
                    FormBodyHelper.builder("param", AttributionManager.getEncryptedParams(), "appCode", "talrevia").add("taskIds", taskIds).build(),
                    new ResultCallback(presenter));
        }
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_detail_more_tools);
    }

    @Override
    public final void onViewCreated(View view) {
        deleteText = view.findViewById(R.id.tv_tool_delete);
        reportText = view.findViewById(R.id.tv_tool_report);

        deleteText.setOnClickListener(this);
        reportText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        if (v == deleteText) {

            // The confirmation popup is created once and reused, and this menu registers itself as
            // its delete listener.
            if (deleteRemindPopup == null) {
                deleteRemindPopup = new PopDeleteRemind(getContext());
                deleteRemindPopup.deleteListener = this;
            }
            deleteRemindPopup.showPopupWindow();

        } else if (v == reportText) {
            // A new report popup is built on each tap, with taskIds as both the target and the
            // extra info.
            illegalReportPopup = new PopIllegalReport(getContext());
            illegalReportPopup.setTargetInfo(14, taskIds);
            illegalReportPopup.extraInfo = taskIds;
            illegalReportPopup.showPopupWindow();
        }
    }
}
