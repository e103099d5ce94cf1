package com.fentedex.onetapaicameraplus.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.LoginPresenter;
import com.fentedex.onetapaicameraplus.utils.WeChatHelper;
import com.fentedex.onetapaicameraplus.viewmodel.LoginViewModel;

import app.activity.listeners.LoginObserver;
import app.activity.listeners.WxLoginCodeObserver;

/**
 * Login screen opened from the phone-login popup of LoginFirstActivity. A WeChat sign-in
 * finishes it; opened with "fromHwAiAnswer", it finishes with result 1006.
 */
public class LoginActivity extends BaseBindActivity<LoginPresenter> implements Contact.LoginDataView {

    public boolean fromHwAiAnswer;

    public LoginViewModel viewModel;

    public ImageView wxLoginButton;

    @Override
    public final View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        wxLoginButton = new ImageView(this);
        wxLoginButton.setImageResource(R.mipmap.small_wx_login);
        root.addView(wxLoginButton);
        return root;
    }

    @Override
    public final void initData() {
        fromHwAiAnswer = getIntent().getBooleanExtra("fromHwAiAnswer", false);
        WeChatHelper.register(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.wxLoginData.observe(this, new LoginObserver(this));
        WeChatHelper.authCodeReceiver.observe(this, new WxLoginCodeObserver(this));
    }

    @Override
    public final void initView() {
        wxLoginButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == wxLoginButton) {
            WeChatHelper.requestLogin();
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
