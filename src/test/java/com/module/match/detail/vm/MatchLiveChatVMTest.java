/*
 * Runs MatchLiveChatVM against a test server whose store is the STORE JSON, after the inherited
 * start is handed STORE and user(). Four loads are fired together, the test waits until each of
 * their LiveData values is set, and then it checks the gift count, the backpack pick, the chat
 * identity and the VIP name. A balance gift send follows. Its result is checked twice: once in the
 * signed-in user's cached balance and once in the server's stored wallet, so the two must agree
 * after the call.
 */
package com.module.match.detail.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.core.lib.common.data.live.GiftType;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.modulemine.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L13: the chat room's gifts, backpack, gift send, identity and VIP info come from the server. */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveChatVMTest extends ServerTest {

    /**
     * One user, 10001, with balance 12800, one backpack entry for gift 1 and a VIP level. Two
     * gifts, priced 10 and 1000. Room 7001 has anchor 5001 and a managers list that holds 10001,
     * which is what makes the identity check expect 1.
     */
    static final String STORE = "{\"users\":[{\"uid\":10001,\"token\":\"tk1\",\"nickName\":\"小张\","
            + "\"wallet\":{\"balance\":12800,\"integral\":300},\"packages\":[{\"giftId\":\"1\",\"giftName\":\"点赞\",\"count\":5}],"
            + "\"vip\":{\"level\":\"1\",\"name\":\"骑士\",\"expireTime\":\"2099-01-01 00:00:00\"}}],"
            + "\"gifts\":[{\"giftId\":\"1\",\"giftName\":\"点赞\",\"price\":10,\"type\":1},{\"giftId\":\"2\",\"giftName\":\"火箭\",\"price\":1000,\"type\":2}],"
            + "\"anchors\":[{\"anchorId\":\"5001\",\"userId\":\"5001\"}],"
            + "\"liveRooms\":[{\"roomId\":\"7001\",\"anchorId\":\"5001\",\"managers\":[\"10001\"]}]}";

    @Test
    public void L13_giftsBackpackSendIdentityAndVip() {
        start(STORE, user());
        MatchLiveChatVM vm = new MatchLiveChatVM(RuntimeEnvironment.getApplication());
        vm.packListData.observeForever(list -> { });

        vm.loadGiftList();
        vm.loadPackList();
        vm.loadChatIdentity("7001", "10001");
        vm.loadVipConfig();
        // The four loads are all started before this single await, so the checks below do not
        // depend on which load finishes first.
        await(() -> vm.giftListData.getValue() != null && vm.packListData.getValue() != null
                && vm.chatIdentityData.getValue() != null && vm.vipInfoData.getValue() != null);
        assertEquals(2, vm.giftListData.getValue().size());
        assertEquals("1", vm.findTargetPack(vm.packListData.getValue()).giftId);
        assertEquals(1, (int) vm.chatIdentityData.getValue());   // a manager of the room
        assertEquals("骑士", vm.vipInfoData.getValue().name);

        // a coin gift: the server takes 1000 from the wallet and the signed-in user shows the rest
        vm.sendGift(1000, "7001", "2", "5001", "1", GiftType.BALANCE);
        await(() -> vm.giftPointData.getValue() != null);
        assertTrue(vm.giftPointData.getValue().isSuccess());
        // The 12800 in STORE minus the 1000 taken by the send gives the 11800 expected here as a
        // cached string and below as the stored int.
        assertEquals("11800", LoginManager.getUserInfo().getBalance());
        // Reads the server's own store, so the debit is shown to be kept on the server side and
        // not only applied to the local user object.
        JsonObject wallet = server.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("wallet");
        assertEquals(11800, wallet.get("balance").getAsInt());
    }
}
