/*
 * Builds and shows popup dialogs over the current activity or a given context.
 * showLoginProtocolDialog feeds localized strings into showReminderDialog, which wires the confirm
 * and cancel buttons to the caller's AgreeCallback and, in agreement mode, turns bracketed
 * document titles in the message into links. The other helpers fetch the current activity from
 * AppContextHolder, so one has to be present when they run.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopIllegalReport;
import com.fentedex.baselib.pop.PopPicturePreview;
import com.fentedex.baselib.pop.PopReminder;
import app.picture.item.ClickDispatcher;
import app.media.SwitchRunnable;

import java.lang.ref.WeakReference;

public final class DialogUtils {
    /**
     * Handed to the listeners of both reminder buttons; which value each button reports is decided
     * by those listeners.
     */
    public interface AgreeCallback {
        void onResult(boolean isAgree);
    }

    /**
     * Only constructs the report popup; showing it is left to the caller.
     */
    public static PopIllegalReport createIllegalReportPop() {
        Activity activity = AppContextHolder.getCurrentActivity();
        return new PopIllegalReport(activity);
    }



    /**
     * Uses the protocol text with the agree and disagree labels and always turns on agreement
     * formatting.
     */
    public static void showLoginProtocolDialog(Context context, final AgreeCallback listener) {
        final Context context1 = new WeakReference<>(context).get();
        String str = context1.getString(R.string.string_login_read_protocol);
        String string = context1.getString(R.string.string_agree);
        String agreement = context1.getString(R.string.string_disagree);
        showReminderDialog(context1, str, string, agreement, true, listener);
    }

    /**
     * 协议弹窗
     */
    public static void showReminderDialog(Context context, String message, String positiveBt, String negativeBt, boolean isAgreement, final AgreeCallback listener) {
        final Context context1 = new WeakReference<>(context).get();
        final PopReminder PopReminder = new PopReminder(context1);
        PopReminder.confirmButton.setText(positiveBt);
        PopReminder.cancelButton.setText(negativeBt);
        ClickDispatcher confirmButton = new ClickDispatcher(PopReminder, 1, listener);
        PopupDismissClickListener cancelButton = new PopupDismissClickListener(PopReminder, listener);
        PopReminder.message = message;
        PopReminder.messageText.setText(message);
        PopReminder.confirmButton.setOnClickListener(confirmButton);
        PopReminder.cancelButton.setOnClickListener(cancelButton);
        // Agreement mode centres the text and may replace the plain message with styled and linked
        // spans.
        if (isAgreement) {
            PopReminder.messageText.setGravity(Gravity.CENTER_HORIZONTAL);


            SpannableString spannableString = new SpannableString("");
            // Only when the message is exactly this phrase is it made bold and 16dp; the phrase
            // then starts at index 0, so both spans cover the whole text and the unchecked
            // sizeStart cannot be -1.
            if (PopReminder.message.equals("加入会员需要您详细阅读并同意")) {
                String text = PopReminder.message;
                spannableString = new SpannableString(text);
                StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                int boldStart = text.indexOf("加入会员需要您详细阅读并同意");
                if (boldStart != -1) {
                    spannableString.setSpan(boldSpan, boldStart, boldStart + "加入会员需要您详细阅读并同意".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                int sizeStart = text.indexOf("加入会员需要您详细阅读并同意");
                spannableString.setSpan(sizeSpan, sizeStart, sizeStart + "加入会员需要您详细阅读并同意".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }

            String msg = PopReminder.message;
            // Links need at least one 《…》 pair, with the first 》 after the first 《 and the last 》
            // after the last 《, so the substring calls below never get a reversed range.
            if (msg.indexOf("《") != -1 && msg.indexOf("》") > msg.indexOf("《") && msg.lastIndexOf("》") > msg.lastIndexOf("《")) {
                // str1 is the first bracketed title and str2 the last, brackets included; for
                // "A《X》B《Y》" they are "《X》" and "《Y》", and with a single pair both hold the same
                // title.
                String str1 = PopReminder.message.substring(PopReminder.message.indexOf("《"), PopReminder.message.indexOf("》") + 1);

                String str2 = PopReminder.message.substring(PopReminder.message.lastIndexOf("《"), PopReminder.message.lastIndexOf("》") + 1);
                AppLog.info("devtrace 协议内容 = " + PopReminder.message);
                AppLog.info("devtrace 协议名称1 = " + str1);
                AppLog.info("devtrace 协议名称2 = " + str2);
                HighlightTextHelper spannableStringBuilder = new HighlightTextHelper();
                spannableStringBuilder.context = PopReminder.getContext();
                spannableStringBuilder.textView = PopReminder.messageText;
                spannableStringBuilder.setText(PopReminder.message);
                // The styled text from the exact-phrase case is used only if it was built;
                // otherwise the helper keeps the spannable it made in setText.
                spannableStringBuilder.spannable = spannableString.toString().equals("") ? spannableStringBuilder.spannable : spannableString;
                spannableStringBuilder.firstPart = str1;
                spannableStringBuilder.secondPart = str2;
                spannableStringBuilder.setLinkSpans(UserManage.getAgreementUrl(str1), UserManage.getAgreementUrl(str2));
                spannableStringBuilder.setForegroundColor(PopReminder.getContext().getColor(R.color.color_AEAEAE));
                // Each title gets its own URL from UserManage.getAgreementUrl and is drawn grey at
                // 14, where true makes the size density-independent.
                spannableStringBuilder.setTextSize(14, true);
                spannableStringBuilder.show();
            }
        }
        // The popup is shown in every mode, after all spans are set.
        PopReminder.showPopupWindow();
    }

    /**
     * Runs SwitchRunnable with code 6 on the current activity's UI thread, so the method can be
     * called from any thread.
     */
    public static void showDeleteRemindDialog(final PopDeleteRemind.DeleteListener callback) {
        final Activity context1 = AppContextHolder.getCurrentActivity();
        context1.runOnUiThread(new SwitchRunnable(context1, 6, callback));

    }

 



    /**
     * Each of the two calls reads the current activity separately, and the image load is started
     * before the popup is shown.
     */
    public static void showPicturePreview(String imageUrl) {
        Activity activity = AppContextHolder.getCurrentActivity();
        PopPicturePreview PopPicturePreview = new PopPicturePreview(activity);
        ImageLoadUtils.loadImageIfAlive(AppContextHolder.getCurrentActivity(), PopPicturePreview.previewImage, imageUrl);
        PopPicturePreview.showPopupWindow();
    }


}
