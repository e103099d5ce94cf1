/*
 * Offers two ways to sign in: a WeChat request through WeChatHelper, and a phone-login popup that
 * reports back to this screen as its listener. The WeChat auth code and the login data arrive
 * through the LiveData observers registered in initData. The login result comes back through the
 * result launcher. The presenter's three view callbacks are left empty here.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.LoginPresenter;
import com.fentedex.onetapaicameraplus.pop.PopPhoneLogin;
import com.fentedex.onetapaicameraplus.utils.WeChatHelper;
import com.fentedex.onetapaicameraplus.viewmodel.LoginViewModel;

import app.activity.listeners.LoginFirstObserver;
import app.activity.listeners.LoginFirstResultLauncher;
import app.activity.listeners.WxLoginFirstCodeObserver;

/**
 * First login screen: WeChat sign-in, or the phone-login popup that opens LoginActivity. Opened
 * with "fromHwAiAnswer", it finishes with result 1006 after a sign-in.
 */
public class LoginFirstActivity extends BaseBindActivity<LoginPresenter> implements Contact.LoginDataView, PopPhoneLogin.LoginListener {

    public boolean fromHwAiAnswer;

    /**
     * Opens LoginActivity; its result goes to LoginFirstResultLauncher.
     */
    public ActivityResultLauncher<Intent> loginLauncher;

    public LoginViewModel viewModel;

    public View wxLoginButton;
    public TextView phoneLoginButton;
    public ImageView closeButton;

    @Override
    public final View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_first, null, false);
        closeButton = root.findViewById(R.id.iv_login_close);
        wxLoginButton = root.findViewById(R.id.ll_wx_login);
        phoneLoginButton = root.findViewById(R.id.btn_phone_login);
        return root;
    }

    @Override
    public final void initData() {
        fromHwAiAnswer = getIntent().getBooleanExtra("fromHwAiAnswer", false);
        // registerForActivityResult may only be called before the activity is started, so the
        // launcher is made during setup rather than on demand when the popup asks for it.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginFirstResultLauncher(this));
        WeChatHelper.register(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Both observers are tied to this screen's lifecycle, so LiveData drops them when it is
        // destroyed. authCodeReceiver is a static field on WeChatHelper that LoginActivity
        // observes too, so each screen reacts only while it is alive.
        viewModel.wxLoginData.observe(this, new LoginFirstObserver(this));
        WeChatHelper.authCodeReceiver.observe(this, new WxLoginFirstCodeObserver(this));
    }

    @Override
    public final void initView() {
        closeButton.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Views are told apart by identity. A click from any other view is ignored.
        if (v == wxLoginButton) {
            WeChatHelper.requestLogin();
        } else if (v == phoneLoginButton) {
            // The popup gets this screen both as its context and as its LoginListener.
            new PopPhoneLogin(this, this).showPopupWindow();
        } else if (v == closeButton) {
            finish();
        }
    }

    @Override
    public final LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * This screen keeps no timer or popup, so there is nothing to release.
     */
    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onLoginResult(String msg, int type) {
    }

    @Override
    public final void onVerifyCodeResult(String msg, int type) {
    }

    @Override
    public final void onUserInfoResult(UserInfoEntity userInfo, String msg, int type, int fromWho) {
    }
}
