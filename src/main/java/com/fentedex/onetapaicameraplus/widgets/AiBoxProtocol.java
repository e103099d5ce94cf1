package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.HighlightTextHelper;
import com.fentedex.onetapaicameraplus.R;

/**
 * The agreement line under a pay button: a check box and "我已阅读并同意" followed by the linked
 * agreement titles (the member service agreement, and with isSubscribeType also the auto-renewal
 * agreement). A pay tap goes on only once the box is checked.
 */
public class AiBoxProtocol extends LinearLayout {
    public final CheckBox checkBox;
    public final TextView agreementText;
    public final boolean subscribeType;

    public AiBoxProtocol(Context context) {
        this(context, null);
    }

    public AiBoxProtocol(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AiBoxProtocol);
        int textColor = ta.getColor(R.styleable.AiBoxProtocol_android_textColor, Color.GRAY);
        int checkBoxRes = ta.getResourceId(R.styleable.AiBoxProtocol_checkBoxRes, 0);
        int highLightColor = ta.getColor(R.styleable.AiBoxProtocol_highLightColor, Color.WHITE);
        subscribeType = ta.getBoolean(R.styleable.AiBoxProtocol_isSubscribeType, false);
        ta.recycle();

        checkBox = new CheckBox(context);
        if (checkBoxRes != 0) {
            checkBox.setButtonDrawable(checkBoxRes);
        }
        addView(checkBox);

        agreementText = new TextView(context);
        agreementText.setTextColor(textColor);
        addView(agreementText);

        String first = context.getString(com.fentedex.baselib.R.string.string_vip_pay_protocol_char);
        String second = subscribeType ? context.getString(com.fentedex.baselib.R.string.string_subscribe_protocol_char) : first;
        HighlightTextHelper helper = new HighlightTextHelper();
        helper.context = context;
        helper.textView = agreementText;
        helper.setText(subscribeType ? "我已阅读并同意" + first + "和" + second : "我已阅读并同意" + first);
        helper.firstPart = first;
        helper.secondPart = second;
        helper.setLinkSpans(UserManage.getAgreementUrl(first), UserManage.getAgreementUrl(second));
        helper.setForegroundColor(highLightColor);
        helper.show();
    }

    public void setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     * With the box unchecked, asks the user to agree first (the answer goes to callback) and
     * returns true, so the caller stops; with the box checked returns false.
     */
    public boolean promptIfUnchecked(DialogUtils.AgreeCallback callback) {
        if (checkBox.isChecked()) {
            return false;
        }
        String message = getContext().getString(com.fentedex.baselib.R.string.string_join_vip_need_read_and_agree_protocol_v2);
        DialogUtils.showReminderDialog(getContext(), message, "同意", "不同意", true, callback);
        return true;
    }
}
