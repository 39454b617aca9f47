/*
 * Runs two login modes over one shared phone field. passwordMode decides whether the code field
 * and get-code button are visible or the password field is, and submit calls either loginByPhone
 * or loginByUsername on UserLoginPresenter. Results come back through the presenter's LiveData,
 * which bindEvent observes, and both login results end in onLoginResult. A CHANGE_LOGIN_TAG event
 * from the find-password flow forces the SMS tab.
 */
package com.dravitro.modulemine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.AppUtils;
import com.dravitro.modulemine.vm.UserLoginPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;

/**
 * The one login screen (Intent from MineFragment, "/mine/LoginRegisterActivity" elsewhere): SMS code
 * login, or password login on the password tab. A signed-in user is stored and announced
 * on KEY_UserLoginSuccess, and the screen closes with RESULT_OK.
 */
@Route(path = "/mine/LoginRegisterActivity")
public class LoginActivity extends SystemBarActivity {

    public UserLoginPresenter presenter;
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public TextView getCodeView;
    public TextView phoneTab;
    public TextView passwordTab;
    /**
     * The screen starts in SMS code mode, and updateMode in initView applies this to the views.
     */
    public boolean passwordMode = false;
    /**
     * This value is sent with every code request and every login, and nothing on this screen
     * changes it.
     */
    public String areaNo = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initVM() {
        presenter = getViewModel(UserLoginPresenter.class);
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.cetPhoneNumber);
        codeInput = findViewById(R.id.cetAuthCode);
        passwordInput = findViewById(R.id.etPass);
        getCodeView = findViewById(R.id.getAuthCode);
        phoneTab = findViewById(R.id.tv_phone_login_tab);
        passwordTab = findViewById(R.id.tv_pwd_login_tab);
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        updateMode();
    }

    @Override
    public void bindEvent() {
        // The activity itself is the click listener for these four views, so their clicks arrive
        // in processClick.
        getCodeView.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        passwordTab.setOnClickListener(this);
        findViewById(R.id.btSubmit).setOnClickListener(this);
        findViewById(R.id.tvForgetPassword).setOnClickListener(v -> startActivity(new Intent(this, UserFindPassActivity.class)));
        // The find-password screen's "验证码登录" comes back to the SMS code tab.
        LiveEventBus.get("CHANGE_LOGIN_TAG", Boolean.class).observe(this, smsTab -> {
            // The posted Boolean is not read, so any event switches to the SMS code tab.
            passwordMode = false;
            updateMode();
        });
        presenter.codeResult.observe(this, result -> {
            if (result.isSuccess()) {
                // Either outcome only shows a toast.
                showToastMsgShort(AppUtils.getString(R.string.user_verify_code_send_success));
            } else {
                showToastMsgShort(result.getErrorMsg());
            }
        });
        presenter.phoneLoginResult.observe(this, this::onLoginResult);
        presenter.usernameLoginResult.observe(this, this::onLoginResult);
    }

    @Override
    public void processClick(View v) {
        // The phone is read before branching so that the empty-phone check below covers both the
        // get-code and submit buttons. Tab switches skip that check.
        String phone = phoneInput.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.tv_phone_login_tab || id == R.id.tv_pwd_login_tab) {
            passwordMode = id == R.id.tv_pwd_login_tab;
            updateMode();
        } else if (TextUtils.isEmpty(phone)) {
            showToastMsgShort(AppUtils.getString(R.string.user_phone_num_not_null));
        } else if (id == R.id.getAuthCode) {
            presenter.sendCode(phone, areaNo);
        } else if (id == R.id.btSubmit) {
            // onLoginResult hides this dialog, and both login LiveData feed onLoginResult.
            showDialogLoading();
            if (passwordMode) {
                // The phone number doubles as the username for password login, and the password is
                // sent untrimmed.
                presenter.loginByUsername(phone, passwordInput.getText().toString(), areaNo);
            } else {
                // The code is trimmed. An empty code is not checked here and goes to the presenter
                // as it is.
                presenter.loginByPhone(phone, codeInput.getText().toString().trim(), areaNo, null, "");
            }
        }
    }

    /**
     * Applies passwordMode to the views. For example, true hides the code field and get-code
     * button, shows the password field and marks the password tab selected.
     */
    public void updateMode() {
        codeInput.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        getCodeView.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        passwordInput.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
        phoneTab.setSelected(!passwordMode);
        passwordTab.setSelected(passwordMode);
    }

    public void onLoginResult(LiveDataResult<UserInfo> result) {
        hideDialogLoading();
        // A success without data is treated like a failure and shows the error message.
        if (result.isSuccess() && result.getData() != null) {
            // The user is stored first, so the cached user is already set when the
            // KEY_UserLoginSuccess event goes out.
            LoginManager.setUserInfo(result.getData());
            LiveEventBus.get("KEY_UserLoginSuccess").post(result.getData());
            setResult(RESULT_OK);
            finish();
        } else {
            showToastMsgShort(result.getErrorMsg());
        }
    }
}
