/*
 * Shows the wallet balance and opens the recharge screen and the two history screens. initVM
 * fetches the WalletVM; initView wires the buttons and the title bar; bindEvent subscribes to the
 * view model's loading and amount data; initData starts the first balance load. A post on the
 * "KEY_WALLET_COUNT" event-bus key makes this screen reload the balance, so other screens can
 * refresh it without holding a reference to this activity.
 */
package com.dravitro.modulemine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.dravitro.modulemine.entity.Amount;
import com.dravitro.modulemine.vm.WalletVM;

@Route(path = "/mine/WalletActivity")
public class WalletActivity extends SystemBarActivity{
    public WalletVM viewModel;
    public TextView ticketCount;
    public CommonTitleBar titleBar;

    @Override
    public void initVM() {
        super.initVM();
        // viewModel must be set before bindEvent and initData run, because both dereference it.
        viewModel = getViewModel(WalletVM.class);
    }

    @Override
    public void initView() {
        ticketCount = findViewById(R.id.ticket_count);
        titleBar = findViewById(R.id.commonTitleBar);
        findView(R.id.tv_recharge).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RechargeActivity.start(getContext());
            }
        });
        findView(R.id.tv_recharge_history).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
              // Both history buttons open the same screen with the same flag. They differ only in
              // the index: 0 for the recharge history and 1 for the consumption history below.
              RechargeConsumptionActivity.startWithIndex(getContext(),true,0);
            }
        });
        findView(R.id.tv_consumption_history).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RechargeConsumptionActivity.startWithIndex(getContext(),true,1);
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2 is the title bar's back button
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        // The posted string is ignored, so any post on this key reloads the balance. Passing this
        // activity as the lifecycle owner ties the subscription to the activity's lifecycle.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                viewModel.loadAmount();
            }
        });
        // The loading dialog follows the view model's flag: true shows it and false hides it.
        viewModel.loadingState.observe(this, loading -> {
            if (loading) {
                showDialogLoading();
            } else {
                hideDialogLoading();
            }
        });
        viewModel.amountResult.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> result) {
                // A failed result leaves the balance text unchanged. Any exception while reading
                // the data is swallowed, which also leaves the previous text in place.
                try {
                    if (result.isSuccess()) {
                        // The balance is converted with String.valueOf and then passed through
                        // StringUtils.formatNumber before it is displayed.
                        ticketCount.setText(StringUtils.formatNumber(String.valueOf(result.getData().getBalanceYuan())));
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        // This is the initial load. The only other call in this class is the event-bus observer in
        // bindEvent.
        viewModel.loadAmount();
    }
}
