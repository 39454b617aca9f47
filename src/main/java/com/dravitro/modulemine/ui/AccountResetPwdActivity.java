/*
 * Lets a user with a bound phone set or change the password. The caller starts it for a result,
 * passing the user, the masked phone and the password status. sendCode texts a code to the user's
 * mobile; submit checks the form and fetches a set-password ticket, and then reset sends phone,
 * password, ticket and code. On success it posts a type 6 UpdateUserInfo, returns RESULT_OK and
 * closes.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.DefaultV;
import com.dravitro.modulemine.entity.UpdateUserInfo;
import com.dravitro.modulemine.vm.UserHttpApi;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;

/**
 * Sets or changes the password: an SMS code to the bound phone, a set-password ticket, then the
 * reset with code and ticket. Success is announced as type 6.
 */
public class AccountResetPwdActivity extends SystemBarActivity {

    public UserHttpApi httpApi = new UserHttpApi();
    public UserInfo userInfo;
    public String maskedPhone;
    public String passwordStatus;
    public EditText codeInput;
    public EditText passwordInput;
    public EditText repeatInput;

    public static void start(Activity activity, UserInfo userInfo, String maskedPhone, String passwordStatus) {
        Intent intent = new Intent(activity, AccountResetPwdActivity.class)
                .putExtra("userInfo", userInfo)
                .putExtra("maskedPhone", maskedPhone)
                .putExtra("passwordStatus", passwordStatus);
        // Request code 998; the caller gets RESULT_OK only after a successful reset, otherwise the
        // default canceled result when the page closes.
        activity.startActivityForResult(intent, 998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_reset_pwd;
    }

    @Override
    public void getIntentData() {
        // userInfo is null when the extra is missing; sendCode treats that as no bound phone.
        userInfo = getIntent().getParcelableExtra("userInfo");
        maskedPhone = getIntent().getStringExtra("maskedPhone");
        passwordStatus = getIntent().getStringExtra("passwordStatus");
    }

    @Override
    public void initView() {
        codeInput = findViewById(R.id.cetAuthCode);
        passwordInput = findViewById(R.id.edtNewPassword);
        repeatInput = findViewById(R.id.edtNewPassword_repeat);
        ((TextView) findViewById(R.id.tv_phone)).setText(DefaultV.orEmpty(maskedPhone));
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        // Status "1" shows the change-password title; any other value, null included, shows the
        // set-password title.
        titleBar.setCenterTitle(getString("1".equals(passwordStatus) ? R.string.user_change_account_pass : R.string.user_setting_account_pass));
        titleBar.setListener((v, action, extra) -> {
            // Only title bar action 2 is handled, and it closes the page.
            if (action == 2) {
                finish();
            }
        });
        findViewById(R.id.getAuthCode).setOnClickListener(v -> sendCode());
        findViewById(R.id.btSubmit).setOnClickListener(v -> submit());
    }

    public void sendCode() {
        // Without a stored mobile no code request is made, and the user is told no phone is bound.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getMobile())) {
            showToastMsgShort(getString(R.string.user_not_bind_phone_num));
            return;
        }
        // A missing area number is sent as empty text; the LifecycleCallback is tied to this
        // activity.
        httpApi.sendSmsCode(userInfo.getMobile(), DefaultV.orEmpty(userInfo.getAreaNo()), "2", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToastMsgShort(getString(R.string.user_verify_code_send_success));
            }

            @Override
            public void onFailed(int code, String errMsg) {
                showToastMsgShort(errMsg);
            }
        });
    }

    public void submit() {
        // Only the code is trimmed; the passwords are compared and sent exactly as typed, spaces
        // included.
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // Checks run in order and only the first problem is shown: code, then new password, then
        // the repeat.
        if (TextUtils.isEmpty(code)) {
            showToastMsgShort(getString(R.string.user_verify_code_not_null));
        } else if (TextUtils.isEmpty(password)) {
            showToastMsgShort(getString(R.string.user_please_input_new_pwd));
        } else if (!password.equals(repeatInput.getText().toString())) {
            showToastMsgShort(getString(R.string.user_two_pwd_not_same));
        } else {
            // The loading dialog stays up across both the ticket and the reset requests, and it is
            // hidden in whichever callback ends the chain.
            showDialogLoading();
            httpApi.fetchSetPwdTicketV2(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    // The ticket must exist before the reset, so reset runs only from this success
                    // path.
                    reset(password, data.getTicket(), code);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    hideDialogLoading();
                    showToastMsgShort(errMsg);
                }
            });
        }
    }

    public void reset(String password, String ticket, String code) {
        httpApi.resetPasswordV2(userInfo.getMobile(), password, ticket, code, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(getString(R.string.user_pwd_set_success));
                // Empty strings fill the unused fields; listeners on KEY_UpdateUserInfo read type
                // 6 as a password change.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                hideDialogLoading();
                showToastMsgShort(errMsg);
            }
        });
    }
}
