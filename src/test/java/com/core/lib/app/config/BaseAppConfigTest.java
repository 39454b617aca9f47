package com.core.lib.app.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.api.HttpApiConstant;
import com.core.lib.common.api.ResourceConfigApi;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** X8: the live m3u8 url is the remote config's base url plus the m3u8 path, the default until the config names one. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppConfigTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
        ResourceConfigApi.baseConfig = null;
    }

    @Test
    public void X8_liveUrlComesFromTheRemoteConfig() {
        server = StandInServer.start("{\"appConfig\":{\"base\":{\"baseUrl\":\"http://live.example/\"}}}");
        System.setProperty("dq17.api.host", server.baseUrl());
        ResourceConfigApi.baseConfig = null;
        // InitDataManager asks for the base config at the start.
        ResourceConfigApi api = new ResourceConfigApi();
        assertEquals("http://api.live-sample.example/live/m3u8", BaseAppConfig.getLiveUrl());

        api.requestBaseConfig();
        long end = System.currentTimeMillis() + 10000;
        while (ResourceConfigApi.baseConfig == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("http://live.example/live/m3u8", BaseAppConfig.getLiveUrl());
        // the match detail's live source request goes there too
        assertEquals("http://live.example/live/m3u8", HttpApiConstant.getLiveM3u8Url());
    }
}
