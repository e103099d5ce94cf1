/*
 * Shows a popup with agreement text in which both titles are linked, coloured and bolded, plus
 * agree and disagree buttons. onViewCreated rebuilds descText through HighlightTextHelper, and
 * outside touches are disabled so that only the buttons act. On agree, listener is cast to
 * SplashActivity, which sets up app context and ViewFinder and calls onProtocolAgreed; the popup
 * then stores protocol_agree and dismisses. Disagree finishes the host activity.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimationBuilder;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.HighlightTextHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import razerdp.basepopup.BasePopupWindow;

import common.ViewFinder;

public class PopProtocol extends BasePopupWindow implements View.OnClickListener {

    public TextView agreeButton;
    public TextView descText;
    public TextView disagreeButton;
    public PrefsUtils preferenceHelper;


    /**
     * Assigned by the caller. When it is null, an agree tap does nothing and the popup stays open.
     */
    public ProtocolListener listener;

    public PopProtocol(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_protocol);
    }

    @Override
    public final void onViewCreated(View view) {

        agreeButton = view.findViewById(R.id.tv_protocol_agree);
        descText = view.findViewById(R.id.tv_protocol_desc);
        disagreeButton = view.findViewById(R.id.tv_protocol_disagree);


        // A transparent highlight colour hides the tap highlight on the linked spans.
        descText.setHighlightColor(getContext().getColor(R.color.color_trans_0));
        preferenceHelper = PrefsUtils.getInstance();
        // The layout's own text is the source, so both titles must appear in it verbatim for links
        // and bold to apply.
        String text = descText.getText().toString();
        Context context = AppContextHolder.getContext();
        HighlightTextHelper builder = new HighlightTextHelper();
        builder.context = context;
        builder.textView = descText;
        builder.setText(text);
        builder.firstPart = "《用户协议》";
        builder.secondPart = "《隐私政策》";
        UserBean currentUser = UserManage.cachedUser;
        builder.setLinkSpans("https://agreement.example/AiUserAgreement?a=talrevia",
                "https://agreement.example/privacyAgreement?a=talrevia&t=5");
        builder.setForegroundColor(context.getColor(R.color.color_9CD0F9));
        // both agreement titles in bold
        StyleSpan firstBold = new StyleSpan(1);
        StyleSpan secondBold = new StyleSpan(1);
        int firstIndex = builder.text.indexOf(builder.firstPart);
        int secondIndex = builder.text.indexOf(builder.secondPart);
        // Bold is applied only when both titles are found; if either is missing, neither is
        // bolded. Each span ends at start plus title length, so a title at index 10 with length 6
        // covers 10 to 16.
        if (firstIndex != -1 && secondIndex != -1) {
            builder.spannable.setSpan(firstBold, firstIndex, builder.firstPart.length() + firstIndex, 17);
            builder.spannable.setSpan(secondBold, secondIndex, builder.secondPart.length() + secondIndex, 17);
        }
        builder.show();


        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);

        setOutSideTouchable(false);
        setOutSideDismiss(false);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.IN);
        return animationBuilder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.OUT);
        return animationBuilder.toDismiss();
    }


    @Override
    public final void onClick(View v) {
        // Taps for which AppStateHelpers.isFastClick(v) is true are ignored.
        if (AppStateHelpers.isFastClick(v)) {
            return;
        }
        if (v == agreeButton) {
            if (listener == null) {
                return;
            }
            // The listener is taken to be the splash activity itself. Its setup and
            // onProtocolAgreed run before the agreement flag is stored.
            SplashActivity activity = (SplashActivity) listener;
            AppContextHolder.init();
            ViewFinder.setup(activity, activity);
            activity.onProtocolAgreed();
            // apply writes the flag asynchronously, after onProtocolAgreed has already run.
            PrefsUtils.getPrefs().edit().putBoolean("protocol_agree", true).apply();
            dismiss();
        } else if (v == disagreeButton) {
            // getContext returns the host activity here, so this closes the screen the popup sits
            // on.
            getContext().finish();
        }

    }


    /**
     * Has no methods; it only types the object assigned to listener.
     */
    public interface ProtocolListener {
    }
}
