package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.core.lib.common.data.live.ChatMsgBody;
import com.core.lib.common.im.IMUtils;
import com.core.lib.common.manager.LoginManager;
import com.dravitro.lib_common.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The live room's chat tab: the room notice and the messages; what the room's input sends goes
 * out through the IM client and shows here and as danmu.
 */
public class LiveChatFragment extends BaseFragment {

    public LiveRoomParams roomParams;
    public LinearLayout messageList;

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
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {
        messageList = findView(R.id.ll_chat_messages);
        ((TextView) findView(R.id.tv_chat_notice)).setText(roomParams.getNotice());
    }

    @Override
    public void bindEvent() {
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::sendMessage);
    }

    public void sendMessage(String text) {
        IMUtils.getInstance().sendRoomMessage(roomParams.getRoomId(), text);
        ChatMsgBody msg = new ChatMsgBody();
        msg.setContent(text);
        msg.setNickName(LoginManager.getUserInfo() == null ? "" : LoginManager.getUserInfo().getNickName());
        TextView row = new TextView(mContext);
        row.setText(msg.getNickName() + ": " + text);
        messageList.addView(row);
        LiveEventBus.get("event_danma" + roomParams.getActivityId(), ChatMsgBody.class).post(msg);
    }
}
