/*
 * One-button notice popup: onViewCreated attaches this class as the confirm view's click listener,
 * and onClick dismisses the popup.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

public class PopBoardVideoBornReminder extends BasePopupWindow implements View.OnClickListener {

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_board_video_born_remind);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }

    protected PopBoardVideoBornReminder() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }
}
