/*
 * Confirmation popup for withdrawing consent to information collection. onViewCreated fills the
 * message with the app name and binds the cancel and confirm views. Cancel only dismisses. Confirm
 * resets the stored phone-number collection entry, marks the user state and the protocol agreement
 * as withdrawn in preferences, and finishes every activity held by ActivityCollector.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.CollectInfo;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ActivityCollector;
import com.fentedex.baselib.utils.PrefsUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

import razerdp.basepopup.BasePopupWindow;

public class PopAgreeCancel extends BasePopupWindow implements View.OnClickListener {

    public PopAgreeCancel(Activity context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public TextView confirmButton, cancelButton;

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_agree_cancel);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            CollectInfo collectInfo = UserManage.getUserBean().personalCollect.get("手机号");
            // A fresh CollectInfo with count 0 and an empty string replaces the old entry under
            // the same key. saveUserBean then persists the whole user bean.
            CollectInfo phoneNumberCollect = new CollectInfo();
            if (!"".equals(collectInfo.getCollectStr())) {
                phoneNumberCollect.setCollectCount(0);
            } else {
                phoneNumberCollect.setCollectCount(0);
            }
            phoneNumberCollect.setCollectStr("");
            UserManage.getUserBean().personalCollect.put("手机号", phoneNumberCollect);
            UserManage.saveUserBean();
            // User state is set to -1 and protocol_agree to false. apply writes the preference
            // asynchronously, and this happens before finishAll closes the activities.
            PrefsUtils.setUserState(-1);
            PrefsUtils.getInstance();
            PrefsUtils.getPrefs().edit().putBoolean("protocol_agree", false).apply();
            ActivityCollector.finishAll();
        }
    }


    @Override
    public final void onViewCreated(View contentView) {
        confirmButton = contentView.findViewById(R.id.tv_correct);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        TextView tvDialogMsg = contentView.findViewById(R.id.tv_dialog_msg);
        // Both the message template and the app name come from the current activity, so one must
        // be present when the view is created.
        tvDialogMsg.setText(AppContextHolder.getCurrentActivity().getString(R.string.string_cancel_get_info, AppContextHolder.getCurrentActivity().getString(R.string.ar_app_name)));
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}
