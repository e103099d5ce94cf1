package com.fentedex.onetapaicameraplus.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.LoginPresenter;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.utils.WeChatHelper;
import com.fentedex.onetapaicameraplus.viewmodel.LoginViewModel;

import app.activity.listeners.LoginObserver;
import app.activity.listeners.WxLoginCodeObserver;
import toast.ToastUtils;

/**
 * Login screen opened from the phone-login popup of LoginFirstActivity: a code is sent to the
 * phone number, and the number with that code signs in once the agreement is checked; WeChat
 * sign-in is offered too. A sign-in finishes it; opened with "fromHwAiAnswer", it finishes with
 * result 1006.
 */
public class LoginActivity extends BaseBindActivity<LoginPresenter> implements Contact.LoginDataView, TextWatcher {

    public boolean fromHwAiAnswer;

    public LoginViewModel viewModel;

    public ImageView wxLoginButton;
    public ImageView closeButton;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeButton;
    public TextView loginButton;
    public View agreeLayout;
    public ImageView agreeIcon;

    /**
     * Whether the user checked the agreement; sign-in needs it.
     */
    public boolean agreed;

    /**
     * Counts down the wait before another code may be asked for; null while none runs.
     */
    public CountDownTimer codeTimer;

    @Override
    public final View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        closeButton = root.findViewById(R.id.iv_login_close);
        phoneEdit = root.findViewById(R.id.et_login_phone);
        codeEdit = root.findViewById(R.id.et_login_code);
        getCodeButton = root.findViewById(R.id.tv_get_code);
        loginButton = root.findViewById(R.id.tv_login);
        agreeLayout = root.findViewById(R.id.ll_login_agree);
        agreeIcon = root.findViewById(R.id.iv_login_agree);
        wxLoginButton = root.findViewById(R.id.iv_login_wx);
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
        closeButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == wxLoginButton) {
            WeChatHelper.requestLogin();
        } else if (v == closeButton) {
            finish();
        } else if (v == agreeLayout) {
            agreed = !agreed;
            agreeIcon.setImageResource(agreed ? R.mipmap.login_s : R.mipmap.login_n);
        } else if (v == getCodeButton) {
            String phone = phoneEdit.getText().toString().trim();
            if (phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号", Toast.LENGTH_SHORT);
                return;
            }
            getCodeButton.setEnabled(false);
            getPresenter().getVerifyCode(phone);
        } else if (v == loginButton) {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            if (phone.length() != 11) {
                ToastUtils.showToast("请输入正确的手机号", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码", Toast.LENGTH_SHORT);
            } else if (!agreed) {
                ToastUtils.showToast("请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT);
            } else {
                getPresenter().checkVerifyCode(phone, code);
            }
        }
    }

    @Override
    public final LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public final void releaseResources() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * Code 1: signed in. The login state is set as LoginObserver sets it, and the user info is
     * fetched into UserManage before the screen closes. Any other code shows the server message.
     */
    @Override
    public final void onLoginResult(String msg, int type) {
        if (type == 1) {
            PrefsUtils.setUserState(0);
            getPresenter().fetchUserInfo(this);
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Code 1: the code was sent, and another may be asked for after 60 seconds. Otherwise the
     * server message shows and the button can be tapped again.
     */
    @Override
    public final void onVerifyCodeResult(String msg, int type) {
        if (type != 1) {
            getCodeButton.setEnabled(true);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
            }
            return;
        }
        ToastUtils.showToast("验证码已发送", Toast.LENGTH_SHORT);
        codeTimer = new CountDownTimer(60_000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                codeTimer = null;
                getCodeButton.setEnabled(true);
                getCodeButton.setText("重新获取");
            }
        }.start();
    }

    /**
     * The user info after a sign-in (UserInfoCallback has stored it in UserManage): the screen
     * closes, with result 1006 when opened with fromHwAiAnswer.
     */
    @Override
    public final void onUserInfoResult(UserInfoEntity userInfo, String msg, int type, int fromWho) {
        if (fromHwAiAnswer) {
            setResult(1006);
        }
        finish();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The login button can be tapped once a number and a code are typed.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        loginButton.setEnabled(phoneEdit.length() > 0 && codeEdit.length() > 0);
    }
}
