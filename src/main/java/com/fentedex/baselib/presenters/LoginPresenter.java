package com.fentedex.baselib.presenters;

import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.PipeJoiner;
import com.fentedex.baselib.utils.PrefsUtils;

public final class LoginPresenter extends UserInfoPresenter {

    /**
     * The same view as the inherited field, kept with its login-specific type.
     */
    public final Contact.LoginDataView view2;

    public LoginPresenter(Contact.LoginDataView view) {
        super(view);
        this.view2 = view;
        PrefsUtils.getInstance();
    }

    /**
     * Asks the backend to send a code to the phone; the answer reaches onVerifyCodeResult. The
     * sign is the MD5 of "appCode|phone|timespan".
     */
    public final void getVerifyCode(String phone) {
        long timeSpan = System.currentTimeMillis();
        String sign = PipeJoiner.join("talrevia", phone, String.valueOf(timeSpan));
        subscribe(DataService.getInstanceDebug().getVerifyCode("talrevia", phone, AttributionManager.getEncryptedParams(), sign, timeSpan),
                new VerifyCodeCallback(this, view2));
    }

    /**
     * Signs in with the code sent to the phone; the answer reaches onLoginResult.
     */
    public final void checkVerifyCode(String phone, String code) {
        view2.showLoading();
        long timeSpan = System.currentTimeMillis();
        String sign = PipeJoiner.join("talrevia", phone, code, String.valueOf(timeSpan));
        subscribe(DataService.getInstanceDebug().checkVerifyCode("talrevia", code, phone, AttributionManager.getEncryptedParams(), sign, timeSpan),
                new CheckCodeCallback(this, view2, phone));
    }

}
