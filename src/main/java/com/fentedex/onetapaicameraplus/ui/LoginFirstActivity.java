package com.fentedex.onetapaicameraplus.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

    public ImageView wxLoginButton;
    public TextView phoneLoginButton;

    @Override
    public final View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        wxLoginButton = new ImageView(this);
        wxLoginButton.setImageResource(R.mipmap.small_wx_login);
        root.addView(wxLoginButton);
        phoneLoginButton = new TextView(this);
        phoneLoginButton.setId(R.id.btn_phone_login);
        phoneLoginButton.setText(R.string.string_mobo_phone_login);
        phoneLoginButton.setGravity(Gravity.CENTER);
        root.addView(phoneLoginButton);
        return root;
    }

    @Override
    public final void initData() {
        fromHwAiAnswer = getIntent().getBooleanExtra("fromHwAiAnswer", false);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginFirstResultLauncher(this));
        WeChatHelper.register(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.wxLoginData.observe(this, new LoginFirstObserver(this));
        WeChatHelper.authCodeReceiver.observe(this, new WxLoginFirstCodeObserver(this));
    }

    @Override
    public final void initView() {
        wxLoginButton.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == wxLoginButton) {
            WeChatHelper.requestLogin();
        } else if (v == phoneLoginButton) {
            new PopPhoneLogin(this, this).showPopupWindow();
        }
    }

    @Override
    public final LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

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
