/*
 * Shows one ball-ticket purchase order and lets the user pay for it or cancel it while the order
 * is still open. initData reads the order id from the intent and asks BallTicketBuyVM for the
 * order and the config list. The orderLive observer passes the loaded order to bindOrderInfo,
 * which stores it, fills the views and decides whether the cancel and pay buttons are shown.
 * Paying turns the order's param1 into a WeChat or Alipay PayBean for PayProvider. Cancelling goes
 * through a confirmation dialog and loadCloseOrder, whose reply arrives on closeOrderLive. The
 * customer-service hint is rebuilt from a QQ value cached under WALLET_CONNECT_QQ.
 */
package com.dravitro.modulemine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseRefreshActivity;
import com.core.lib.common.dialog.CommonDialog;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.thirdparty.paysdk.AliPayBean;
import com.core.lib.common.thirdparty.paysdk.PayBean;
import com.core.lib.common.thirdparty.paysdk.PayListener;
import com.core.lib.common.thirdparty.paysdk.PayProvider;
import com.core.lib.common.thirdparty.paysdk.WechatPayBean;
import com.core.lib.common.widget.CommonTitleBar;
import com.core.lib.common.widget.chat.TextTinter;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.lib_common.R;
import com.dravitro.modulemine.entity.BallTicketStatus;
import com.dravitro.modulemine.entity.ConfigData;
import com.dravitro.modulemine.entity.OrderCloseEntity;
import com.dravitro.modulemine.entity.OrderEntity;
import com.dravitro.modulemine.entity.OrderPayParamsEntity;
import com.dravitro.modulemine.entity.WalletRecordDetail;
import com.dravitro.modulemine.utils.TimeUtil;
import com.dravitro.modulemine.vm.BallTicketBuyVM;

import java.util.List;

/**
 * Pull-to-refresh comes from BaseRefreshActivity; reloadData, getRefreshLayout and
 * getPlaceholderView are the hooks it uses here.
 */
public class BallTicketBuyActivity extends BaseRefreshActivity {

    public CommonTitleBar titleBar;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public ImageView ticketLogoView;
    public TextView typeNameView;
    public TextView changeAmountView;
    public TextView payStatusView;
    public TextView payMethodView;
    public TextView createTimeView;
    public TextView orderNumView;
    public LinearLayout orderActionLayout;
    public TextView cancelOrderView;
    public TextView payOrderView;

    public TextView walletQqView;
    // Shown as a clickable link while no service QQ is cached yet
    public String fallbackQqText = "点击获取客服QQ";

    /**
     * Taken from the intent and used for the first load, for retries and for reloadData; pay and
     * cancel read the id from the loaded order instead.
     */
    public String payOrderId;
    public BallTicketBuyVM viewModel;
    /**
     * Stays null until the first successful load, so the pay and cancel buttons do nothing before
     * then.
     */
    public OrderEntity order = null;
    /**
     * When true, initData also calls loadCancelOrder, but its observer ignores the reply.
     */
    public boolean isPayingOrder = false;

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void start(Context context,String payOrderId,boolean isPayingOrder){
        Intent intent = new Intent(context,BallTicketBuyActivity.class);
        intent.putExtra("payOrderId",payOrderId);
        intent.putExtra("isPayingOrder",isPayingOrder);
        context.startActivity(intent);
    }

    @Override
    public void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return com.module.mine.R.layout.activity_ball_ticket_buy;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(BallTicketBuyVM.class);
    }

    @Override
    public void initView() {
        titleBar = findViewById(com.module.mine.R.id.commonTitleBar);
        refreshLayout = findViewById(com.module.mine.R.id.smartRefreshLayout);
        placeholderView = findViewById(com.module.mine.R.id.placeholder);
        // getRefreshLayout and getPlaceholderView return these fields, so they are looked up
        // before the refresh setup runs.
        setRefreshLayout();
        setEnableRefresh(true);
        setEnableLoadMore(false);

        ticketLogoView = findViewById(com.module.mine.R.id.ivTicketLogo);
        typeNameView = findViewById(com.module.mine.R.id.tvTypeName);
        changeAmountView = findViewById(com.module.mine.R.id.tvChangeAmount);
        payStatusView = findViewById(com.module.mine.R.id.tvPayStatus);
        payMethodView = findViewById(com.module.mine.R.id.tvPayMethod);
        createTimeView = findViewById(com.module.mine.R.id.tvCreateTime);
        orderNumView = findViewById(com.module.mine.R.id.tvOrderNum);
        orderActionLayout = findViewById(com.module.mine.R.id.llOrderAction);
        cancelOrderView = findViewById(com.module.mine.R.id.tvCancelOrder);
        payOrderView = findViewById(com.module.mine.R.id.tvPayOrder);

        walletQqView = findViewById(com.module.mine.R.id.tv_wallet_qq);
        // Without LinkMovementMethod the ClickableSpan built in buildServiceHint would not receive
        // taps.
        walletQqView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindEvent() {
        // Title-bar action 2 behaves like the back button: it posts an empty KEY_WALLET_COUNT
        // event, sets RESULT_OK and finishes.
        titleBar.setListener((v, action, extra) -> {
            if(action == 2){
                LiveEventBus.get("KEY_WALLET_COUNT",String.class).post("");
                setResult(RESULT_OK);
                finish();
            }
        });

        cancelOrderView.setOnClickListener(view -> {
            showCancelDialog();
        });

        payOrderView.setOnClickListener(view -> {
            // Taps before the order has loaded, or on an order without a result, are ignored.
            if(order != null){
                OrderEntity.ResultBean result = order.getResult();
                if(result != null){
                    startPay(result);
                }
            }
        });

        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            viewModel.loadOrder(payOrderId);
        });

        // Both callbacks are empty, so wallet detail replies have no effect on this screen.
        viewModel.walletDetailLive.observe(this,new LiveDataObserver<WalletRecordDetail>(){
            @Override
            public void onSuccess(WalletRecordDetail data) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Both paths end the page loader and the refresh; a null order shows the empty page, and a
        // failure shows the error page with its retry.
        viewModel.orderLive.observe(this, new LiveDataObserver<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity order) {
                hidePageLoading();
                finishRefresh();
                if(order != null){
                    bindOrderInfo(order);
                }else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onError(int code, String msg) {
                hidePageLoading();
                finishRefresh();
                showPageError("");
            }
        });
        // Only a retCode of exactly "SUCCESS" counts as cancelled; otherwise the server's retMsg
        // is shown, or the default failure text when retMsg is empty.
        viewModel.closeOrderLive.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity order) {
                hideDialogLoading();
                if(order != null){
                    if("SUCCESS" .equals(order.getRetCode())){
                        showCancelSuccess();
                    }else {
                        ToastUtils.show(TextUtils.isEmpty(order.getRetMsg())?"取消失败":order.getRetMsg());
                    }
                }else {
                    ToastUtils.show("取消失败");
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                ToastUtils.show(msg);
            }
        });
        // The reply to loadCancelOrder is ignored.
        viewModel.cancelOrderLive.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity order) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Only the first config entry is read; a non-empty value is cached and the hint is
        // rebuilt, so the fetch link is replaced by the number.
        viewModel.configListLive.observe(this,new LiveDataObserver<List<ConfigData>>(){
            @Override
            public void onSuccess(List<ConfigData> data) {
                if(data != null && !data.isEmpty()) {
                    if(data.get(0) != null){
                        if(!TextUtils.isEmpty(data.get(0).configValue)){
                            SpUtil.putString("WALLET_CONNECT_QQ", data.get(0).configValue);
                            walletQqView.setText(buildServiceHint());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        // With no intent the order is never loaded, but the hint and the config request below
        // still run.
        if(mIntent != null){
            this.payOrderId = mIntent.getStringExtra("payOrderId");
            this.isPayingOrder = mIntent.getBooleanExtra("isPayingOrder",false);
            showPageLoading();
            viewModel.loadOrder(payOrderId);
            if(isPayingOrder){
                viewModel.loadCancelOrder(payOrderId);
            }

        }
        // The hint first uses whatever QQ is already cached; the configListLive reply may replace
        // it.
        walletQqView.setText(buildServiceHint());
        viewModel.loadConfigs();
    }

    /**
     * Confirming closes the order by the id stored in the loaded order, not the intent id; the
     * loading dialog is hidden by the closeOrderLive observer.
     */
    public final void showCancelDialog(){
        CommonDialog commonDialog = new CommonDialog(this,"","是否确定取消订单？");
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if(commonDialog != null){
                    commonDialog.dismiss();
                }

                if(order != null){
                    OrderEntity.ResultBean result = order.getResult();
                    if(result != null){
                        String payOrderId = result.getPayOrderId();
                        showDialogLoading();
                        viewModel.loadCloseOrder(payOrderId);
                    }
                }
            }

            @Override
            public void cancel() {
                if(commonDialog != null){
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText("确定");
    }

    /**
     * Stores the order for the pay and cancel handlers, then fills every detail view; a null
     * result leaves the views as they were.
     */
    public final void bindOrderInfo(@NonNull OrderEntity order){
        this.order = order;
        OrderEntity.ResultBean result = order.getResult();
        if(result != null){
            ImgLoadUtil.loadImage(mContext,result.getQpLogo(),ticketLogoView,com.module.mine.R.drawable.qiupiao_2);
            typeNameView.setText(result.getBody());
            // The amount is divided by 100 before formatting, e.g. "1250" becomes 1250.0, then
            // 12.5, shown as "+" followed by the formatted value; an amount of 0 takes the "-"
            // prefix.
            double  amount = StringParser.toDouble(result.getAmount());
            final String changeAmountStr = StringUtils.formatDecimal(String.valueOf(amount / 100));
            if(amount > 0){
                changeAmountView.setText("+"+changeAmountStr);
            }else {
                changeAmountView.setText("-"+changeAmountStr);
            }

            // The status string is parsed to an int and mapped through BallTicketStatus, and the
            // mapped value's number also drives the button visibility below.
            BallTicketStatus status = BallTicketStatus.getStatus(StringParser.toInt(result.getStatus()));
            payStatusView.setText(status.getText());

            String channelId = result.getChannelId();
            payMethodView.setText(getPayMethodName(channelId));

            String createTime = TimeUtil.formatTime(StringParser.toLong(result.getCreateTime()),"yyyy-MM-dd HH:mm:ss");
            createTimeView.setText(createTime);
            orderNumView.setText(result.getPayOrderId());

            // The status that still allows cancel/pay differs per pay channel
            if("WX_APP".equals(channelId)){
                orderActionLayout.setVisibility(0 == status.getStatus() ? View.VISIBLE : View.GONE);
            }else if("ALIPAY_MOBILE".equals(channelId)){
                // Alipay keeps the actions only at status 1; a channel matching neither branch
                // leaves the layout's visibility unchanged.
                orderActionLayout.setVisibility(1 == status.getStatus() ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Any channel other than the two known ids, including null, gives an empty label, because
     * equals is called on the literal.
     */
    public final String getPayMethodName(@NonNull final String channelId){

        if("WX_APP".equals(channelId)){
            return "微信支付";
        }else if("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }

        return "";
    }

    /**
     * payMode 1 is used for WeChat and 3 for Alipay and is passed to PayProvider.create.
     */
    public final void startPay(@NonNull OrderEntity.ResultBean resultBean){
        int payMode = 1;
        final String channelId = resultBean.getChannelId();
        PayBean payBean = null;
        if("WX_APP".equals(channelId)){
            // For WeChat, param1 holds JSON that Gson maps to OrderPayParamsEntity; packageValue
            // is copied into the bean's reserved field.
            if(!TextUtils.isEmpty(resultBean.getParam1())){
                String param1 = resultBean.getParam1();
                OrderPayParamsEntity orderPayParamsEntity = new Gson().fromJson(param1,OrderPayParamsEntity.class);
                if(orderPayParamsEntity != null){
                    OrderPayParamsEntity.PayParamsBean payParamsBean = orderPayParamsEntity.getPayParams();
                    if(payParamsBean != null){
                        WechatPayBean wechatPayBean = new WechatPayBean();
                        wechatPayBean.setSign(payParamsBean.getSign());
                        wechatPayBean.setAppId(payParamsBean.getAppId());
                        wechatPayBean.setTimeStamp(payParamsBean.getTimeStamp());
                        wechatPayBean.setPartnerId(payParamsBean.getPartnerId());
                        wechatPayBean.setReserved(payParamsBean.getPackageValue());
                        wechatPayBean.setNonceStr(payParamsBean.getNonceStr());
                        wechatPayBean.setPrepayId(payParamsBean.getPrepayId());

                        payBean = wechatPayBean;
                    }
                }
            }
        }else if("ALIPAY_MOBILE".equals(channelId)){
            // For Alipay, param1 is passed on unchanged as the order info string, even when it is
            // empty.
            payMode = 3;
            AliPayBean aliPayBean = new AliPayBean();
            aliPayBean.setOrderInfo(resultBean.getParam1());

            payBean = aliPayBean;
        }

        // payBean stays null for an unknown channel, or for WeChat when param1 is empty or has no
        // payParams.
        if(payBean == null){
            showToastMsgShort("支付渠道出错,请联系客服~");
            return;
        }

        // Success goes to showPaySuccess; any error, whatever its code, opens the dialog asking
        // the user whether payment was completed.
        PayProvider.create(payMode)
                .pay(this, payBean, new PayListener() {
                    @Override
                    public void onSuccess(int resultCode) {
                        showPaySuccess();
                    }

                    @Override
                    public void onError(int resultCode, int payMode, String message) {
                        showPayConfirmDialog();
                    }
                });
    }

    /**
     * Choosing "已完成支付" only finishes the activity; unlike back, it posts no wallet event and sets
     * no result.
     */
    public final void showPayConfirmDialog(){
        CommonDialog commonDialog = new CommonDialog(this,"确认支付","如果已支付成功，请点击“已完成支付”");
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if(commonDialog != null){
                    commonDialog.dismiss();
                }
                finish();
            }

            @Override
            public void cancel() {
                if(commonDialog != null){
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText("已完成支付");
    }

    /**
     * Updates the status and hides the actions at once, then reloads the order so the server's
     * status replaces the local text.
     */
    public final void showPaySuccess(){
        payStatusView.setText("交易成功");
        orderActionLayout.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT",String.class).post("");
        if(order != null){
            OrderEntity.ResultBean result = order.getResult();
            if(result != null){
                String payOrderId = result.getPayOrderId();
                viewModel.loadCancelOrder(payOrderId);
                viewModel.loadOrder(payOrderId);
            }
        }
    }

    /**
     * Only changes the views locally; the order is not reloaded after a cancel.
     */
    public final void showCancelSuccess(){
        payStatusView.setText("交易关闭");
        orderActionLayout.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void reloadData() {
        viewModel.loadOrder(payOrderId);
    }

    /**
     * super is not called; the activity finishes itself after posting the wallet event and
     * RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT",String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the hint as warning icon, text, QQ icon, and then either the cached QQ number or a
     * tappable fetch link, both in the same blue.
     */
    public final SpannableStringBuilder buildServiceHint() {
        int gapWidth = (int) (getResources().getDimension(R.dimen.dp_12));
        int imgSize = (int) (getResources().getDimension(R.dimen.dp_14));
        String qqNumber = SpUtil.getString("WALLET_CONNECT_QQ");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable warningIc = getResources().getDrawable(com.module.mine.R.drawable.icon_tixing);
        warningIc.setBounds(0, 0, imgSize, imgSize);
        builder.append(TextTinter.imageSpan(" ", warningIc));
        builder.append("充值有问题，请联系客服");

        Drawable qqIc = getResources().getDrawable(com.module.mine.R.drawable.icon_qq);
        // The QQ icon is gapWidth (12dp) wide and imgSize (14dp) tall, unlike the square warning
        // icon.
        qqIc.setBounds(0, 0, gapWidth, imgSize);
        builder.append(TextTinter.imageSpan(" ", qqIc));

        // With no cached QQ, tapping the link calls loadConfigs again, and a non-empty reply
        // rebuilds this hint through configListLive.
        if (TextUtils.isEmpty(qqNumber)){
            int linkColor = Color.parseColor("#5191ec");
            SpannableString link = TextTinter.tint(fallbackQqText,linkColor);
            link.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    viewModel.loadConfigs();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour but removes the default underline.
                    if (ds != null) {
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);
                    }
                }
            },0,link.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(link);
        }else {
            builder.append(TextTinter.tint(qqNumber,Color.parseColor("#5191ec")));
        }

        return builder;
    }
}
