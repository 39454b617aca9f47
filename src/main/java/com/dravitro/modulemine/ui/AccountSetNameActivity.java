/*
 * Edits the signed-in user's nickname. The field is seeded from the UserInfo passed to start, and
 * submit sends the trimmed text to UserHttpApi.fetchPersonalInfo as the "nickName" field. Only
 * after the server accepts it are the cached LoginManager user updated, an UpdateUserInfo event
 * posted and RESULT_OK returned to the caller of request 998. A failure leaves the screen open for
 * another try.
 */
package com.dravitro.modulemine.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.CommonTitleBar;
import com.dravitro.modulemine.entity.UpdateUserInfo;
import com.dravitro.modulemine.vm.UserHttpApi;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;

import java.util.HashMap;

/**
 * Changes the nickname: saved through the personal-info call, then stored and announced as type 1.
 */
public class AccountSetNameActivity extends SystemBarActivity {

    public UserHttpApi httpApi = new UserHttpApi();
    public UserInfo userInfo;
    public EditText nameInput;

    public static void start(Activity activity, UserInfo userInfo) {
        // The caller gets the result in onActivityResult under request code 998, and the UserInfo
        // travels as a Parcelable extra under "userInfo".
        activity.startActivityForResult(new Intent(activity, AccountSetNameActivity.class).putExtra("userInfo", userInfo), 998);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_set_name;
    }

    @Override
    public void getIntentData() {
        userInfo = getIntent().getParcelableExtra("userInfo");
    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.cetSetNewName);
        // When no user was passed, the field simply starts empty.
        if (userInfo != null) {
            nameInput.setText(userInfo.getNickName());
        }
        CommonTitleBar titleBar = findViewById(R.id.commonTitleBar);
        titleBar.setListener((v, action, extra) -> {
            // Title-bar action 2 finishes without calling setResult, so the caller sees
            // RESULT_CANCELED.
            if (action == 2) {
                finish();
            }
        });
        // The text is trimmed first, so a name made only of spaces counts as empty and saveName
        // rejects it.
        findViewById(R.id.btSubmit).setOnClickListener(v -> saveName(nameInput.getText().toString().trim()));
    }

    public void saveName(String name) {
        if (TextUtils.isEmpty(name)) {
            showToastMsgShort(getString(R.string.user_please_change_nickname));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nickName", name);
        // Both callback branches hide this dialog, so it closes on success and on failure.
        showDialogLoading();
        httpApi.fetchPersonalInfo(map, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                // The cached user is patched in place rather than reloaded. If no user is cached,
                // only the event and the result report the change.
                UserInfo info = LoginManager.getUserInfo();
                if (info != null) {
                    info.setNickName(name);
                    LoginManager.setUserInfo(info);
                }
                showToastMsgShort(getString(R.string.user_setting_user_success));
                // The event carries type 1 with the new name in the second slot and empty strings
                // in the rest. Listeners on KEY_UpdateUserInfo read the change from this object.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(1, name, "", "", "", ""));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                hideDialogLoading();
                showToastMsgShort(errMsg);
            }
        });
    }
}
