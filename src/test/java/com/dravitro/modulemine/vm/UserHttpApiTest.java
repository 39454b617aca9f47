/*
 * Calls UserHttpApi directly, with no activity, against a server started with no users. The host
 * is passed through the dq17.api.host system property, set before each test and cleared after it.
 * Each callback appends one line to result, and await(n) pumps the main looper until n lines exist
 * or 10 s pass, so the indices in result follow the order of the calls.
 */
package com.dravitro.modulemine.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.data.entity.UserInfo;
import com.fenrotia.dq17.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** U8: an SMS sign-in is accepted only with the code the server issued. */
@RunWith(RobolectricTestRunner.class)
public class UserHttpApiTest {

    private StandInServer server;
    /**
     * JUnit creates a fresh test instance for each test, so the api and result never carry over
     * between tests.
     */
    private final UserHttpApi api = new UserHttpApi();
    private final List<String> result = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start("{\"users\":[]}");
        System.setProperty("dq17.api.host", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("dq17.api.host");
    }

    private <T> ApiCallback<T> callback() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                // A user becomes "uid <id>", any other success "ok <value>", and a failure "<code>
                // <msg>".
                result.add(t instanceof UserInfo ? "uid " + ((UserInfo) t).getUid() : "ok " + t);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.add(code + " " + msg);
            }
        };
    }

    /**
     * Idling the main looper delivers posted callbacks; on timeout it returns quietly, and the
     * asserts then fail on the short list.
     */
    private void await(int size) {
        long end = System.currentTimeMillis() + 10000;
        while (result.size() < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void smsLoginAcceptsOnlyTheIssuedCode() {
        api.sendSmsCode("13900000000", "86", "1", callback());
        await(1);
        String code = server.lastSmsCode("13900000000");
        assertNotNull(code);
        // "000000" unless that happens to be the issued code, in which case "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";

        api.loginByPhone("13900000000", wrong, "86", null, false, "", callback());
        await(2);
        api.loginByPhone("13900000000", code, "86", null, false, "", callback());
        await(3);
        // Index 0 is the send, 1 the refused login and 2 the accepted one.
        assertEquals("400 验证码错误", result.get(1));
        assertEquals(true, result.get(2).startsWith("uid "));
        // The accepted login must carry an actual uid.
        assertEquals(false, result.get(2).equals("uid null"));
    }
}
