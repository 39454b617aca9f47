/*
 * Shows either the recharge history or the spending history in one frame, chosen by the
 * "indexType" extra that startWithIndex puts in the intent. getIntentData reads that index, and
 * initData uses it to set the title and swap the matching fragment in through replaceFragment. The
 * close action on the title bar finishes the screen.
 */
package com.dravitro.modulemine.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.module.mine.R;
import com.dravitro.modulemine.ui.fragment.RechargeFragment;
import com.dravitro.modulemine.ui.fragment.SpendFragment;

/**
 * Route path under which ARouter can open this screen without a direct class reference.
 */
@Route(path = "/mine/RechargeConsumptionActivity")
public class RechargeConsumptionActivity extends SystemBarActivity {

    public CommonTitleBar titleBar;

    /**
     * 0 selects the recharge history; any other value selects the spending history and is passed
     * on to SpendFragment.
     */
    public int indexType;

    @Override
    public int getLayoutId() {
        return R.layout.user_recharge_consumption_layout;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();

        if (getIntent() != null){
            // Defaults to 0, the recharge history, when the extra is absent.
            indexType = getIntent().getIntExtra("indexType",0);
            getIntent().getBooleanExtra("chargeBack",false);
        }
    }

    public static void startWithIndex(Context context, boolean chargeBack, int indexType){
        Intent intent = new Intent();
        intent.setClass( context, RechargeConsumptionActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
    }

    @Override
    public void initData() {
        // Only exactly 0 picks the recharge list; negative values go to the spending branch too.
        if (indexType == 0){
            titleBar.setCenterTitle("充值历史");
            replaceFragment(RechargeFragment.newInstance(), R.id.frame_layout,
                    RechargeFragment.class.getName());
        }else {
            titleBar.setCenterTitle("消费历史");
            replaceFragment(SpendFragment.newInstance(indexType), R.id.frame_layout,
                    SpendFragment.class.getName());

        }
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
    }

    @Override
    public void processClick(View v) {

    }

    /**
     * Removes any fragment already under the same tag before adding the new one, so the frame
     * never holds two copies. commitAllowingStateLoss lets this run even after state is saved. Any
     * exception is printed and the frame is left as it was.
     */
    public final void replaceFragment(Fragment fragment, int viewId, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment lastFragment = fragmentManager.findFragmentByTag(tag);
            if (lastFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(lastFragment);
                transaction.commitAllowingStateLoss();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(viewId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
