/*
 * Lets the user pick a payment channel and an amount, starts a recharge, and hands the order to a
 * native pay SDK or a web pay page. initData asks WalletVM for the balance and the pay channels.
 * The observers in bindEvent fill the channel list, and picking a channel rebuilds the
 * fixed-amount list and the custom input through updateMoneyView. selectedTab, selectedAmount and
 * customAmountSelected are shared state: the tab, amount and input handlers write them, and the
 * submit check reads them. A successful walletVM.recharge result goes to startPay for WX_APP and
 * ALIPAY_MOBILE, and to WalletWebActivity for every other channel.
 */
package com.dravitro.modulemine.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.api.H5UrlConstant;
import com.core.lib.common.base.SystemBarActivity;
import com.core.lib.common.data.entity.WalletMoneyList;
import com.core.lib.common.data.entity.WalletTabList;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.thirdparty.paysdk.AliPayBean;
import com.core.lib.common.thirdparty.paysdk.PayBean;
import com.core.lib.common.thirdparty.paysdk.PayListener;
import com.core.lib.common.thirdparty.paysdk.PayProvider;
import com.core.lib.common.thirdparty.paysdk.WechatPayBean;
import com.core.lib.common.web.WebActivity;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.mine.R;
import com.dravitro.modulemine.entity.Amount;
import com.dravitro.modulemine.entity.RechargeEntity;
import com.dravitro.modulemine.ui.adapter.WalletMoneyTabAdapter;
import com.dravitro.modulemine.ui.adapter.WalletTabAdapter;
import com.dravitro.modulemine.vm.WalletVM;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends SystemBarActivity {


    public CommonTitleBar titleBar;
    public TextView ticketCountView;
    public TextView payServiceView;
    public Button submitButton;
    /**
     * Time of the last accepted submit tap; taps less than 1500 ms after it are ignored.
     */
    public long lastClickTime;
    public WalletVM walletVM;

    public List<WalletTabList> tabList = new ArrayList<WalletTabList>();
    public WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);
    public WalletTabList selectedTab;
    public String selectedAmount = "";
    /**
     * Index into tabList of the highlighted channel; the tab click handler uses it to clear the
     * old highlight before moving it.
     */
    public int selectedTabPosition = 0;
    public RecyclerView walletListView;
    public TextView hintView;
    public List<WalletMoneyList> moneyList = new ArrayList<WalletMoneyList>();
    public WalletMoneyTabAdapter moneyAdapter = new WalletMoneyTabAdapter(moneyList);
    public EditText moneyInput;
    /**
     * True once the user touches the custom amount input, false after a fixed amount is tapped;
     * only when true does submit check the channel's min/max range.
     */
    public boolean customAmountSelected = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initVM() {
        walletVM = getViewModel(WalletVM.class);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        ticketCountView = findViewById(R.id.ticket_count);
        payServiceView = findViewById(R.id.tv_pay_service);
        submitButton = findViewById(R.id.btSubmit);
        walletListView = findView(R.id.rv_wallet_list);
        walletListView.setAdapter(tabAdapter);
        hintView = findViewById(R.id.tv_show_hint);
        RecyclerView moneyListView = findViewById(R.id.rv_wallet_money_list);
        moneyListView.setAdapter(moneyAdapter);
        moneyInput = findViewById(R.id.cetInputMoney);
    }

    @Override
    public void initData() {
        // Both results arrive through the amountResult and payWayListResult observers registered
        // in bindEvent.
        walletVM.loadAmount();
        walletVM.loadPayWays();
    }

    @Override
    public void bindEvent() {
        // Any post on "KEY_WALLET_COUNT" reloads the balance; the posted string itself is ignored.
        LiveEventBus
                .get("KEY_WALLET_COUNT",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String type) {
                        walletVM.loadAmount();
                    }
                });
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on the previously selected channel, then moves the selection and
                // rebuilds the amount options for the new channel.
                tabList.get(selectedTabPosition).setSelect(false); //将上次的选中改为false
                selectedTabPosition = position;
                tabList.get(selectedTabPosition).setSelect(true);
                selectedTab = tabList.get(selectedTabPosition);
                adapter.notifyDataSetChanged();

                updateMoneyView();
            }
        });

        /**
         * 支付方式
         */

        walletVM.payWayListResult.observe(this, new Observer<LiveDataResult<List<WalletTabList>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WalletTabList>> result) {

                // A failed or empty result leaves the current channel list and selection
                // untouched.
                boolean isSuccess = result.isSuccess() && result.getData() != null && result.getData().size() > 0;
                if (isSuccess) {
                    // A fresh list always resets the selection to the first channel, because the
                    // old index may not exist in the new list.
                    selectedTabPosition = 0;
                    tabList.clear();
                    tabList.addAll(result.getData());
                    selectedTab =  tabList.get(selectedTabPosition);
                    tabList.get(selectedTabPosition).setSelect(true);
                    tabAdapter.notifyDataSetChanged();
                    updateMoneyView();
                }

            }
        });

        walletVM.amountResult.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> result) {
                // If reading the result throws, the exception is swallowed and the balance and
                // hint keep their previous values.
                try {
                    if(result.isSuccess()) {

                        ticketCountView.setText(StringUtils.formatAmount(String.valueOf(result.getData().getBalanceYuan())));
                        // An empty description hides the hint view, but the formatted text is
                        // still set on it.
                        hintView.setVisibility(TextUtils.isEmpty(result.getData().getDescription()) ? View.GONE : View.VISIBLE);
                        String hint = formatHint(result.getData().getDescription());
                        hintView.setText(hint);
                    }
                } catch (Exception e) {
                }
            }
        });
        walletVM.rechargeResult.observe(this,new Observer<LiveDataResult<RechargeEntity>>() {
            @Override
            public void onChanged(LiveDataResult<RechargeEntity> result) {
                hideDialogLoading();
                if (result.isSuccess()) {
                    RechargeEntity entity = result.getData();

                    // The channel is read when the result arrives, so it is the one selected at
                    // that moment.
                    if(selectedTab == null) return;
                    //微信支付 & 支付宝原生支付
                    if (selectedTab.getChannelId().equals("WX_APP")||selectedTab.getChannelId().equals("ALIPAY_MOBILE")) {
                        startPay(entity);
                    }
                    //H5支付
                    else {
                        if(result.getData() == null || result.getData().getData() == null) return;
                        String payUrl = null;
                        String returnUrl = result.getData().getData().getPayPageUrl();
                        // These channels open the pay page (pay_url); every other H5 channel opens
                        // payUrl.
                        if(selectedTab.getChannelId().equals("KJ_H5") || selectedTab.getChannelId().equals("KJ_ALIPAY_WAPH5")|| selectedTab.getChannelId().equals("KJ_WX_MINI")|| selectedTab.getChannelId().equals("KJ_KJZFXD")) {  //快捷 H5支付细分
                            payUrl = returnUrl;
                        } else {
                            payUrl = result.getData().getData().getPayUrl();
                        }

                        // Passes selectedAmount and the order id with the URL so the web page flow
                        // can refer to this order.
                        WalletWebActivity.start(RechargeActivity.this,payUrl,selectedAmount,entity.getPayOrderId());
                    }
                } else {
                    String error = result.getErrorMsg() ;
                    // Falls back to the generic payment-failed string when the server sends no
                    // message.
                    ToastUtils.showShort(TextUtils.isEmpty(error)? AppUtils.getString(R.string.user_pay_fail):error);
                }
            }
        });

        payServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, H5UrlConstant.getRechargeAgreementUrl(), "星海充值服务协议", true, 0);
            }
        });

        moneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected amount changes nothing.
                if(moneyList.get(position).isSelect()) return;
                for(WalletMoneyList walletMoneyList:moneyList) {
                    walletMoneyList.setSelect(false);
                }
                if(moneyList.size() > position) {
                    moneyList.get(position).setSelect(true);
                    customAmountSelected = false;
                    selectedAmount = moneyList.get(position).getMoney();
                }
                // Clearing the input fires onTextChanged with "", whose parseInt throws and is
                // caught, so the amount just tapped stays in selectedAmount.
                moneyInput.setText("");
                moneyInput.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });

        moneyInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input switches to a custom amount: every fixed option is deselected
                // and selectedAmount is emptied until digits are typed.
                if(moneyAdapter.getData().size() > 0) {
                    for(WalletMoneyList walletMoneyList:moneyAdapter.getData()) {
                        walletMoneyList.setSelect(false);
                    }
                    moneyAdapter.notifyDataSetChanged();
                }
                selectedAmount = "";
                customAmountSelected = true;
                // Returning false lets the EditText still handle the touch, so it gains focus and
                // shows the cursor.
                return false;
            }
        });

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String inputText = charSequence.toString();
                    // Non-numeric or empty text throws here and is caught, leaving selectedAmount
                    // unchanged; so does a null selectedTab.
                    if(Integer.parseInt(charSequence.toString()) > selectedTab.getMaxAmount()) {
                        // Only drops the last typed digit when the text has more digits than the
                        // maximum. With max 5000, "50001" becomes "5000" and the cursor goes to 4.
                        // "6000" keeps its length, so it is only toasted and left for submit to
                        // reject.
                        if(inputText.length() > String.valueOf(selectedTab.getMaxAmount()).length()) {
                            inputText = inputText.subSequence(0, charSequence.length() - 1).toString();
                            moneyInput.setText(inputText);
                            moneyInput.setSelection(charSequence.length() - 1);
                        }
                        ToastUtils.showShort(AppUtils.getString(R.string.user_chao_guo_max_money)+selectedTab.getMaxAmount());
                    }
                    // After a truncation this stores the shortened text, matching what the input
                    // now shows.
                    selectedAmount = inputText;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action==2) {
                    finish();
                } else if(action == 3){
                    // Opens the history screen with index 0, which RechargeConsumptionActivity
                    // shows as the recharge history.
                    RechargeConsumptionActivity.startWithIndex(RechargeActivity.this,true,0);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis()-lastClickTime< 1500L){
                    return;
                }
                lastClickTime=System.currentTimeMillis();
                String amount = selectedAmount;

                if(selectedTab == null) return;
                // For a channel that allows custom amounts, an empty amount gets the out-of-range
                // message instead of the generic "enter a quantity" message below.
                if(selectedTab.getIsCustomize() == 1   //支持自定义
                        && TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort(AppUtils.getString(R.string.user_input_money_over));
                    return;
                }

                if(TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort(AppUtils.getString(R.string.user_please_input_buy_num));
                    return;
                }
                // Double.parseDouble throws on non-numeric text, so the amount is expected to be
                // digits from the fixed list or the input.
                if(Double.parseDouble(amount) == 0) {
                    ToastUtils.showShort(AppUtils.getString(R.string.user_please_input_money));
                    return;
                }

                // Fixed amounts skip this range check. Typed amounts must fall within [minAmount,
                // maxAmount], e.g. 5 is rejected when the range is 10-5000.
                if(customAmountSelected &&
                        selectedTab.getIsCustomize() == 1 &&
                        (
                                Double.parseDouble(amount) > selectedTab.getMaxAmount() ||
                                        Double.parseDouble(amount) < selectedTab.getMinAmount())
                ) {
                    ToastUtils.showShort(AppUtils.getString(R.string.user_input_money_over));
                    return;
                }

                if(selectedTab == null || TextUtils.isEmpty(selectedTab.getChannelId())) {
                    ToastUtils.showShort(AppUtils.getString(R.string.user_unselected_pay_type));
                    return;
                }
                // The loading dialog stays up until the rechargeResult observer calls
                // hideDialogLoading.
                showDialogLoading(AppUtils.getString(R.string.user_is_paying));
                walletVM.recharge(selectedTab.getChannelId(),StringParser.toInt(amount),AppUtils.getString(R.string.user_buy_live_ball_money),AppUtils.getString(R.string.user_buy_live_ball_money));
            }
        });
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Requires a non-null selectedTab. selectedAmount defaults to the channel's first fixed
     * amount, or "" if it has none. The input is shown only for channels with isCustomize == 1,
     * and its hint gets the range, e.g. "（10-5000）".
     */
    public final void updateMoneyView() {
        moneyList.clear();
        if(selectedTab.getFixedAmountList() != null && selectedTab.getFixedAmountList().size ()>0) {
            moneyList.addAll(selectedTab.getFixedAmountList());
            selectedAmount = moneyList.get(0).getMoney();
        } else {
            selectedAmount = "";
        }
        moneyAdapter.notifyDataSetChanged();

        moneyInput.setVisibility(selectedTab.getIsCustomize() == 1 ? View.VISIBLE : View.GONE);
        int minAmount = selectedTab.getMinAmount();
        int maxAmount = selectedTab.getMaxAmount();
        moneyInput.setHint("请输入购买球钻数量（"+minAmount+"-"+maxAmount+"）");
        // Clearing the text throws inside onTextChanged and is caught, so the default amount set
        // above is kept.
        moneyInput.setText("");
    }

    /**
     * 格式化hint
     */
    public final String formatHint(String hint) {
        // Puts a line break after each Chinese full stop, then collapses doubled breaks: "A。B。"
        // becomes "A。\nB。\n", and "A。\nB" stays "A。\nB" instead of gaining a blank line.
        return hint.replace("。","。\n").replace("\n\n","\n");
    }

    public final void startPay(RechargeEntity entity) {
        PayBean bean;
        if(selectedTab.getChannelId().equals("WX_APP")) {
            WechatPayBean wechatPayBean = new WechatPayBean();
            bean = wechatPayBean;
            RechargeEntity.PayParamsBean wx = null;
            // payParams is a JSON string for WeChat. If it cannot be parsed, an empty bean is
            // used, so every WeChat field is passed as null.
            try {
                wx = new Gson().fromJson(entity.getPayParams(), new TypeToken<RechargeEntity.PayParamsBean>() {}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
            if (wx == null){
                wx = new RechargeEntity.PayParamsBean();
            }

            wechatPayBean.setTimeStamp(wx.getTimeStamp());
            wechatPayBean.setAppId(wx.getAppId());
            wechatPayBean.setNonceStr(wx.getNonceStr());
            wechatPayBean.setPartnerId(wx.getPartnerId());
            // Fixed package value that the WeChat app-pay request uses for the sign type.
            wechatPayBean.setReserved("Sign=WXPay");
            wechatPayBean.setSign(wx.getSign());
            wechatPayBean.setPrepayId(wx.getPrepayId());

        } else {
            AliPayBean aliPayBean = new AliPayBean();
            bean = aliPayBean;
            // For Alipay the raw payParams string is passed through unchanged as the order info.
            aliPayBean.setOrderInfo(entity.getPayParams());
        }

        // Provider type 1 is used for WX_APP and 3 for every other channel reaching here, which is
        // ALIPAY_MOBILE.
        PayProvider.create(selectedTab.getChannelId().equals("WX_APP") ? 1 : 3).pay(RechargeActivity.this, bean, new PayListener() {
            @Override
            public void onError(int type, int code, String message) {
                // A -110 code from the WeChat provider only shows a "WeChat not installed" toast.
                // Every other error opens the result screen with success=false for the same order.
                if (code == -110 && type == 1){  //type 为1 微信
                    showToastMsgShort("未安装微信");
                }else {
                    BallTicketBuyActivity.start(RechargeActivity.this,entity.getPayOrderId(),false);
                }
            }

            @Override
            public void onSuccess(int type) {
                BallTicketBuyActivity.start(RechargeActivity.this,entity.getPayOrderId(),true);
            }
        });
    }

}
