/*
 * Reminder popup for leaving without saving, whose two buttons only close it and whose checkbox
 * stores a do-not-remind flag. Each toggle writes the flag onto the shared user bean and saves it
 * immediately, so the choice persists even if the popup is then dismissed.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

public class PopBackNotSaveReminder extends BasePopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public TextView confirmView;
    public TextView cancelView;
    public CheckBox noRemindCheckBox;

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_back_not_save_reminder_view);
    }

    @Override
    public void onViewCreated(View contentView) {
        TextView mTextView = contentView.findViewById(R.id.title_text);
        confirmView = contentView.findViewById(R.id.discard);
        cancelView = contentView.findViewById(R.id.not_save_cancel);
        noRemindCheckBox = contentView.findViewById(R.id.no_remind_checked);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        noRemindCheckBox.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saving on every toggle means the last state wins. For example, checking and then
        // unchecking stores false.
        UserManage.getUserBean().hadBackNotSaveNoRemind = isChecked;
        UserManage.saveUserBean();
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }

    protected PopBackNotSaveReminder() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }
}
