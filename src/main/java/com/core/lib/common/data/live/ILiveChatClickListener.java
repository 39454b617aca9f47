package com.core.lib.common.data.live;

/**
 * A tap on part of a chat message: 0 the sender's name, 1 the VIP icon, 2 the error icon, 3 the
 * text, 4 a link.
 */
public interface ILiveChatClickListener {

    void onChatClick(ChatMsgBody msg, int clickType, int position);
}
