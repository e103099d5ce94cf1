/*
 * Popup asking the user to leave a review, built on the application context with a CommentManager.
 * Showing it logs show_comment. The back key and the later button log cancel_comment, and the go
 * button opens the app market and logs go_comment. Outside touches neither dismiss the popup nor
 * pass through, so the user leaves through a button or the back key.
 */
package com.fentedex.baselib.pop;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CommentManager;

import razerdp.basepopup.BasePopupWindow;

public class PopCommentReminder extends BasePopupWindow implements View.OnClickListener{

    public final CommentManager commentNavigator;
    public TextView goCommentView;
    public TextView afterMomentView;

    public PopCommentReminder(Application context) {
        super(context);
        commentNavigator = CommentManager.getInstance(context);
        // setOutSideDismiss(false) and setOutSideTouchable(false) are set once in the constructor, before any view exists.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    @Override
    public final void showPopupWindow() {
        super.showPopupWindow();
        // The event is logged after the parent class has shown the popup.
        UserManage.logEvent("show_comment");
    }

    @Override
    public final boolean onBackPressed() {
        UserManage.logEvent("cancel_comment");
        return super.onBackPressed();
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_comment_reminder);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss runs first for either button, so the popup is gone even when the network check
        // below stops the market from opening.
        dismiss();
        if (v == goCommentView) {
            boolean networkAvailable = AppInfo.isNetworkAvailable(getContext());
            // Without a network, a toast is shown and neither the market launch nor the go_comment
            // event happens.
            if (!networkAvailable) {
                Toast.makeText(getContext(), "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            commentNavigator.openMarketForComment();
            UserManage.logEvent("go_comment");
        } else if (v == afterMomentView) {
            UserManage.logEvent("cancel_comment");
        }
    }


    @Override
    public final void onViewCreated(View contentView) {
        goCommentView = (TextView) contentView.findViewById(R.id.tv_go_comment);
        afterMomentView = (TextView) contentView.findViewById(R.id.tv_after_moment);
        goCommentView.setOnClickListener(this);
        afterMomentView.setOnClickListener(this);
    }


}
