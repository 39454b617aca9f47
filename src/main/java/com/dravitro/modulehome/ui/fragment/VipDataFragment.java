/*
 * Shows one VIP tier's perks and prices and runs the purchase flow for that tier inside the VIP
 * home screen. The tier arrives as a serialized argument, initData fills the views from it, and
 * the user's current VIP state comes from the host through setUserVipInfo. A submit tap compares
 * the user's active level with the tier's level and passes through confirmation dialogs to a
 * balance check, then a final pay dialog that asks VipDataVM to buy. bindEvent observes the view
 * model's result: success shows a dialog and asks the host to reload. Renewal versus first
 * purchase is decided everywhere by one test: the same level with an expiry still in the future.
 */
package com.dravitro.modulehome.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.data.live.UserVipInfo;
import com.core.lib.common.data.live.VipData;
import com.core.lib.common.dialog.CommonDialog;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.StringUtils;
import com.core.lib.utils.ToastUtils;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.community.util.TimeUtil;
import com.dravitro.modulehome.ui.activity.VipHomeActivity;
import com.dravitro.modulehome.ui.vm.VipDataVM;
import com.dravitro.modulehome.widget.CommonPaySuccessDialog;
import com.dravitro.modulehome.widget.RoundShapeView;

import java.util.List;

public class VipDataFragment extends BaseFragment {

    public VipDataVM viewModel;
    public VipData vipData;
    public ImageView picView;
    public TextView mountText;
    public ImageView mountIcon;
    public TextView discountText;
    public TextView nobleText;
    public TextView talkText;
    public TextView seatText;
    public LinearLayout talkColorLayout;
    public LinearLayout.LayoutParams colorLayoutParams;
    public TextView broadcastText;
    public LinearLayout hornLayout;
    public TextView hornText;
    public TextView openPriceText;
    public TextView renewPriceText;
    public TextView masonryLeftText;
    public TextView openAnchorText;
    public TextView submitText;

    /**
     * Stores the tier under the "config" key, which initData reads back, so both places must use
     * the same key.
     */
    public static VipDataFragment newInstance(VipData vipData) {

        Bundle args = new Bundle();
        args.putSerializable("config", vipData);
        VipDataFragment fragment = new VipDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts as an empty object so level and expiry checks can run before the host supplies real
     * data; setUserVipInfo replaces it only with a non-null value.
     */
    public UserVipInfo userVipInfo = new UserVipInfo();


    /**
     * Every dialog method returns early on this, because getActivity() is null once the fragment
     * is detached and a finishing activity should not get new dialogs.
     */
    public final boolean isActivityUnavailable() {
        return getActivity() == null || getActivity().isFinishing();
    }


    public final void showPaySuccessDialog() {
        if (isActivityUnavailable()) return;
        // Built before finishVipHome asks the host to reload, so the renew or open wording
        // reflects the user state held when the result arrived.
        String message = "恭喜您" + "\n" + vipData.getName() + "贵族" +
                (isSameVipLevel() && isVipExpiryAfterNow() ?
                        "续费成功" : "开通成功！");
        CommonPaySuccessDialog dialog = new CommonPaySuccessDialog(getActivity(), message);
        dialog.setListener(new CommonPaySuccessDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showRechargeDialog(String actionText, String message) {
        if (isActivityUnavailable()) return;
        CommonDialog dialog = new CommonDialog(getActivity(), actionText, message);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                // Confirming sends the user to the wallet to top up; cancel only closes the
                // dialog.
                if (dialog != null) dialog.dismiss();
                RouterIntent.openWallet(getActivity());
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }

    public final void checkBalanceAndPay() {
        // Balances are kept in hundredths of the shown unit (formatBalance divides by 100), so
        // config prices are scaled by 100 before comparing. For example, open price "30" becomes
        // 3000, and a balance of "2500", shown as 25, fails the check.
        long beanBalance = StringParser.toLong(userVipInfo.getBalance());//球钻余额
        long chargeBean = StringParser.toLong(userVipInfo.getRechargeBalance());//充值所得球钻
        long openPrice = (long)(StringParser.toLong(vipData.getOpenPrice())*100L) ;
        long renewPrice = (long)(StringParser.toLong(vipData.getRenewPrice())*100L) ;
         // The renew price applies only when the user holds this exact level and it has not
         // expired; a same-level VIP that has lapsed pays the open price.
         if (isSameVipLevel() && isVipExpiryAfterNow()) {
            // The checks run in order: first the total balance must cover the price, then the
            // recharged part alone must. The two failures get different messages, since
            // non-recharged beans can only be spent on gifts.
            if (beanBalance >= renewPrice) {
                if (chargeBean >= renewPrice) {
                    showConfirmPayDialog();
                } else {
                    showRechargeDialog("立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("立即充值", "球钻余额不足,请前往充值");
            }
        } else {
            if (beanBalance >= openPrice) {
                if (chargeBean >= openPrice) {
                    showConfirmPayDialog();
                } else {
                    showRechargeDialog("立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("立即充值", "球钻余额不足,请前往充值");
            }
        }
    }

    public final boolean isSameVipLevel() {
        // Both levels go through StringParser.toInt, so they compare as numbers rather than as
        // strings.
        return StringParser.toInt(userVipInfo.getLevel()) ==
                StringParser.toInt(vipData.getLevel());
    }

    public final boolean isVipExpiryAfterNow() {
        // The expiry text is parsed with the given pattern and compared with the device clock in
        // milliseconds.
        return TimeUtil.parseMillis("yyyy-MM-dd HH:mm:ss", userVipInfo.getExpireTime()) > System.currentTimeMillis();
    }

    /**
     * This method touches views, so it can only run after initView; initData calls it once the
     * views exist. A null argument keeps the previous info but still refreshes every text.
     */
    public void setUserVipInfo(UserVipInfo userVipInfo) {
        if (userVipInfo != null) this.userVipInfo = userVipInfo;
        masonryLeftText.setText("球钻余额：" + formatBalance(this.userVipInfo.getBalance()));
        openAnchorText.setText("由主播“" + this.userVipInfo.getAnchorName() + "”为你开通");
        // On renewal the open-price line is hidden, leaving only the renew price visible.
        submitText.setText(isSameVipLevel() && isVipExpiryAfterNow() ? "续费" : "立即开通");
        openPriceText.setVisibility(isSameVipLevel() && isVipExpiryAfterNow() ?
                View.GONE : View.VISIBLE);
    }

    public final String formatBalance(String balance) {
        try {
            // Divides the raw balance by 100 for display; for example, "12345" becomes 123.45
            // before StringUtils.formatNumber. If any exception occurs, the raw string is shown
            // instead.
            return StringUtils.formatNumber(String.valueOf(StringParser.
                    toDouble(balance) / 100.0));
        } catch (Exception e) {
            e.printStackTrace();
            return balance;
        }
    }

    public final void onSubmitClick() {
        // Levels are compared only for an active VIP; a non-VIP or expired user goes straight to
        // the balance check at the open price.
        if (userVipInfo.isVip() && isVipExpiryAfterNow()) {
            int level = StringParser.toInt(
                    userVipInfo.getLevel());
            int confVipLevel = StringParser.toInt(
                    vipData.getLevel());
            if (confVipLevel < level) {
//              当前等级更高,需等到期后才能开通
                showPendingDialog();
            } else if (confVipLevel > level) {
//              低等级可以开通高等级
                showUpgradeDialog();
            } else {//相等
                // Same active level, so checkBalanceAndPay will pick the renew price.
                checkBalanceAndPay();
            }
        } else {
            checkBalanceAndPay();
        }
    }

    @Override
    public int getLayoutId() {
        return com.dravitro.modulehome.R.layout.fragment_vip_open;
    }

    @Override
    public void initView() {
        picView = (ImageView) findView(com.dravitro.modulehome.R.id.ivPic);
        mountIcon = (ImageView) findView(com.dravitro.modulehome.R.id.ivMount);
        mountText = (TextView) findView(com.dravitro.modulehome.R.id.tvMount);
        discountText = (TextView) findView(com.dravitro.modulehome.R.id.tvDiscount);
        ImageView nobleIcon = (ImageView) findView(com.dravitro.modulehome.R.id.ivNoble);
        nobleText = (TextView) findView(com.dravitro.modulehome.R.id.tvNoble);
        talkText = (TextView) findView(com.dravitro.modulehome.R.id.tvTalk);
        seatText = (TextView) findView(com.dravitro.modulehome.R.id.tvSeat);
        talkColorLayout = (LinearLayout) findView(com.dravitro.modulehome.R.id.llTalkColor);
        // A single dp_4 square, used as both the size and the left margin of every talk-colour dot
        // added in fillViews.
        int marginWH = (int) this.getResources().getDimension(R.dimen.dp_4);
        colorLayoutParams = new LinearLayout.LayoutParams(marginWH, marginWH);
        colorLayoutParams.leftMargin = marginWH;
        broadcastText = (TextView) findView(com.dravitro.modulehome.R.id.tvBroadcast);
        hornLayout = (LinearLayout) findView(com.dravitro.modulehome.R.id.llHorn);
        hornText = (TextView) findView(com.dravitro.modulehome.R.id.tvHorn);
        openPriceText = (TextView) findView(com.dravitro.modulehome.R.id.tvOpenPrice);
        renewPriceText = (TextView) findView(com.dravitro.modulehome.R.id.tvRenewPrice);
        masonryLeftText = (TextView) findView(com.dravitro.modulehome.R.id.tvMasonryLeft);
        openAnchorText = (TextView) findView(com.dravitro.modulehome.R.id.tvOpenAnchor);
        submitText = (TextView) findView(com.dravitro.modulehome.R.id.tvSubmit);
    }

    @Override
    public void processClick(View view) {
    }

    @Override
    public void initVM() {
        super.initVM();
        // bindEvent dereferences viewModel, so this assignment has to happen before it.
        viewModel = getViewModel(VipDataVM.class);
    }

    @Override
    public void bindEvent() {
        // Fires after requestVipData. On success, the dialog shows and the host reloads; otherwise
        // the server message is toasted, or a generic network text when that message is empty or
        // the result is null.
        viewModel.resultLiveData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringBaseResponse) {
                if (stringBaseResponse != null) {
                    if (stringBaseResponse.isSuccess()) {
                        showPaySuccessDialog();
                        finishVipHome();
                    } else {
                        String errorMsg = stringBaseResponse.getMessage();
                        ToastUtils.show(
                                !TextUtils.isEmpty(errorMsg) ? errorMsg : "网络出了小差，连接失败~");
                    }
                } else {
                    ToastUtils.show("网络出了小差，连接失败~");
                }
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });
    }

    public final void finishVipHome() {
        try {
            FragmentActivity activity = getActivity();
            // Only a VipHomeActivity host is asked to reload; any other host is left alone, and
            // exceptions from the reload are logged rather than thrown.
            if (activity instanceof VipHomeActivity) {
                ((VipHomeActivity) activity).loadVipData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object obj = bundle.get("config");
            // The instanceof check leaves vipData null when the key is missing or holds another
            // type, which leads to the empty page below.
            if (obj instanceof VipData)
                vipData = (VipData) obj;
        }
        if (vipData != null) {
            hidePageLoading();
            fillViews();
            // The host's user info may have come before this page had its views.
            if (getActivity() instanceof VipHomeActivity) {
                setUserVipInfo(((VipHomeActivity) getActivity()).viewModel.getUserVipInfo());
            }
        } else {
            showPageEmpty("");
        }
    }

    public final void fillViews() {
        ImgLoadUtil.loadResImage(picView.getContext(), vipData.getPicRes(),
                picView, R.drawable.bg_shape_vip_config_default);
        ImgLoadUtil.loadImage(mountIcon.getContext(), vipData.getMountImage(),
                mountIcon, R.drawable.bg_shape_vip_config_default);
        mountText.setText(vipData.getMountName());
        discountText.setText(vipData.getDiscount());
        nobleText.setText(vipData.getNobleDesc());
        talkText.setText(vipData.getTalkDesc());
        List<String> talkColor = vipData.getTalkColors();
        // Each colour string becomes a dot through Color.parseColor, which throws on a malformed
        // string. Because the catch sits outside the loop, dots added before a bad entry stay and
        // none are added after it. Every dot shares colorLayoutParams.
        if (talkColor != null && !talkColor.isEmpty()) {
            try {
                for (String colorStr : talkColor) {
                    RoundShapeView shapeView = new RoundShapeView(getActivity());
                    shapeView.setColor(Color.parseColor(colorStr));
                    shapeView.setLayoutParams(colorLayoutParams);
                    talkColorLayout.addView(shapeView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        seatText.setText(vipData.getSeatDesc());
        broadcastText.setText(vipData.getBroadcastDesc());
        // The horn row is shown only for tiers that have a horn; the text below is set empty
        // otherwise, so the two stay consistent.
        hornLayout.setVisibility(vipData.hasHorn() ? View.VISIBLE : View.GONE);
        hornText.setText("" + (vipData.hasHorn() ? vipData.getHornCount() + "个免费发送广告弹幕\n范围：所有直播间" : ""));
        // These show the config price strings as given, unscaled, while checkBalanceAndPay
        // compares them multiplied by 100.
        openPriceText.setText(
                "开通" + vipData.getName() + "：" + vipData.getOpenPrice() + "球钻/月");
        renewPriceText.setText(
                "续费" + vipData.getName() + "：" + vipData.getRenewPrice() + "球钻/月");
    }

    public final void showUpgradeDialog() {
        if (isActivityUnavailable()) return;
        String currentVipName = userVipInfo.getName();
        String targetVipName = vipData.getName();
        String message = "您已拥有" + currentVipName + "贵族身份," +
                "开通" + targetVipName + "贵族将失去" + currentVipName + "身份," +
                "确定要继续开通吗？";
        CommonDialog dialog = new CommonDialog(getActivity(), "", message);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if (dialog != null) dialog.dismiss();
                // Confirming here leads to a second warning in showOpenDialog before the balance
                // check, so an upgrade needs two confirmations.
                showOpenDialog();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }


    public final void showOpenDialog() {
        if (isActivityUnavailable()) return;
        String targetVipName = vipData.getName();
        String message = "确定需要开通" + targetVipName + "贵族吗？将会给您带来损失哦！";
        CommonDialog dialog = new CommonDialog(getActivity(), "", message);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if (dialog != null) dialog.dismiss();
                // After the second confirmation, the upgrade follows the normal path: balance
                // check, then the pay dialog.
                checkBalanceAndPay();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }


    /**
     * Shown when the user's active level is above this tier; it only informs, and both buttons
     * just dismiss.
     */
    public final void showPendingDialog() {
        if (isActivityUnavailable()) return;
        String currentVipName = userVipInfo.getName();
        String targetVipName = vipData.getName();
        String message = "您已拥有" + currentVipName + "贵族身份，" +
                "等" + currentVipName + "贵族身份到期才能开通贵族" + targetVipName;
        CommonDialog dialog = new CommonDialog(getActivity(), "", message, true);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }


    public final void showConfirmPayDialog() {
        if (isActivityUnavailable()) return;
        // The price and the verb follow the same renew test as checkBalanceAndPay, so the amount
        // shown matches the one just checked.
        String message = "确定支付" +(isSameVipLevel() && isVipExpiryAfterNow() ?
                vipData.getRenewPrice() : vipData.getOpenPrice())
                + "球钻" +(isSameVipLevel() && isVipExpiryAfterNow() ?
                "续费" : "开通") + "\n" + vipData.getName() +"贵族";
        CommonDialog dialog = new CommonDialog(getActivity(), "", message);
        dialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void onSure() {
                if (dialog != null) dialog.dismiss();
                if (userVipInfo != null &&
                        vipData != null) {
                    // Sends the anchor, room and tier ids; the outcome comes back through
                    // resultLiveData, which bindEvent observes.
                    viewModel.requestVipData(
                            userVipInfo.getAnchorId(), userVipInfo.getRoomId(), vipData.getId());
                } else {
                    ToastUtils.show("网络出了小差，连接失败~");
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setSureText("确定");
    }
}
