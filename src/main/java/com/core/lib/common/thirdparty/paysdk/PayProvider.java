package com.core.lib.common.thirdparty.paysdk;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a payment in a channel's SDK: type 1 WeChat, 3 Alipay. WeChat's answer comes back to its
 * entry activity, so here only a failure to start is reported (-110: WeChat not installed). The
 * Alipay SDK is not part of the build, so an Alipay payment always reports failure (unpaid).
 */
public abstract class PayProvider {

    public static PayProvider create(int type) {
        return type == 1 ? new WechatPay() : new AliPay();
    }

    public abstract void pay(Activity activity, PayBean bean, PayListener listener);

    static class WechatPay extends PayProvider {
        @Override
        public void pay(Activity activity, PayBean bean, PayListener listener) {
            WechatPayBean wx = (WechatPayBean) bean;
            IWXAPI api = WXAPIFactory.createWXAPI(activity, wx.appId);
            if (!api.isWXAppInstalled()) {
                listener.onError(1, -110, "未安装微信");
                return;
            }
            PayReq req = new PayReq();
            req.appId = wx.appId;
            req.partnerId = wx.partnerId;
            req.prepayId = wx.prepayId;
            req.nonceStr = wx.nonceStr;
            req.timeStamp = wx.timeStamp;
            req.packageValue = wx.reserved;
            req.sign = wx.sign;
            if (!api.sendReq(req)) {
                listener.onError(1, -1, "微信支付启动失败");
            }
        }
    }

    static class AliPay extends PayProvider {
        @Override
        public void pay(Activity activity, PayBean bean, PayListener listener) {
            listener.onError(3, -1, "支付宝不可用");
        }
    }
}
