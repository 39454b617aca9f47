package com.dravitro.modulehome.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.fenrotia.dq17.server.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S4: following an anchor from the search results is stored by the server; signed out it fails. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchFollowTest {

    private StandInServer server;
    private LiveSearchResultAnchorVM vm;

    @Before
    public void setUp() {
        server = StandInServer.start("{\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"球评老王\"}],"
                + "\"users\":[{\"uid\":10001,\"nickName\":\"小张\"}]}");
        System.setProperty("dq17.api.host", server.baseUrl());
        vm = new LiveSearchResultAnchorVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        LoginManager.setUserInfo(null);
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private LiveDataResult<String> follow() {
        vm.followAnchor("5001");
        long end = System.currentTimeMillis() + 10000;
        while (vm.getFollowResult().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return vm.getFollowResult().getValue();
    }

    @Test
    public void followIsStoredForTheSignedInUser() {
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":10001}", UserInfo.class));
        assertTrue(follow().isSuccess());
        assertTrue(server.store().getAsJsonObject("follows").getAsJsonArray("10001").toString().contains("5001"));
    }

    @Test
    public void signedOutFollowFailsWithTheServerMessage() {
        LiveDataResult<String> result = follow();
        assertEquals(401, result.getErrorCode());
        assertEquals("请先登录", result.getMessage());
    }
}
