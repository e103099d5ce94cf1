/*
 * Shows an icon and a title for the VIP state and, when either one is tapped, opens PayVipActivity
 * for a result after filtering rapid repeat taps and checking the network. The constructor chain
 * ends by casting the context to BaseBindActivity and then calling initViews, so the widget must
 * be created from such an activity. That held activity is reused for inflation, for the toast and
 * for the launch.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import java.lang.ref.WeakReference;

import views.ViewFinder;

import app.feature.PayEntrance;

/**
 * 处于VIP状态提示
 */
public class TalreViaActiveVipStateWidget extends FrameLayout implements View.OnClickListener {
    public final BaseBindActivity<?> activity;
    public ImageView icon;
    public TextView title;


    public TalreViaActiveVipStateWidget(Context context) {
        this(context, null);
    }

    public TalreViaActiveVipStateWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalreViaActiveVipStateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any other Context type makes this cast throw ClassCastException while the widget is
        // being constructed.
        this.activity = new WeakReference<>((BaseBindActivity) context).get();
        initViews();
    }

    public final void initViews() {
        // Clearing first means a second initViews call replaces the content instead of stacking
        // another copy.
        removeAllViews();
        // Inflated with attachToRoot false, so the root gets this layout's params but is only
        // added by the addView below, after every lookup has succeeded.
        View container = LayoutInflater.from(activity).inflate(2131558846, this, false);

        ImageView iconView = (ImageView) requireView(container, 2131362541);
        // The result is discarded, but the lookup still throws if this view is missing from the
        // layout.
        requireView(container, 2131362558);
        TextView titleView = (TextView) requireView(container, 2131363187);
        requireView(container, 2131363208);

        ConstraintLayout root = (ConstraintLayout) container;
        icon = iconView;
        title = titleView;

        addView(root);

        icon.setOnClickListener(this);
        title.setOnClickListener(this);
    }

    // 查找布局中必需的子控件，缺失时抛出异常
    private static View requireView(View root, int id) {
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onClick(View v) {
        if (AppStateHelpers.isFastClick(v)) {
            return;
        }
        if (!AppInfo.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // The static flag is cleared before launch, so PayVipActivity reads it as false. Request
        // code 1000 is the value the activity's onActivityResult receives when the pay screen
        // finishes.
        PayVipActivity.fromGuide = false;
        Intent intent = new Intent(activity, PayVipActivity.class);
        intent.putExtra("PAGE_FROM", 1);
        UserManage.setFrontTag(PayEntrance.PERSONAL_ENTER.fromType);
        activity.startActivityForResult(intent, 1000);
    }
}
