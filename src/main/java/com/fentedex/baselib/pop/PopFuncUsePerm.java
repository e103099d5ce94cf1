/*
 * Asks the user to agree to feature-use permission before going on. onViewCreated binds the views
 * and then rebuilds messageView's layout text, so that the phrase held in boldText is bold, blue
 * and tappable. Tapping that phrase toggles specialInfoView. Tapping the info view, the data
 * container or the root hides it again. Confirm acts only when a listener is set: it dismisses the
 * popup, calls the listener, then sets hadFuncUsePerm on the cached user bean and saves it. Cancel
 * only dismisses.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.NoUnderlineSpan;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能权限使用
 */
public class PopFuncUsePerm extends BasePopupWindow implements View.OnClickListener {
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public ConstraintLayout dataContainer;
    public TextView specialInfoView;
    public OnPermConfirmListener confirmListener;
    public ConstraintLayout rootContainer;

    public PopFuncUsePerm(Activity context) {
        super(context);
        // Outside taps are disabled, so the user has to pick cancel or confirm.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_func_use_perm);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        rootContainer = rootView.findViewById(R.id.container_root);
        dataContainer = rootView.findViewById(R.id.container_data);
        messageView = rootView.findViewById(R.id.tv_dialog_msg);
        specialInfoView = rootView.findViewById(R.id.tv_special_info);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        confirmView = rootView.findViewById(R.id.tv_correct);
        rootContainer.setOnClickListener(this);
        dataContainer.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        specialInfoView.setOnClickListener(this);

        // The styling depends on the layout text containing boldText. Only its first occurrence is
        // styled.
        String text = messageView.getText().toString();
        String boldText = "特定功能";
        SpannableString spannableString = new SpannableString("");
        spannableString = new SpannableString(text);
        //加粗
        int boldStart = text.indexOf(boldText);
        if (boldStart != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldStart + boldText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //点击展开或收起特定功能说明
        NoUnderlineSpan clickSpan = new NoUnderlineSpan() {
            // Each tap on the phrase flips the info view between VISIBLE and GONE.
            @Override
            public void onClick(View widget) {
                if (specialInfoView.getVisibility() == View.VISIBLE) {
                    specialInfoView.setVisibility(View.GONE);
                } else {
                    specialInfoView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // After the parent draw state is applied, the underline is turned back on so the
                // phrase looks like a link.
                ds.setUnderlineText(true);
            }
        };
        // The transparent highlight stops the tapped phrase from flashing a background.
        // LinkMovementMethod is what lets the clickable span receive taps at all.
        messageView.setHighlightColor(getContext().getColor(R.color.color_trans_0));
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        int clickStart = text.indexOf(boldText);
        spannableString.setSpan(clickSpan, clickStart, clickStart + boldText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //文字颜色
        int colorStart = text.indexOf(boldText);
        if (colorStart != -1) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_5B88FE)), colorStart,
                    colorStart + boldText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (messageView == null) {
            throw new NullPointerException("请调用 targetView 设置需要渲染的目标 TextView");
        }
        // The spannable text is set last, so all three spans take effect together.
        messageView.setText(spannableString);
    }

    @Override
    public final void onClick(View v) {
        if (v == confirmView) {
            // Without a listener, confirm does nothing: the popup stays open and the flag is not
            // saved.
            if (confirmListener == null) {
                return;
            }
            dismiss();
            confirmListener.onConfirm();
            // The consent flag is written after the listener has run, then persisted through
            // UserManage.
            UserManage.getUserBean().hadFuncUsePerm = true;
            UserManage.saveUserBean();
        } else if (v == cancelView) {
            dismiss();
        } else if (v == specialInfoView || v == dataContainer || v == rootContainer) {
            specialInfoView.setVisibility(View.GONE);
        }
    }

    public interface OnPermConfirmListener {
        void onConfirm();
    }
}
