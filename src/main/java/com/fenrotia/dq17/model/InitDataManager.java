/*
 * Gates third-party SDK start-up on one stored flag, "init_thirdsdk_key", which setThirdSdkEnabled
 * writes and each static init method reads with a default of false. When the flag is set, IM,
 * push, Umeng with device-ID registration, and the domain provider are initialised. When it is
 * clear, push falls back to NimClient.preInit and Umeng to UmengUtil.preInit, while IM and domain
 * setup are skipped. initResourceConfig is the only instance method and sends five config requests
 * through the resourceConfigApi field. The flag must be stored before these init methods run for
 * the choice to apply.
 */
package com.fenrotia.dq17.model;

import android.app.Application;

import com.fenrotia.dq17.config.TYDomainProviderConfig;
import com.core.lib.common.api.ResourceConfigApi;
import com.core.lib.common.baseapp.AppConfig;
import com.core.lib.common.baseapp.BaseApplication;
import com.core.lib.common.im.IMUtils;
import com.core.lib.common.im.PushUtils;
import com.core.lib.common.im.iminterface.IMMessageReceive;
import com.core.lib.common.im.nim.NimClient;
import com.core.lib.common.thirdparty.umeng.UmengUtil;
import com.core.lib.utils.AndroidSpUtils;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

public class InitDataManager {

    /**
     * Sends the five requests one after another and ignores their return values, so any completion
     * or failure handling lives inside ResourceConfigApi.
     */
    public void initResourceConfig() {
        resourceConfigApi.requestBaseConfig();
        resourceConfigApi.requestSwitchConfig();
        resourceConfigApi.requestResourceConfig();
        resourceConfigApi.requestAppSettings();
        resourceConfigApi.requestExtraConfig();
    }

    public ResourceConfigApi resourceConfigApi = new ResourceConfigApi();

    public static void initImSdk(BaseApplication application) {
        //未开启第三方SDK时不初始化im
        if(AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                // Init and receiver registration share one try, so if init throws, register is
                // skipped and the exception is only printed.
                IMUtils.getInstance().init(AppConfig.getImConfig(), application);
                IMMessageReceive.getInstance().register(application);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initPush(BaseApplication application, boolean isForeground) {
        //未开启第三方SDK时不初始化推送
        if(AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            try {
                PushUtils.getInstance().init(AppConfig.getPushConfig(application), application, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // With the flag clear only NimClient.preInit runs; full push init needs the flag set
            // and initPush called again.
            NimClient.preInit(application);
        }
    }

    public static void initUmengAndDeviceId(Application application) {
        if (AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            UmengUtil.init();
            DeviceIdentifier.register(application);
        }else {
            // Pre-initialises Umeng only; DeviceIdentifier is not registered until this runs again
            // with the flag set.
            UmengUtil.preInit();
        }
    }

    public static void initDomainProvider(Application application) {
        //未开启第三方SDK时不初始化域名服务
        if(AndroidSpUtils.getBoolean("init_thirdsdk_key", false)) {
            TYDomainProviderConfig.init(application);
        }
    }

    /**
     * 设置是否初始化第三方SDK
     *
     * @param isPass 是否允许
     */
    public static void setThirdSdkEnabled(boolean isPass) {
        // Only stores the flag; SDKs already started are not touched here, so it affects later
        // init calls.
        AndroidSpUtils.putBoolean("init_thirdsdk_key", isPass);
    }
}
