/*
 * Shows a prompt text in a popup with a close button and a copy button. The constructor passes the
 * inflated layout to setContentView, and BasePopupWindow then calls onViewCreated to bind the
 * views and register this class as their click listener. onClick tells the buttons apart by
 * comparing the tapped view with the stored references. Copying reads whatever text promptContent
 * holds at that moment, puts it on the system clipboard, then shows a toast and logs it. Showing
 * and dismissing the popup both fade its alpha, using animators built by the popup library.
 */
package com.fentedex.baselib.pop;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示词详情
 */
public class PopDetailPrompt extends BasePopupWindow implements View.OnClickListener {
    //关闭
    public ImageView closeButton;
    //提示词复制
    public ImageView copyButton;
    //提示词展示
    public TextView promptContent;

    public PopDetailPrompt(Context context) {
        super(context);
        // The background is transparent and taps outside the popup do not dismiss it, so the close
        // button is the visible way to close it.
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_detail_prompt);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        closeButton = rootView.findViewById(R.id.img_pop_close);
        TextView titleView = rootView.findViewById(R.id.tv_pop_title);
        copyButton = rootView.findViewById(R.id.img_prompt_copy);
        promptContent = rootView.findViewById(R.id.tv_prompt_content);

        closeButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == copyButton) {
            // The text is read at click time, so the clip holds whatever the caller put into
            // promptContent after the popup was built. An empty view gives an empty clip.
            String content = promptContent.getText().toString();
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("prompt", content));
            Toast.makeText(getContext(), "提示词复制成功", Toast.LENGTH_SHORT).show();
            AppLog.log("trace 复制提示词 promptContent = " + content);
        }
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }
}
