/*
 * Sends reporting requests to the API host: a periodic active-user ping whose result goes to an
 * ApiCallback, and two device-attribution reports, emiSystem and oppoSystem, that carry IMEI,
 * OAID, client IP and similar identifiers. reportConversion first makes sure an OAID is cached in
 * SpUtil under "unique_oaid", fetching it through UMConfigure when absent, then posts back to the
 * instance handler before calling reportEmiSystem. A successful emiSystem report sets stored flags
 * recording that the new-user or retention report went out. Failures of the attribution reports
 * are only logged through the singleton error handlers.
 */
package com.fenrotia.dq17.model;

import android.os.Handler;
import android.text.TextUtils;

import com.bfw.tydomain.provider.utils.MD5Utils;
import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.baseapp.BaseApplication;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.cast.util.NetUtil;
import com.core.lib.common.deviceinfo.utils.IpAddressUtil;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DataUtils;
import com.core.lib.utils.Logan;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.pelrezo.RxHttp;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;

//上报相关接口
public class MainHttpApi extends BaseHttpApi {

    /**
     * 活跃用户上报
     *
     */
    public Disposable reportActiveUser(ApiCallback<String> callback) {
        // applyCommonHeaders comes from BaseHttpApi; the returned Disposable lets the caller
        // cancel the request.
        String url = getApiHost() + "/qiutx-support/client/active/user/report";
        return applyCommonHeaders(RxHttp.get(url))
                .asString()
                .subscribe(callback::onSuccess, new CallbackErrorHandler(callback));
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs MainHttpApi; OAID callbacks post here so reporting resumes on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Pair of key strings for one conversion type, sent as the singKey and encryptKey parameters
     * of the emiSystem report.
     */
    public class ConvTypeItem {
        public String signKey;
        public String encryptKey;

        public ConvTypeItem(String signKey, String encryptKey) {
            this.signKey = signKey;
            this.encryptKey = encryptKey;
        }
    }
    /**
     * convType:
     * APP_ACTIVE_NEW
     * APP_RETENTION
     */
    public HashMap<String, ConvTypeItem> convTypeItems = new HashMap<String, ConvTypeItem>() {
        {
            put("APP_ACTIVE_NEW", new ConvTypeItem(
                    "YOUR_ACTIVE_SIGN_KEY", "YOUR_ACTIVE_ENCRYPT_KEY"
            ));
            put("APP_RETENTION", new ConvTypeItem(
                    "YOUR_RETENTION_SIGN_KEY", "YOUR_RETENTION_ENCRYPT_KEY"
            ));
        }
    };

    /**
     * 上报成功后记录：
     * APP_ACTIVE_NEW 新增用户上报 SP_IS_LAUNCHED_FIRST
     * APP_RETENTION 留存上报 SP_IS_LAUNCHED_FIRST2
     */
    public void reportConversion(final String convType) {

        // A missing or empty cached OAID takes the asynchronous path; otherwise the report goes
        // out at once using the cached value.
        if (TextUtils.isEmpty(SpUtil.getString("unique_oaid", ""))) {
            //没有oaid时先获取
            UMConfigure.getOaid(BaseApplication.getInstance(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    //存一下oaid
                    SpUtil.putString("unique_oaid", s);

                    //回到 handler 线程再上报
                    getHandler(MainHttpApi.this).post(new Runnable() {
                        @Override
                        public void run() {
                            reportEmiAfterOaid(MainHttpApi.this, convType);
                        }
                    });
                }
            });
        }else {
            // OAID already cached, so reportEmiSystem reads it from SpUtil itself.
            reportEmiSystem(convType);
        }
    }

    /**
     * Normalises IMEI and OAID by removing hyphens and lower-casing, e.g. "AB-12-CD" becomes
     * "ab12cd", and sends each only when non-empty; convTime is the send time in milliseconds.
     * Success goes to onEmiReportSuccess and errors to XiaomiErrorHandler. The Disposable is not
     * returned, so callers cannot cancel this request.
     */
    public final void reportEmiSystem(String convType) {
        String imei = AppUtils.getImei(0);
        String oaid = SpUtil.getString("unique_oaid", "");
        long currentTimeMillis = System.currentTimeMillis();
        String clientIp = IpAddressUtil.getIpAddress(BaseApplication.getInstance().getContext());
        if(!(imei == null)) {
            imei = imei.replace("-", "").toLowerCase();
        }
        if(!(oaid == null)) {
            oaid = oaid.replace("-", "").toLowerCase();
        }
        String url = getApiHost() + "/qiutx-support/anonymous/emiSystem/report";
        applyCommonHeaders(RxHttp.get(url))
                .addParam("appId", "YOUR_APP_ID")
                .addParam("convTime", currentTimeMillis)
                .addParamIf("imei", imei, !TextUtils.isEmpty(imei))
                .addParamIf("oaid", oaid, !TextUtils.isEmpty(oaid))
                .addParam("convType", convType)
                .addParam("clientIp", clientIp)
                .addParam("customerId", 388712)
                .addParam("singKey", convTypeItems.get(convType).signKey)
                .addParam("encryptKey", convTypeItems.get(convType).encryptKey)
                .addParam("ua", AppUtils.getUserAgent())
                .asResponse(String.class)
                .subscribe(s -> MainHttpApi.onEmiReportSuccess(convType, s), XiaomiErrorHandler.INSTANCE);
    }

    /**
     * Static bridge called from the anonymous Runnable in reportConversion; it only forwards to
     * the instance method.
     */
    public static void reportEmiAfterOaid(MainHttpApi mainHttpApi, final String convType) {
        mainHttpApi.reportEmiSystem(convType);
    }

    public static Handler getHandler(MainHttpApi mainHttpApi) {
        return mainHttpApi.handler;
    }

    /**
     * OAID listener for the oppoSystem path: caches the OAID, then posts reportOppoSystem with
     * dataType onto mainHttpApi's handler. Both fields must be set before the listener is passed
     * to an OAID lookup.
     */
    private static class OppoOnGetOaidListener implements OnGetOaidListener {

        public int dataType;
        public MainHttpApi mainHttpApi;
        @Override
        public void onGetOaid(String s) {
            SpUtil.putString("unique_oaid", s);
            getHandler(mainHttpApi).post(new Runnable() {
                @Override
                public void run() {
                    reportOppoAfterOaid(mainHttpApi, dataType);
                }
            });
        }
    }

    public static void reportOppoAfterOaid(MainHttpApi mainHttpApi, int dataType) {
        mainHttpApi.reportOppoSystem(dataType);
    }

    /**
     * Sends IMEI three ways (encrypted by StringParser, raw as imei0, and as an MD5 hash), OAID
     * two ways (encrypted as ouId, raw as oaId) and MAC encrypted; each is added only when its
     * source string is non-empty. The JSON body also carries fixed appType, ascribeType, channel
     * and type values plus the caller's dataType, and the outcome is only logged.
     */
    public final void reportOppoSystem(int dataType) {
        String imei = AppUtils.getImei(0);
        String oaid = SpUtil.getString("unique_oaid", "");
        String mac = NetUtil.getWifiMacAddress(BaseApplication.getInstance().getContext());
        applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-support/anonymous/oppoSystem/report"))
                .addParam("appType", 1)
                .addParam("ascribeType", 1)
                .addParam("channel", 1)
                .addParam("timestamp", System.currentTimeMillis())
                .addParamIf("imei", StringParser.encrypt(imei, "YOUR_REPORT_AES_KEY"), !TextUtils.isEmpty(imei))
                .addParamIf("imei0", imei, !TextUtils.isEmpty(imei))
                .addParamIf("imeiMd5", MD5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .addParamIf("ouId", StringParser.encrypt(oaid, "YOUR_REPORT_AES_KEY"), !TextUtils.isEmpty(oaid))
                .addParamIf("oaId", oaid, !TextUtils.isEmpty(oaid))
                .addParam("dataType", dataType)
                .addParamIf("mac", StringParser.encrypt(mac, "YOUR_REPORT_AES_KEY"), !TextUtils.isEmpty(mac))
                .addParam("pkg", AppUtils.getPackageName())
                .addParam("clientIp", IpAddressUtil.getIpAddress(BaseApplication.getInstance().getContext()))
                .addParam("type", 0)
                .asResponse(String.class)
                .subscribe(MainHttpApi::logOppoSuccess, OppoErrorHandler.INSTANCE);
    }

    /**
     * Adapts an RxHttp ErrorInfo to the ApiCallback failure signature, passing code and message
     * unchanged.
     */
    public static void notifyFailed(ApiCallback callback, ErrorInfo info) {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Only the two known types change stored state; any other convType leaves preferences
     * untouched. The response body is not inspected, so any successful response counts as
     * reported.
     */
    public static void onEmiReportSuccess(String convType, String s) throws Exception {
        if("APP_ACTIVE_NEW".equals(convType)) {
            //已触发一次上传记录
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST", true);
            //上一次打开时间
            SpUtil.putString("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        }
        if("APP_RETENTION".equals(convType)) {
            //已触发一次上传记录
            SpUtil.putBoolean("SP_IS_LAUNCHED_FIRST2", true);
        }
    }

    /**
     * Logs under the "xiaomi" tag; used as the error sink for every emiSystem report.
     */
    public static void logXiaomiError(ErrorInfo info) {
        Logan.log("xiaomi", "erroCode:" + info.getErrorCode() + ", errorMsg:" + info.getErrorMsg());
    }

    /**
     * Stateless, so the one shared INSTANCE serves every emiSystem request.
     */
    private static class XiaomiErrorHandler implements OnError {
        public static final XiaomiErrorHandler INSTANCE = new XiaomiErrorHandler();

        @Override
        public final void onError(ErrorInfo info) {
            logXiaomiError(info);
        }
    }

    private static class OppoErrorHandler implements OnError {
        public static final OppoErrorHandler INSTANCE = new OppoErrorHandler();

        @Override
        public final void onError(ErrorInfo info) {
            logOppoError(info);
        }
    }

    /**
     * Holds the caller's callback so each reportActiveUser request sends its failure to its own
     * listener.
     */
    private static class CallbackErrorHandler implements OnError {
        private final ApiCallback callback;

        public CallbackErrorHandler(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onError(ErrorInfo info) {
            MainHttpApi.notifyFailed(callback, info);
        }
    }

    public static void logOppoSuccess(String s) throws Exception {
        Logan.log("oppo", "success");
    }

    public static void logOppoError(ErrorInfo info) {
        Logan.log("oppo", info.getErrorCode() + ":" +info.getErrorMsg());
    }
}
