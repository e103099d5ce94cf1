/*
 * Offers delete and report actions for one image-to-video record, named by imgVideoId, which must
 * be set before either button is used. Delete first asks through a PopDeleteRemind. On confirm, a
 * form is posted to the deletion endpoint with a DeleteHistoryCallback that holds the shared view
 * model. refreshState is observed with the current activity as owner. A true value shows a success
 * toast, dispatches an intent carrying the id through CallbackHub and finishes that activity. A
 * false value shows a retry toast. Report opens a PopIllegalReport for the same id.
 */
package com.fentedex.libimgvideo.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.utils.AttributionManager;

import form.FormBodyHelper;

import brararel.DeleteHistoryCallback;
import brararel.QuaveRioViewModel;

import okhttp3.FormBody;

import razerdp.basepopup.BasePopupWindow;

public class PopImgVideoToolMore extends BasePopupWindow implements View.OnClickListener , PopDeleteRemind.DeleteListener {

    public TextView deleteView;
    public TextView reportView;
    public PopDeleteRemind deleteRemind;
    public PopIllegalReport illegalReport;
    /**
     * Defaults to 0. It is sent as text both in the delete form and as the report target.
     */
    public int imgVideoId;
    public QuaveRioViewModel viewModel;

    public PopImgVideoToolMore(Context context) {
        super(context);
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_detail_more_tools);
    }

    @Override
    public final void onViewCreated(View view) {
        deleteView = (TextView) view.findViewById(R.id.tv_tool_delete);
        reportView = (TextView) view.findViewById(R.id.tv_tool_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);

        // The current activity must be a BaseBindActivity. When that is AiImgVideoActivity, this
        // returns the same QuaveRioViewModel it holds.
        BaseBindActivity<?> activity = (BaseBindActivity<?>) AppContextHolder.getCurrentActivity();
        ViewModelFactory factory = new ViewModelFactory();
        viewModel = new ViewModelProvider(activity, factory).get(QuaveRioViewModel.class);

        // The observer is bound to the activity's lifecycle rather than to this popup, so it keeps
        // receiving values after the popup is dismissed.
        viewModel.refreshState.observe(activity, new Observer() {
            @Override
            public void onChanged(Object data) {
                // refreshState is read as a Boolean; true means the deletion succeeded.
                Boolean isSuc = (Boolean) data;
                if(isSuc){
                    Toast.makeText(activity,"记录删除成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("KEY_IMG_VIDEO_ID",imgVideoId);
                    // The intent is dispatched before finish(), so the receiver gets the deleted
                    // id while the activity is still alive.
                    CallbackHub.getInstance().dispatchActivityResult(intent);
                    activity.finish();
                }else{
                    Toast.makeText(activity,"删除失败请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final void onClick(View v) {
        // This popup closes before the follow-up popup opens, so the two are never shown together.
        dismiss();
        if(v == deleteView){
            //删除记录
            if(deleteRemind == null){
                deleteRemind = new PopDeleteRemind(getContext());
                deleteRemind.deleteListener = this;
            }
            deleteRemind.showPopupWindow();
        }else if (v == reportView){
            //举报
            illegalReport = new PopIllegalReport(getContext());
            illegalReport.setTargetInfo(11, String.valueOf(imgVideoId));
            illegalReport.extraInfo = String.valueOf(imgVideoId);
            illegalReport.showPopupWindow();
        }
    }

    @Override
    public final void onDeleteConfirm() {
        //确定删除记录
        QuaveRioViewModel viewModel = this.viewModel;
        // A single id sent as text; for example, id 42 posts ids=42.
        String ids = String.valueOf(imgVideoId);
        AppContextHolder.getCurrentActivity();
        // The form carries appCode, the encrypted attribution params and the ids.
        FormBody body = FormBodyHelper.builder("appCode", "talrevia", "param", AttributionManager.getEncryptedParams()).add("ids", ids).build();
        // The request is queued asynchronously. Its callback holds the same view model whose
        // refreshState is observed in onViewCreated.
        DataService.postEnqueue("https://service.example".concat("/papp/image_to_video_del"), body, new DeleteHistoryCallback(viewModel));
    }
}
