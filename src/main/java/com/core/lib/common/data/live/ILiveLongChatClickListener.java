package com.core.lib.common.data.live;

/**
 * A long press on a chat message.
 */
public interface ILiveLongChatClickListener {

    void onLongChatClick(ChatMsgBody msg, int clickType, int position);
}
