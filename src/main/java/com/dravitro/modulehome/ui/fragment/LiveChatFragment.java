/*
 * Builds the chat tab from the room params in its arguments, then listens on an event-bus key for
 * text to send. sendMessage sends the text to the room through IMUtils, appends a local copy to
 * the list and scrolls to it. It also forwards the same message to the room's danmu event. The
 * data load is lazy and runs only for a signed-in user, and the role and VIP fields of each sent
 * message come from what that load has filled.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.core.lib.common.data.live.ChatMsgBody;
import com.core.lib.common.im.IMUtils;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.ui.adapter.LiveChatAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.detail.vm.MatchLiveChatVM;

/**
 * The live room's chat tab: the room notice and the messages; what the room's input sends goes
 * out through the IM client and shows here and as danmu. For a signed-in user it loads the room's
 * chat support (identity, VIP, wealth, gifts and backpack) when the tab first opens.
 */
public class LiveChatFragment extends BaseFragment {

    public LiveRoomParams roomParams;
    public RecyclerView messageList;
    public LiveChatAdapter chatAdapter;
    public MatchLiveChatVM viewModel;

    /**
     * Params travel as a Serializable argument so that initVM can read them back when the fragment
     * is recreated.
     */
    public static LiveChatFragment newInstance(LiveRoomParams params) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamsUtil.KEY_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public void initVM() {
        roomParams = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        // Absent params become an empty object, so later getters do not hit a null reference.
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
        viewModel = getViewModel(MatchLiveChatVM.class);
    }

    @Override
    public void initView() {
        messageList = findView(R.id.rv_chat_messages);
        messageList.setLayoutManager(new LinearLayoutManager(mContext));
        chatAdapter = new LiveChatAdapter(mContext, roomParams.getAnchorUid(), roomParams.getAnchorAvatar());
        messageList.setAdapter(chatAdapter);
        ((TextView) findView(R.id.tv_chat_notice)).setText(roomParams.getNotice());
    }

    @Override
    public void bindEvent() {
        // Bound to this fragment's lifecycle, so text is sent only while the fragment observes.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::sendMessage);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initData() {
        // Signed-out users load nothing, so chatIdentityData and vipInfoData stay empty and sent
        // messages carry a null role and VIP level.
        if (LoginManager.isLogin()) {
            viewModel.loadChatIdentity(roomParams.getRoomId(), String.valueOf(LoginManager.getUid()));
            viewModel.loadVipConfig();
            viewModel.loadUserWealth();
            viewModel.loadGiftList();
            viewModel.loadPackList();
        }
    }

    public void sendMessage(String text) {
        IMUtils.getInstance().sendRoomMessage(roomParams.getRoomId(), text);
        ChatMsgBody msg = new ChatMsgBody();
        msg.setContent(text);
        // No user info gives an empty nickname rather than null.
        msg.setNickName(LoginManager.getUserInfo() == null ? "" : LoginManager.getUserInfo().getNickName());
        msg.setUserId(String.valueOf(LoginManager.getUid()));
        // The sender's role tag and VIP icon, as the room's answers gave them.
        msg.userRole = viewModel.chatIdentityData.getValue() == null ? null : viewModel.chatIdentityData.getValue() + "";
        msg.vipLevel = viewModel.vipInfoData.getValue() == null ? null : viewModel.vipInfoData.getValue().getLevel();
        chatAdapter.addData(msg);
        // Scrolls to the new last row, so 12 items scroll to position 11.
        messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
        // Keyed by the room's activityId, so only that room's danmu observers receive the message.
        LiveEventBus.get("event_danma" + roomParams.getActivityId(), ChatMsgBody.class).post(msg);
    }
}
