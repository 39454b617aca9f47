/*
 * Shows one checkbox that turns personalized push on or off and keeps the choice in SpUtil under
 * the key "personalized_push". bindEvent restores the checkbox from the stored value, and every
 * later click writes the new checked state back.
 */
package com.dravitro.modulemine.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.SpUtil;
import com.module.mine.R;

/*
个性推送设置
 */
public class PersonalizedPushActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;
    public CheckBox pushCheckBox;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personalized_push;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        pushCheckBox = findView(R.id.cb_setting_float_play);
    }

    /**
     * Runs as the checkbox's click listener after the toggle, so isChecked() already holds the new
     * state.
     */
    private void savePushSetting(View view) {
        SpUtil.putBoolean("personalized_push",pushCheckBox.isChecked());
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action==2) {
                    finish();
                }
            }
        });
        pushCheckBox.setOnClickListener(this::savePushSetting);
        // setChecked does not fire the OnClickListener, so restoring the saved state here does not
        // write it back.
        pushCheckBox.setChecked(SpUtil.getBoolean("personalized_push"));

    }

    public static void start(Context context) {
        context.startActivity( new Intent(context, PersonalizedPushActivity.class));
    }
}
