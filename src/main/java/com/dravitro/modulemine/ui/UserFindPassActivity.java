/*
 * Drives the forgotten-password screen: the user enters a phone number, requests an SMS code and
 * submits that code to reset the password. requestAuthCode validates the number, calls
 * presenter.sendCode and starts a 60-second countdown at once; submitting calls
 * presenter.resetPassword after format and network checks. Results arrive through three presenter
 * LiveData streams. Errors go to onRequestError, which cancels the countdown and resets the code
 * view; a reset success moves on to AccountSetPwdActivity, and a login success stores the user and
 * closes the screen. authCodeView's tag holds the countdown state: null when idle and "1" while
 * counting down.
 */
package com.dravitro.modulemine.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonEditText;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ButtonUtils;
import com.core.lib.utils.FormatUtil;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.ProhibitSpecialCharFilter;
import com.core.lib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.dravitro.modulemine.vm.UserFindPassPresenter;

import org.jetbrains.annotations.Nullable;

public class UserFindPassActivity extends SystemBarActivity {
    public TextView backView;
    public TextView loginPhoneView;
    public TextView authCodeView;
    public TextView submitView;
    public CountDownTimer countDownTimer;

    public CommonEditText phoneInput;
    public CommonEditText authCodeInput;

    /**
     * Every phone check and request uses this area code; nothing in this class reassigns it.
     */
    public String countryCode = "86";
    /**
     * The last number passed to sendCode, stored without spaces.
     */
    public String phone;
    public UserFindPassPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_find_pwd;
    }

    @Override
    public void initVM() {
        // Activity和Fragment调用getViewModel()方法获取关联的ViewModel
        presenter = getViewModel(UserFindPassPresenter.class);
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.ivPassBack);
        loginPhoneView = findViewById(R.id.tvLoginPhone);
        phoneInput = findViewById(R.id.cetInputPhone);
        authCodeInput = findViewById(R.id.cetAuthCode);
        authCodeView = findViewById(R.id.getAuthCode);
        TextView forgetPasswordView = findViewById(R.id.tvForgetPassword);
        submitView = findViewById(R.id.btSubmitForget);
    }

    @Override
    public void initData() {

    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(com.dravitro.lib_common.R.color.color_151f63)
                .init();
    }

    @Override
    public void bindEvent() {
        // All four views use this activity as their click listener and are handled by id in
        // processClick.
        backView.setOnClickListener(this);
        loginPhoneView.setOnClickListener(this);
        authCodeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Reformats the phone field as the user types; because the text may then contain
                // spaces, every reader strips them with replace(" ", "").
                FormatUtil.formatPhoneNumber(phoneInput, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts enabled; the watcher below re-evaluates this only once the phone text changes.
        setAuthCodeEnabled(true);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Keeps the get-code view disabled while the phone field is blank or a countdown
                // is running.
                refreshGetCodeState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The code input is filtered by ProhibitSpecialCharFilter configured with 6, the same
        // count the submit check requires as a minimum.
        authCodeInput.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        //看到收到验证码
        presenter.codeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                // An empty error message falls back to the network-failure string, so a failed
                // send always shows a toast.
                if (TextUtils.isEmpty(msg)) {
                    msg = AppUtils.getString(R.string.user_net_error_connect_fail);
                }
                onRequestError(msg);
            }

            @Override
            public void onSuccess(String userInfo) {
                // The countdown is already running from requestAuthCode, so a success only shows a
                // toast.
                ToastUtils.show(AppUtils.getString(R.string.user_verify_code_send_success));
            }
        });
        //验收验证码后  请求设置密码页面
        presenter.resetResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                onRequestError(msg);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                navigateToSetPwd(userInfo);

            }
        });
        //登陆结束
        presenter.loginResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onError(int code, String msg) {
                onRequestError(msg);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                onLoginSuccess(userInfo);
            }
        });


    }

    public void navigateToSetPwd(UserInfo userInfo) {
        // Stores the ticket from the reset result and the phone number without spaces in
        // LoginManager, then opens the set-password screen with the same user info and area code.
        LoginManager.setTicket(userInfo.getTicket());
        LoginManager.setPhoneNum(phoneInput.getText().toString().replace(" ", ""));
        hideDialogLoading();
        // Returns the code view to its idle state so the user can request a new code as soon as
        // they come back to this screen.
        resetAuthCode();
        AccountSetPwdActivity.start(UserFindPassActivity.this, userInfo, countryCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1100 also closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops timer callbacks from touching views after the activity is destroyed.
            countDownTimer.cancel();
        }
    }

    /**
     * 请求错误
     */
    public void onRequestError(String msg) {
        // Clears the entered code and the countdown tag; the code view is enabled again only if
        // the phone field still has text.
        authCodeInput.setText("");
        hideDialogLoading();
        authCodeView.setTag(null);
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            setAuthCodeEnabled(true);
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
            // A message containing the verify-code-error string also clears the code input.
            if (msg.contains(AppUtils.getString(R.string.user_verify_code_error))) {
                authCodeInput.setText("");
            }
        }

        // The timer is cancelled and the label set back to its first-time text, so a failed send
        // can be retried at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        authCodeView.setText(getString(R.string.user_get_auth_code));
    }

    @Override
    public void processClick(View v) {
        int id = v.getId();
        // ButtonUtils.isFastClick is keyed by the view id; a rejected click does nothing.
        if (ButtonUtils.isFastClick(id)) {
            return;
        }
        if (id == R.id.ivPassBack) {
            finish();
            onBackPressed();
        } else if (id == R.id.tvLoginPhone) {
            // Posts true on CHANGE_LOGIN_TAG before closing.
            LiveEventBus.get("CHANGE_LOGIN_TAG").post(true);
            finish();

        } else if (id == R.id.getAuthCode) {// 发送短信验证码
            requestAuthCode();
        } else if (id == R.id.btSubmitForget) {
            // Submit checks run in this order: phone format, a non-empty code, at least six
            // characters passing FormatUtil.isValidCode, then the network; a five-digit code fails
            // the third check, shows the error toast and clears the input.
            String phoneNumber = phoneInput.getText().toString().replace(" ", "");
            String authCode = authCodeInput.getText().toString();
            if (!FormatUtil.isPhoneValid(countryCode, phoneNumber)) {
                ToastUtils.show(getString(R.string.user_phone_number_error));
                return;
            }
            if (TextUtils.isEmpty(authCode.trim())) {
                ToastUtils.show(AppUtils.getString(R.string.user_input_verify_code));
                return;
            }
            if (authCode.length() >= 6 && FormatUtil.isValidCode(authCode)) {
                boolean b = NetWorkUtils.isConnected();
                if (!b) {
                    ToastUtils.show("网络出了小差，连接失败");
                    return;
                }
                //进行验证码验证
                showDialogLoading(getString(R.string.user_setting_user_loading));
                // The loading dialog stays up until resetResult arrives, where navigateToSetPwd or
                // onRequestError hides it.
                presenter.resetPassword(phoneNumber, authCode, countryCode);
            } else {
                ToastUtils.show(AppUtils.getString(R.string.user_error_code));
                authCodeInput.setText("");
            }
        }

    }


    /**
     * 登陆成功后会执行这个
     */
    public void finishLogin(UserInfo userInfo) {
        // A null user skips the store and the KEY_UserLoginSuccess post, but the dialog is still
        // hidden and the screen is still closed.
        if (userInfo != null) {
            LoginManager.setUserInfo(userInfo);
            LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        }
        hideDialogLoading();
        finish();

    }

    /**
     * 登陆成功
     */
    public void onLoginSuccess(UserInfo userInfo) {
        finishLogin(userInfo);
    }

    /**
     * 请求验证码
     */
    public final void requestAuthCode() {
        phone = phoneInput.getText().toString().replace(" ", "");
        //判断电话号码是否正确
        if (FormatUtil.isPhoneValid(countryCode, phone)) {
            boolean b = NetWorkUtils.isConnected();
            if (!b) {
                ToastUtils.show("网络出了小差，连接失败");
                return;
            }
            //获取验证码code
            presenter.sendCode(phone, countryCode);
            // The countdown starts as soon as the request is sent, without waiting for codeResult;
            // an error there cancels it through onRequestError.
            startCountDown();
        } else {
            ToastUtils.show(getString(R.string.user_phone_number_error));

        }
    }

    public final void setAuthCodeEnabled(boolean signed) {
        if (signed) {
            authCodeView.setEnabled(true);
        } else {
            authCodeView.setEnabled(false);
        }
    }

    /**
     * 根据电话号码更新获取验证码的状态:输入了电话号码才会启用
     */
    public final void refreshGetCodeState() {
        // A blank phone disables the view; otherwise the tag decides, with "1" (countdown running)
        // disabling and anything else enabling. For example, typing a digit during a countdown
        // keeps the view disabled.
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            if (authCodeView.getTag() == null) {
                setAuthCodeEnabled(true);
            } else {
                if (authCodeView.getTag() == "1") {
                    setAuthCodeEnabled(false);
                } else {
                    setAuthCodeEnabled(true);
                }
            }
        } else {
            setAuthCodeEnabled(false);
        }
    }

    /**
     * 重置获取验证码到"重新获取"状态
     */
    public final void resetAuthCode() {
        // Unlike onFinish, this can run in the middle of a countdown, so it cancels the timer
        // before changing the label.
        authCodeView.setTag(null);
        setAuthCodeEnabled(true);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        authCodeView.setText(R.string.user_get_auth_code_again);
    }

    /**
     * 开始获取验证码倒计时
     */
    public final void startCountDown() {
        // Tag and enabled state are set before the timer starts, so refreshGetCodeState keeps the
        // view disabled for the whole count.
        authCodeView.setTag("1");
        authCodeView.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Truncated whole seconds: 59800 ms remaining shows 59.
                    authCodeView.setText(millisUntilFinished / 1000 + "秒后重发");
                }

                @Override
                public void onFinish() {
                    // Clearing the tag on finish lets refreshGetCodeState enable the view again.
                    authCodeView.setTag(null);
                    authCodeView.setEnabled(true);
                    authCodeView.setText(R.string.user_get_auth_code_again);
                }
            };
        } else {
            // Restarting an existing timer resets it to a full 60 seconds.
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }


}
