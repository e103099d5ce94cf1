/*
 * History popup with one tools entry that opens a delete-confirmation popup. The PopDeleteRemind
 * is built on the first tap and kept in deleteRemind, so later taps reshow the same instance.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

public class PopHistoryTools extends BasePopupWindow implements View.OnClickListener {
    /**
     * Stays null until the tools view is first clicked, then is reused.
     */
    public PopDeleteRemind deleteRemind;
    public TextView toolsView;

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_history_layout);
    }

    @Override
    public void onViewCreated(View contentView) {
        toolsView = contentView.findViewById(R.id.tools);
        toolsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == toolsView) {
            if (deleteRemind == null) {
                deleteRemind = new PopDeleteRemind(getContext());
                // no custom title is given, so the default text stays
                if (!TextUtils.isEmpty(null)) {
                    deleteRemind.titleText.setText(null);
                }
                // The delete confirmation gets a null listener, so confirming it reports nothing
                // back to this class.
                deleteRemind.deleteListener = null;
            }
            deleteRemind.showPopupWindow();
            return;
        }
    }

    protected PopHistoryTools() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }
}
