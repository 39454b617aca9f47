// Stand-in for the TYDomain private-domain SDK: its one domain is the configured API host (the system
// property dq17.api.host, read on every ping), so a ping reports that host and nothing is cached.
package com.bfw.tydomain.provider;

import android.text.TextUtils;

import com.bfw.tydomain.provider.bean.PingResultBean;
import com.bfw.tydomain.provider.callback.Callback;

public class TYDomainProviderSDK {

    /** Reports the configured host (success and available when one is set), then signals the end. */
    public static void ping(Callback<PingResultBean> resultCallback, Callback<Void> finishCallback) {
        String host = System.getProperty("dq17.api.host");
        boolean configured = !TextUtils.isEmpty(host);
        if (resultCallback != null) {
            resultCallback.onResult(new PingResultBean(configured, configured, host));
        }
        if (finishCallback != null) {
            finishCallback.onResult(null);
        }
    }

    /** Nothing is cached by this stand-in. */
    public static void clearCache() {
    }
}
