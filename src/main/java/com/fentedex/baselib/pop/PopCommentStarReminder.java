/*
 * Star-rating review prompt with its own layout and event names. Showing it logs
 * show_star_comment. The back key and the later button log cancel_star_comment, and the go button
 * opens the market through CommentManager and logs go_star_comment. Outside touches are disabled,
 * so the buttons and the back key are the only ways out.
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

public class PopCommentStarReminder extends BasePopupWindow implements View.OnClickListener{

    public final CommentManager commentNavigator;
    public TextView goCommentView;
    public TextView afterMomentView;

    public PopCommentStarReminder(Application context) {
        super(context);
        commentNavigator = CommentManager.getInstance(context);
        // Both outside-touch settings are applied in the constructor, before the content view is
        // set.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    @Override
    public final void showPopupWindow() {
        super.showPopupWindow();
        UserManage.logEvent("show_star_comment");
    }

    @Override
    public final boolean onBackPressed() {
        // The event is logged before delegating, so it is recorded whatever super.onBackPressed() returns.
        UserManage.logEvent("cancel_star_comment");
        return super.onBackPressed();
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_comment_star_reminder);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        // The popup closes on every click before the branches run, including the offline case.
        dismiss();
        if (v == goCommentView) {
            boolean networkAvailable = AppInfo.isNetworkAvailable(getContext());
            // When offline, a short toast replaces the market launch, and go_star_comment is not
            // logged.
            if (!networkAvailable) {
                Toast.makeText(getContext(), "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            commentNavigator.openMarketForComment();
            UserManage.logEvent("go_star_comment");
        } else if (v == afterMomentView) {
            UserManage.logEvent("cancel_star_comment");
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
