/*
 * Shows a popup with a go and a later button, a looping animation and the app logo. Outside
 * touches are disabled, so only the buttons or back press close it. onViewCreated builds the
 * animation name from a format string and plays it repeatedly. The show, back-press, go and later
 * actions are logged through UserManage with sourceTag placed between the action and the _comment
 * suffix. onClick always dismisses first and then either calls openMarketForComment (only with a
 * network) or logs the cancel.
 */
package com.fentedex.baselib.pop;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import razerdp.util.animation.AnimationHelper.AnimatorBuilder;
import razerdp.util.animation.AlphaConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.PrefsUtils;

import java.lang.ref.WeakReference;

import razerdp.basepopup.BasePopupWindow;

public class PopOppoCommentReminder extends BasePopupWindow implements View.OnClickListener {

    public TextView commentButton;
    public TextView contentText;
    public TextView laterButton;
    public ImageView logoImage;
    public LottieAnimationView commentAnimation;
    /**
     * Inserted into every logged event name. It is empty by default, giving show_comment; if a
     * caller sets it to X, the event becomes showX_comment.
     */
    public String sourceTag;
    public final CommentManager commentHelper;

    public PopOppoCommentReminder(Application application) {
        // The WeakReference is dereferenced at once, so the superclass receives the application
        // itself.
        super(new WeakReference<Context>(application).get());
        commentHelper = CommentManager.getInstance(application);
        PrefsUtils.getInstance();
        // Outside taps neither dismiss the popup nor pass through it.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        sourceTag = "";
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_oppo_comment_reminder);
    }


    @Override
    public final void onViewCreated(View view) {
        logoImage = view.findViewById(R.id.img_logo);
        commentButton = view.findViewById(R.id.tv_go_comment);
        contentText = view.findViewById(R.id.tv_content);
        commentAnimation = view.findViewById(R.id.lottie_comment);

        laterButton = view.findViewById(R.id.tv_after_moment);

        commentButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        LottieAnimationView lottieAnimationView = commentAnimation;
        Context context = getContext();
        // Formats the resource string with "comment" to get the animation name; the name is null
        // when there is no context.
        String jsonName = context != null ? context.getString(R.string.format_lottie_name_anim_json, "comment") : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(jsonName);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.setRepeatCount(-1);
        }
        if (lottieAnimationView == null) {
            // Reached only when the layout has no lottie_comment view, which the two null checks
            // above would otherwise skip over.
            throw new NullPointerException("请调用 lottie(LottieAnimationView) 以配置您的 LottieAnimationView");
        }
        lottieAnimationView.playAnimation();
        ImageLoadUtils.loadImageWithPlaceholder(getContext(), logoImage, R.mipmap.ic_talrevia_launcher);


    }


    @Override
    public final void showPopupWindow() {
        super.showPopupWindow();

        // Logged after super.showPopupWindow, on every show.
        UserManage.logEvent("show" + sourceTag + "_comment");
    }

    @Override
    public final boolean onBackPressed() {
        // Back press logs the same cancel event as the later button, then falls back to the
        // default handling.
        UserManage.logEvent("cancel" + sourceTag + "_comment");
        return super.onBackPressed();
    }


    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        animatorBuilder.withAlpha(AlphaConfig.IN);
        return animatorBuilder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        animatorBuilder.withAlpha(AlphaConfig.OUT);
        return animatorBuilder.toDismiss();
    }


    @Override
    public final void onClick(View v) {
        // Dismissing comes before either branch. When the network check fails, the popup is
        // already gone and only the toast remains.
        dismiss();
        if (v == commentButton) {
            if (!AppInfo.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), "无法连接到网络", Toast.LENGTH_SHORT).show();
                // With no network, no go event is logged.
                return;
            }
            commentHelper.openMarketForComment();
            UserManage.logEvent("go" + sourceTag + "_comment");
        }
        if (v == laterButton) {
            UserManage.logEvent("cancel" + sourceTag + "_comment");
        }
    }


}
