/*
 * Runs the account-deletion flow: an SMS code is sent to the logged-in user's phone, and deletion
 * is then confirmed with that code. The phone number and area code are read from LoginManager in
 * initVM and shown masked in initView. Tapping the get-code view calls viewModel.unregister, and a
 * successful unregisterResult starts a 60-second resend countdown. Entering at least six
 * characters enables the send button, which asks for confirmation in a dialog and then calls
 * viewModel.verify. A successful checkResult logs out and routes to the main screen.
 */
package com.dravitro.modulemine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.dialog.CommonTipDialog;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.DigitUtil;
import com.core.lib.utils.NetWorkUtils;
import com.module.mine.R;
import com.dravitro.modulemine.vm.UnregisterVM;

public class UnregisterActivity extends SystemBarActivity {

    public String phoneNumber;
    public String countryCode;
    public TextView sendCodeView;
    public TextView phoneTipView;
    public EditText authCodeInput;
    public Button sendButton;
    public UnregisterVM viewModel;

    /**
     * Created on the first successful code send, reused for later sends, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;


    @Override
    public void bindEvent() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public void onClick(View view) {
                // Debounce: a click less than 1000 ms after the last accepted one is dropped, e.g.
                // clicks at t=5000 and t=5600 run only the first. lastClickTime starts at 0, so
                // the first click always passes, and a clock that moves backwards never blocks a
                // click.
                long nowtime = System.currentTimeMillis();
                if (nowtime > lastClickTime && (nowtime - lastClickTime) < 1 * 1000) {
                    return;
                }
                lastClickTime = nowtime;
                // An offline tap shows a long toast and never opens the confirmation dialog.
                boolean connected = NetWorkUtils.isConnected();
                if (!connected) {
                    showToastMsgLong(AppUtils.getString(R.string.user_net_error_connect_fail));
                    return;
                }
                CommonTipDialog dialog = new CommonTipDialog(UnregisterActivity.this, "", AppUtils.getString(R.string.user_are_u_sure_delete_account));
                dialog.setOnCloseListener(new CommonTipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only the confirm choice dismisses the dialog here and sends the entered
                        // code for verification.
                        if (confirm) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            viewModel.verify(authCodeInput.getText().toString());
                        }
                    }
                });
                dialog.show();
            }
        });
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public void onClick(View view) {
                long nowtime = System.currentTimeMillis();
                if (nowtime > lastClickTime && (nowtime - lastClickTime) < 1 * 1000) {
                    return;
                }
                lastClickTime = nowtime;
                boolean connected = NetWorkUtils.isConnected();
                if (!connected) {
                    showToastMsgLong(AppUtils.getString(R.string.user_net_error_connect_fail));
                    return;
                }
                // Requests a code for the stored phone and area code; the countdown starts only
                // when unregisterResult reports success, so after a failed send this view stays
                // enabled.
                viewModel.unregister(phoneNumber, countryCode);
            }
        });
        viewModel.unregisterResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> dataResult) {
                if (dataResult != null) {
                    // A success while a countdown is already running restarts it, so each
                    // successful send gives a fresh 60 seconds.
                    if (dataResult.isSuccess()) {
                        showToastMsgShort(AppUtils.getString(R.string.user_verify_code_send_success));
                        startCountDownTimer();
                    } else {
                        showToastMsgShort(dataResult.getMessage());
                    }
                }
            }
        });

        viewModel.checkResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> dataResult) {
                if (dataResult == null) {
                    return;
                }
                //注销成功
                if (dataResult.isSuccess()) {
                    // Logout is called before navigating to the main route;
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing main
                    // activity, this one included.
                    viewModel.logout();
                    ARouter.getInstance().build("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                } else {
                    showToastMsgShort(dataResult.getMessage());
                }
            }
        });

        authCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button follows the input length: 12345 keeps it disabled and 123456 enables
                // it; a null Editable counts as empty.
                sendButton.setEnabled((editable == null ? false : editable.length() >= 6));
            }
        });

    }

    @Override
    public void initVM() {
        // The fields filled here feed the text built in initView, so this has to run first.
        viewModel = getViewModel(UnregisterVM.class);
        UserInfo userLoginInfo = LoginManager.getUserInfo();
        if (userLoginInfo != null) {
            phoneNumber = userLoginInfo.getMobile();
            countryCode = userLoginInfo.getAreaNo();
        }
        // Runs whether or not a logged-in user was found, so both fields always pass through
        // DefaultV.nonNull before use.
        phoneNumber = DefaultV.nonNull(phoneNumber);
        countryCode = DefaultV.nonNull(countryCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unregister_layout;
    }

    @Override
    public void initView() {
        //init title bar
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View view, int action, String extra) {
                // Only title bar action 2 closes this screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        sendButton = findViewById(R.id.btSend);
        // Starts disabled until the code watcher sees six characters.
        sendButton.setEnabled(false);
        sendCodeView = findViewById(R.id.getAuthCode);
        authCodeInput = findViewById(R.id.cetAuthCode);
        phoneTipView = findViewById(R.id.tv_phone);
        // Shows the area code with a '+' prefix, followed by the phone number as masked by
        // DigitUtil.maskPhone.
        phoneTipView.setText("验证码将发送到您手机：" + "+" + countryCode + " " + DigitUtil.maskPhone(phoneNumber));
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise update views of
        // a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDownTimer() {
        // Disabled for the whole countdown; only onFinish enables it again.
        sendCodeView.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, truncated: 45300 ms remaining displays as 45.
                    sendCodeView.setText(millisUntilFinished / 1000 + "秒后重发");
                }

                @Override
                public void onFinish() {
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText(R.string.user_get_auth_code_again);
                }
            };
        } else {
            // An existing timer is cancelled and restarted, so a new send resets the count to 60
            // seconds instead of running two timers.
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }

}
