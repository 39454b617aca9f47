/*
 * Calls LiveSearchResultAnchorVM.followAnchor against a server holding one anchor and user 10001,
 * then reads the LiveDataResult it posts. setUp leaves the app signed out; the signed-in test sets
 * the user itself before following.
 */
package com.dravitro.modulehome.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S4: following an anchor from the search results is stored by the server; signed out it fails. */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchFollowTest extends ServerTest {

    private LiveSearchResultAnchorVM vm;

    @Before
    public void setUp() {
        start("{\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\",\"nickname\":\"球评老王\"}],"
                + "\"users\":[{\"uid\":10001,\"nickName\":\"小张\"}]}", null);
        vm = new LiveSearchResultAnchorVM(RuntimeEnvironment.getApplication());
    }

    /**
     * The view model is new for each test, so the first non-null value is this call's result.
     */
    private LiveDataResult<String> follow() {
        vm.followAnchor("5001");
        await(() -> vm.getFollowResult().getValue() != null);
        return vm.getFollowResult().getValue();
    }

    @Test
    public void followIsStoredForTheSignedInUser() {
        // The user is parsed from JSON that holds only uid 10001, the uid of the store's user.
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":10001}", UserInfo.class));
        assertTrue(follow().isSuccess());
        // The store keeps follows under the uid as a string key, with the anchor id in that user's
        // array.
        assertTrue(server.store().getAsJsonObject("follows").getAsJsonArray("10001").toString().contains("5001"));
    }

    @Test
    public void signedOutFollowFailsWithTheServerMessage() {
        LiveDataResult<String> result = follow();
        // With no user set, the server answers 401, and the code and message arrive as the
        // result's error.
        assertEquals(401, result.getErrorCode());
        assertEquals("请先登录", result.getMessage());
    }
}
