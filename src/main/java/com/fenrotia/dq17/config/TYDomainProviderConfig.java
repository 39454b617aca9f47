package com.fenrotia.dq17.config;

import android.app.Application;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.core.lib.common.api.DomainCacheManager;

/**
 * Sets up the domain provider once the user has agreed: drops its old cache and takes the first
 * available domain it reports.
 */
public class TYDomainProviderConfig {

    public static void init(Application application) {
        TYDomainProviderSDK.clearCache();
        TYDomainProviderSDK.ping(result -> {
            if (result != null && result.isSuccess() && result.isAvailable()) {
                DomainCacheManager.getInstance().updateDomain(result.getDomain());
            }
        }, null);
    }
}
