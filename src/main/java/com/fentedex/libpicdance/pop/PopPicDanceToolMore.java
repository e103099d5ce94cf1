package com.fentedex.libpicdance.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libpicdance.viewmodel.LiveDataCallback;
import com.fentedex.libpicdance.viewmodel.StatusViewModel;

import app.feature.AiFeature;

import okhttp3.FormBody;
import razerdp.basepopup.BasePopupWindow;

/**
 * Delete and report menu for one dance result. taskId is sent unchanged to both actions; the
 * delete answer lands on viewModel.result.
 */
public class PopPicDanceToolMore extends BasePopupWindow implements View.OnClickListener, PopDeleteRemind.DeleteListener {
    public TextView deleteText;
    public TextView reportText;

    public StatusViewModel viewModel;
    public String taskId;

    public PopDeleteRemind deleteRemindPopup;
    /**
     * The report popup; it picks the report pictures with request code 1001, whose result the
     * activity hands back to it.
     */
    public PopIllegalReport helper;

    public PopPicDanceToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(createPopupById(R.layout.pop_detail_more_tools));
    }

    @Override
    public final void onDeleteConfirm() {
        if (viewModel != null) {
            viewModel.loading.setValue(Boolean.TRUE);
            FormBody body = new FormBody.Builder().add("param", AttributionManager.getEncryptedParams()).add("appCode", "talrevia").add("taskIds", taskId).build();
            DataService.postEnqueue("https://api.studio.example/papp/deldancetask", body, new LiveDataCallback(viewModel));
        }
    }

    @Override
    public final void onViewCreated(View view) {
        deleteText = view.findViewById(R.id.tv_tool_delete);
        reportText = view.findViewById(R.id.tv_tool_report);
        deleteText.setOnClickListener(this);
        reportText.setOnClickListener(this);
    }

    public final void show(View anchor) {
        showPopupWindow(anchor);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        if (v == deleteText) {
            // The delete confirmation is built once and reused, and this popup stays its listener.
            if (deleteRemindPopup == null) {
                deleteRemindPopup = new PopDeleteRemind(getContext());
                deleteRemindPopup.deleteListener = this;
            }
            deleteRemindPopup.showPopupWindow();
        } else if (v == reportText) {
            // Rebuilt on each click so it always carries the current taskId.
            helper = new PopIllegalReport(getContext());
            helper.setTargetInfo(AiFeature.AI_PIC_DANCE.id, taskId);
            helper.extraInfo = taskId;
            helper.showPopupWindow();
        }
    }
}
