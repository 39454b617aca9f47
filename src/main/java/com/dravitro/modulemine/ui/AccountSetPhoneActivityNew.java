/*
 * Shows the bound phone number read-only, built once in initView from the UserInfo passed to
 * start. Nothing is sent to the server and no result is set.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.widget.CommonTitleBar;
import com.module.mine.R;

/**
 * Shows the phone number the account is bound to (the API has no call to change it).
 */
public class AccountSetPhoneActivityNew extends SystemBarActivity {

    public UserInfo userInfo;

    public static void start(Activity activity, UserInfo userInfo) {
        activity.startActivityForResult(new Intent(activity, AccountSetPhoneActivityNew.class).putExtra("userInfo", userInfo), 998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_set_phone_new;
    }

    @Override
    public void getIntentData() {
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    public void initView() {
        // A missing user and a missing number both fall through to the not-bound text.
        String mobile = userInfo == null ? null : userInfo.getMobile();
        TextView phoneView = findViewById(R.id.tvLoginPhone);
        // The number branch runs only when mobile is non-empty, which already means userInfo is
        // non-null. For example, area "86" with mobile "5550100" shows as "+86 5550100".
        phoneView.setText(TextUtils.isEmpty(mobile) ? getString(R.string.user_not_bind_phone_num)
                : "+" + userInfo.getAreaNo() + " " + mobile);
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }
}
