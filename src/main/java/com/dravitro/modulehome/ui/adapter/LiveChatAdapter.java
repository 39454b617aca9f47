/*
 * Renders a live-room chat list in which each message becomes one styled TextView. The text is a
 * spannable string of inline icons and coloured, clickable segments. convert sends system messages
 * (type -1) down a short tinted path. All other messages get a row background from
 * applyRowBackground, and then bindContent builds the text from appendPrefix, appendMessageText
 * and appendClickableAction. Images that are not yet cached are fetched through ChatImageLoader,
 * and the pending Disposable is kept in the TextView's tag. When a load finishes,
 * imageLoadListener calls bindContent again on the same view so that the now-cached drawables show
 * up. Taps report a click code to chatClickListener: 0 nickname, 1 VIP icon, 2 send-error icon, 3
 * message text, 4 underlined link.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.ChatMsgBody;
import com.core.lib.common.data.live.ILiveChatClickListener;
import com.core.lib.common.data.live.ILiveLongChatClickListener;
import com.core.lib.common.data.live.VipConfigUtils;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.manager.live.LongPressLinkMovementMethod;
import com.core.lib.common.widget.chat.ChatImageLoader;
import com.core.lib.common.widget.chat.TextTinter;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.StringParser;
import com.dravitro.modulehome.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室适配器
 */

public class LiveChatAdapter extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    /**
     * One character of this space is passed with each drawable to TextTinter.imageSpan, so every
     * inline icon sits over a single character of text.
     */
    public static String IDEOGRAPHIC_SPACE = "\u3000";
    /**
     * Separator placed after prefix icons, before suffix icons and at the end of the message text,
     * so icons never touch the words.
     */
    public static String SPACE = " ";
    /**
     * Opaque near-black ARGB colour for plain message text; resolveTextColor falls back to it when
     * no other colour applies.
     */
    public static int DEFAULT_TEXT_COLOR = 0xff111111;
    /** 聊天回调监听 */
    public ILiveChatClickListener chatClickListener;
    /** 长按聊天回调 */
    public ILiveLongChatClickListener longChatClickListener;
    /**
     * Used for resource lookups and for building the ChatImageLoader.
     */
    public Context context;
    /**
     * Shared scratch value that each convert call overwrites before binding, so it only describes
     * the row currently being bound.
     */
    public int itemPosition;
    public ChatImageLoader imageLoader;
    /**
     * Pixel size read once in the constructor. It is the VIP icon square, the broadcast icon
     * height and the base width of buildWideIcon.
     */
    public int levelIconSize;
    /**
     * Height of the host-image prefix icon and of wide badge icons.
     */
    public int bubbleIconHeight;
    /**
     * Edge of the square suffix and error icons, and the height of role tags, which are drawn
     * twice as wide.
     */
    public int badgeIconSize;
    public int broadcastIconWidth;
    /**
     * Never null after construction; the constructor swaps null for an empty string.
     */
    public String hostId;
    public String hostImageUrl;
    /**
     * Runs on the main thread after an async image load. It rebinds only the text, using the
     * position captured when the load started, so the cached drawables now appear. Background and
     * long-press wiring from convert are left as they were.
     */
    public ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo> imageLoadListener = new ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo>() {
        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo value) {
            if (value == null) {
                return;
            }
            TextView textView = value.textView;
            if (textView == null) {
                return;
            }
            ChatMsgBody data = value.item;
            if (data == null) {
                return;
            }

            bindContent(textView, data, value.position);
        }
    };

    /**
     * The host id and image URL decide which messages count as host messages and get the host
     * image prefix instead of VIP and badge icons.
     */
    public LiveChatAdapter(Context context, String hostId, String hostImageUrl) {
        // Starts with an empty backing list; rows are added later through the base adapter.
        super(R.layout.item_live_chat, new ArrayList<>());
        this.context = context;
        imageLoader = new ChatImageLoader(context);

        // Null values become empty strings so later equalsNonEmpty and TextUtils.isEmpty checks
        // just fail instead of meeting null.
        hostImageUrl = hostImageUrl == null ? "" : hostImageUrl;
        hostId = hostId == null ? "" : hostId;
        this.hostId = hostId;
        this.hostImageUrl = hostImageUrl;

        // getDimension returns pixels as a float, and the cast drops the fraction.
        levelIconSize = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_22);
        bubbleIconHeight = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_24);
        badgeIconSize = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_16);
        broadcastIconWidth = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_51);
    }

    /**
     * Changes margins only when the params are RecyclerView.LayoutParams, meaning the view is a
     * direct child of the list. Any other params type is left alone, and null params return at
     * once.
     */
    public final void setVerticalMargins(View view, int px) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams paddingParams = (RecyclerView.LayoutParams) layoutParams;
            paddingParams.topMargin = px;
            paddingParams.bottomMargin = px;
            // The params must be set again so the view asks for a new layout with the changed
            // margins.
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Wraps the whole target in one ClickableSpan. A tap sends data, the click code and the
     * position to chatClickListener, which is read at tap time, so a listener set after binding
     * still gets the event. A null or empty target yields an empty string with no span.
     */
    public final SpannableString createClickableSpan(String target, @ColorInt int textColor, final ChatMsgBody data, final int position, final int click) {
        SpannableString spannable = new SpannableString(DefaultV.emptyIfNull(target));
        if (spannable.length() > 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(data, click, position);
                    }
                }

                // Colour comes from this override rather than from a separate colour span. The
                // underline is turned off so the segment reads as ordinary text.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Message-body segment; taps report click code 3.
     */
    public final SpannableString createButtonSpan(String target, @ColorInt int textColor, final ChatMsgBody data, final int position) {
        return createClickableSpan(target, textColor, data, position, 3);
    }

    /**
     * Underlined link segment; taps report click code 4.
     */
    public final SpannableString createUnderlinedClickSpan(String target, @ColorInt int textColor, final ChatMsgBody data, final int position) {
        return createUnderlinedButtonSpan(target, textColor, data, position, 4);
    }

    /**
     * Same as createClickableSpan except that updateDrawState turns the underline on, which marks
     * link text.
     */
    public final SpannableString createUnderlinedButtonSpan(String target, @ColorInt int textColor, final ChatMsgBody data, final int position, final int click) {
        SpannableString spannable = new SpannableString(DefaultV.emptyIfNull(target));
        if (spannable.length() > 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (chatClickListener != null) {
                        chatClickListener.onChatClick(data, click, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Nickname or mention segment; taps report click code 0.
     */
    public final SpannableString createUserSpan(String target, @ColorInt int textColor, final ChatMsgBody data, final int position) {
        return createClickableSpan(target, textColor, data, position, 0);
    }

    @Override
    public void convert(BaseViewHolder helper, final ChatMsgBody item) {
        // getItemPosition finds the item in the data list. That index is what image loads and span
        // clicks report for this row.
        itemPosition = getItemPosition(item);
        ViewGroup contentContainer = helper.getView(R.id.container);

        // Images load before the text is set. A recycled view first cancels the stale load left
        // from its previous row, and that load could otherwise rebind it with the wrong message.
        final TextView contentView = helper.getView(R.id.userMsgContent);
        // 加载消息图片
        loadImages(contentView, item, itemPosition);

        // 链接
        contentView.setMovementMethod(LongPressLinkMovementMethod.getInstance());

        // 系统消息（不走统一绘制流程）
        if (item.getMsgType() == -1) {
            // Clears any long-press handler left on a recycled view by another message type,
            // because system messages have none.
            contentView.setOnLongClickListener(null);
            contentContainer.setBackgroundColor(0xfff8faff);
            // System text is tinted as a whole, with no icons, nickname or clickable spans.
            contentView.setText(TextTinter.tint(item.getContent(), 0xfff26161));
            contentContainer.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_33));
            setVerticalMargins(contentContainer, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_2));
            // The line count is only known after layout, so the padding check is posted. Wrapped
            // text gets 6dp top and 8dp bottom padding, and a single line gets none vertically.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getLineCount() > 1) {
                        contentView.setPadding(contentView.getPaddingLeft(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_6), contentView.getPaddingRight(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_8));
                    } else {
                        contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), 0);
                    }
                }
            });
            // The return skips the shared background, text and long-press steps below.
            return;
        }

        // 背景色
        applyRowBackground(contentContainer, item);

        // 信息内容
        bindContent(contentView, item, itemPosition);

        // Reports the position looked up at press time, not the one from binding, so the index
        // follows list changes made since the row was bound.
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longChatClickListener != null) {
                    longChatClickListener.onLongChatClick(item, 0, getItemPosition(item));
                    return true;
                }
                // Returning false when no listener is set lets the view's default long-press
                // handling go on.
                return false;
            }
        });
    }

    /**
     * Width is 1.5 times the height, so a 24dp bubble height gives a 36dp by 24dp icon. A null
     * drawable, such as a host image not yet cached, adds nothing.
     */
    public final SpannableStringBuilder buildPrefixIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, (int) (bubbleIconHeight * 1.5F), bubbleIconHeight);
            builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Adds the broadcast badge only for type 15; it is broadcastIconWidth wide and levelIconSize
     * high.
     */
    public final SpannableStringBuilder buildBroadcastIcon(int chatType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (chatType == 15) {
            Drawable icon = getContext().getResources().getDrawable(com.dravitro.lib_common.R.drawable.ic_chat_broadcast);
            if (icon != null) {
                icon.setBounds(0, 0, broadcastIconWidth, levelIconSize);
                builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Puts the space before the icon because suffix icons follow the text.
     */
    public final SpannableStringBuilder buildSuffixIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, badgeIconSize, badgeIconSize);
            builder.append(SPACE);
            builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
        }
        return builder;
    }

    /**
     * Maps role 2, 3 and 1 to their tag drawables; any other value, including -1, adds nothing.
     * Tags are twice as wide as high, so 16dp gives 32dp by 16dp.
     */
    public final SpannableStringBuilder buildRoleTagIcon(int user) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int iconId = -1;
        if (user == 2) {
            iconId = com.dravitro.lib_common.R.drawable.ic_tag_chaoguan;
        } else if (user == 3) {
            iconId = com.dravitro.lib_common.R.drawable.ic_tag_zhubo;
        } else if (user == 1) {
            iconId = com.dravitro.lib_common.R.drawable.ic_tag_fangguan;
        }
        if (iconId != -1) {
            Drawable icon = context.getResources().getDrawable(iconId);
            if (icon != null) {
                icon.setBounds(0, 0, (int) (badgeIconSize * 2.0F), badgeIconSize);
                builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }
        return builder;
    }

    /**
     * Lucky-pack icon, 20dp square, only for types 17 and 18.
     */
    public final SpannableStringBuilder buildLuckyPackIcon(int type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (type == 17 || type == 18) {
            Drawable icon = getContext().getResources().getDrawable(com.dravitro.lib_common.R.drawable.ic_lucky_pkg_new2);
            if (icon != null) {
                icon.setBounds(0, 0, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_20), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_20));
                builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
                builder.append(SPACE);
            }
        }

        return builder;
    }

    /**
     * Always loads the drawable; the builder stays empty only if it cannot be found.
     */
    public final SpannableStringBuilder buildErrorIcon() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable errorIcon = AppUtils.getDrawable(com.dravitro.moduleres.R.drawable.ic_chat_error);
        if (errorIcon != null) {
            errorIcon.setBounds(0, 0, badgeIconSize, badgeIconSize);
            builder.append(SPACE);
            builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, errorIcon));
        }
        return builder;
    }

    /**
     * Parses vipLevel and draws an icon only above zero. The ClickableSpan covers just the icon
     * character and reports click code 1. Its transparent paint colour leaves the icon looking the
     * same, and the space appended after the span is not clickable.
     */
    public final SpannableStringBuilder buildVipIcon(final ChatMsgBody data, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int vipLv = StringParser.toInt(data.getVipLevel());
        if (vipLv > 0) {
            Drawable levelIcon = AppUtils.getDrawable(VipConfigUtils.getVipIconRes(vipLv));
            if (levelIcon != null) {
                levelIcon.setBounds(0, 0, levelIconSize, levelIconSize);
                builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, levelIcon));
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(data, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(0x00000000);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(SPACE);
            }
        }

        return builder;
    }

    /**
     * Width is 2.25 times levelIconSize, with bubbleIconHeight as height. For example, 22dp
     * becomes 49.5dp, cut to whole pixels by the cast.
     */
    public final SpannableStringBuilder buildWideIcon(Drawable icon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (icon != null) {
            icon.setBounds(0, 0, (int) (levelIconSize * 2.25F), bubbleIconHeight);
            builder.append(TextTinter.imageSpan(IDEOGRAPHIC_SPACE, icon));
            builder.append(SPACE);
        }
        return builder;
    }

    /**
     * Level-up line: badge icon, fixed congratulation text, the nickname in blue, then the wealth
     * level with its unit in orange. There are no clickable spans, so taps on this row report
     * nothing.
     */
    public final SpannableStringBuilder buildLevelUpMessage(ChatMsgBody item, Drawable levelIcon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(buildWideIcon(levelIcon));
        builder.append("恭喜");
        builder.append(TextTinter.tint(item.getNickName(), 0xff5383ff));
        builder.append("财富等级晋升到");
        builder.append(TextTinter.tint(item.getWealthLevel() + "级", 0xfffe9100));
        return builder;
    }

    /**
     * A null, empty or either spelling of the default grey colour counts as unset, and then VIP or
     * badge messages get the orange highlight. For example, "#32343a" from a VIP sender gives
     * 0xfff54e11. Any other value is parsed, and if parsing throws, the default stays.
     */
    public final int resolveTextColor(ChatMsgBody data) {
        int contentColor = DEFAULT_TEXT_COLOR;
        String rawColor = data.getTextColor();
        if (TextUtils.isEmpty(rawColor) || "#32343a".equalsIgnoreCase(rawColor) || "#ff32343a".equalsIgnoreCase(rawColor)) {
            // 等级用户和带徽章图片的消息使用高亮色
            if (isVip(data) || hasBadgeImage(data)) {
                contentColor = 0xfff54e11;
            }
        } else {
            try {
                contentColor = Color.parseColor(rawColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentColor;
    }

    /**
     * Returns false when left is null or empty even if right is too, so an empty host id never
     * matches a message with an empty user id.
     */
    public final boolean equalsNonEmpty(String left, String right) {
        return !TextUtils.isEmpty(left) && left.equals(right);
    }

    /**
     * A level counts as VIP only if VipConfigUtils maps the parsed level to a non-zero icon
     * resource.
     */
    public final boolean isVip(ChatMsgBody data) {
        return data != null && !TextUtils.isEmpty(data.getVipLevel()) &&
                VipConfigUtils.getVipIconRes(StringParser.toInt(data.getVipLevel())) != 0;
    }

    public final boolean hasBadgeImage(ChatMsgBody data) {
        if (data == null) {
            return false;
        }
        return !TextUtils.isEmpty(data.getBadgeImage());
    }

    /**
     * Cancels any load whose Disposable was left in the tag, then clears the tag. It collects only
     * images missing from the cache: the host image for the host's own messages, any badge image,
     * and the icon of type 11 messages.
     */
    public final void loadImages(TextView contentView, ChatMsgBody item, int position) {
        Object tag = contentView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.cancelLoad((Disposable) tag);
        }
        contentView.setTag(null);

        List<ChatImageLoader.Image> list = new ArrayList<>();
        if (equalsNonEmpty(hostId, item.getUserId()) && !TextUtils.isEmpty(hostImageUrl)) {
            if (imageLoader.getDrawable(hostImageUrl) == null) {
                list.add(new ChatImageLoader.Image(hostImageUrl, 183, 108));
            }

        }
        if (!TextUtils.isEmpty(item.getBadgeImage())) {
            if (imageLoader.getDrawable(item.getBadgeImage()) == null) {
                list.add(new ChatImageLoader.Image(item.getBadgeImage(), 282, 108));
            }
        }
        if (item.getMsgType() == 11 && !TextUtils.isEmpty(item.getIconUrl())) {
            if (imageLoader.getDrawable(item.getIconUrl()) == null) {
                list.add(new ChatImageLoader.Image(item.getIconUrl(), 108, 108));
            }
        }

        // 有图片且没全部缓存则异步等待
        if (!list.isEmpty()) {
            ChatImageLoader.ItemInfo info = new ChatImageLoader.ItemInfo(contentView, item, position);
            // The Disposable goes into the tag so the next bind of this view can cancel it.
            contentView.setTag(imageLoader.load(list, info, imageLoadListener));
        }
    }

    /**
     * Always starts with the blue "nickname:" span and two spaces, then adds a body chosen by
     * message type.
     */
    public final void appendMessageText(SpannableStringBuilder builder, ChatMsgBody item, final int position) {
        builder.append(createUserSpan(item.getNickName() + ":", 0xff4171e3, item, position));
        builder.append("  ");

        // Type 1 text is orange for VIP or badge senders and default colour otherwise.
        if (1 == item.getMsgType()) {
            if (isVip(item) || hasBadgeImage(item)) {
                builder.append(createButtonSpan(item.getContent(), 0xfff54e11, item, position));
            } else {
                builder.append(createButtonSpan(item.getContent(), DEFAULT_TEXT_COLOR, item, position));
            }
        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {
            // Gift types 4, 8 and 9: a fixed phrase, then the gift name with its count in orange.
            // Content "Rose" with count 3 gives "Rose x3".
            builder.append(createButtonSpan("送给主播 ", DEFAULT_TEXT_COLOR, item, position));
            builder.append(createButtonSpan(item.getContent() + " x" + item.getGiftCount(), 0xfffe9100, item, position));
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {
            builder.append(createButtonSpan(item.getContent(), 0xffd8ad66, item, position));
        } else if (10 == item.getMsgType()) {
            builder.append(createButtonSpan("骑着 " + item.getMountName() + " 驾临", 0xff3cbccc, item, position));
        } else if (15 == item.getMsgType()) {
            builder.append(createButtonSpan(item.getContent(), 0xff3e2cbd, item, position));
        } else if (14 == item.getMsgType()) {
            // Type 14 shows the reward multiple in default colour and the reward amount in gold.
            builder.append(createButtonSpan("通过赠送返奖礼物，获得" + item.getRewardMultiple() + "倍返奖", DEFAULT_TEXT_COLOR, item, position));
            builder.append(createButtonSpan(item.getRewardAmount() + "球钻", 0xffd8ad66, item, position));
        } else if (11 == item.getMsgType()) {
            // Type 11 adds the icon from the cache. Before loading finishes the drawable is null
            // and nothing is added, and the rebind from imageLoadListener fills it in.
            builder.append(createButtonSpan(item.getContent(), DEFAULT_TEXT_COLOR, item, position));
            builder.append(buildSuffixIcon(imageLoader.getDrawable(item.getIconUrl())));
        } else if (item.getMsgType() == 0) {
            // A type 0 message with a non-empty replyUserId is drawn as a reply.
            if (item.getReplyUserId() != null && !item.getReplyUserId().isEmpty()) {
                int colorLike = Color.parseColor("#4171e3");
                int colorReply = Color.parseColor("#3aa02c");
                // When the logged-in user's nickname matches the sender's, the mention goes first
                // in blue. Every copy of "@nick" is then cut from the content. Content "@Bob hi"
                // with reply nickname "Bob" gives "@Bob" and " hi".
                if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getNickName().equals(item.getNickName())) {
                    String replyNick = "@" + item.getReplyNickName();
                    // &nbsp; entities in the content become plain spaces before display.
                    String showContent = item.getContent().replaceAll("&nbsp;", " ");
                    builder.append(createUserSpan(replyNick, colorLike, item, position));
                    String subString = showContent.replace(replyNick, "");
                    builder.append(createButtonSpan(subString, resolveTextColor(item), item, position));
                } else {
                    // Replies from other senders show the mention in green, a space, and the
                    // content with every copy of the mention removed.
                    String content = item.getContent();
                    String like = item.getReplyNickName();
                    String userName = item.getReplyUserId();
                    String replaceContent = "@" + like;
                    if (userName != null && !userName.isEmpty()) {
                        builder.append(createUserSpan("@" + like, colorReply, item, position));
                        builder.append(" ");
                        String subString = content.replace(replaceContent, "");
                        builder.append(createButtonSpan(subString, resolveTextColor(item), item, position));
                    } else {
                        builder.append(createButtonSpan(item.getContent(), resolveTextColor(item), item, position));
                    }

                }

            } else if ("1".equals(item.getLinkType())) {
                // Link type "1" is laid out as prefix, underlined link, then suffix. An empty link
                // text falls back to the content with two characters cut from each end, so
                // "[[abc]]" shows "abc".
                int textColor = resolveTextColor(item);
                builder.append(createButtonSpan(item.getLinkPrefix(), textColor, item, position));
                if (TextUtils.isEmpty(item.getLinkText()))
                    builder.append(createUnderlinedClickSpan(item.getContent().substring(2, item.getContent().length() - 2), 0xff4171E3, item, position));
                else
                    builder.append(createUnderlinedClickSpan(item.getLinkText(), 0xff4171E3, item, position));
                builder.append(createButtonSpan(item.getLinkSuffix(), textColor, item, position));
            } else {
                builder.append(createButtonSpan(item.getContent(), resolveTextColor(item), item, position));
            }
        } else {
            // Every type not matched above gets the same link handling, or else plain content in
            // the resolved colour.
            int textColor = resolveTextColor(item);
            if ("1".equals(item.getLinkType())) {
                builder.append(createButtonSpan(item.getLinkPrefix(), textColor, item, position));
                if (TextUtils.isEmpty(item.getLinkText()))
                    builder.append(createUnderlinedClickSpan(item.getContent().substring(2, item.getContent().length() - 2), 0xff4171E3, item, position));
                else
                    builder.append(createUnderlinedClickSpan(item.getLinkText(), 0xff4171E3, item, position));
                builder.append(createButtonSpan(item.getLinkSuffix(), textColor, item, position));
            } else {
                builder.append(createButtonSpan(item.getContent(), textColor, item, position));
            }
        }

        // Trailing space between the body and any error icon that appendClickableAction adds.
        builder.append(SPACE);
    }

    /**
     * Order is lucky pack, role tag, broadcast badge, then type-specific images. Host messages
     * always get role tag 3 and the host image. Other senders get their own role, the VIP icon and
     * the badge image.
     */
    public final void appendPrefix(SpannableStringBuilder builder, ChatMsgBody item, int position) {
        if (equalsNonEmpty(hostId, item.getUserId())) {
            builder.append(buildLuckyPackIcon(item.getMsgType())).append(buildRoleTagIcon(3)).append(buildBroadcastIcon(item.getMsgType())).append(buildPrefixIcon(imageLoader.getDrawable(hostImageUrl)));
        } else {
            builder.append(buildLuckyPackIcon(item.getMsgType())).append(buildRoleTagIcon(StringParser.toInt(item.getUserRole()))).append(buildBroadcastIcon(item.getMsgType())).append(buildVipIcon(item, position)).append(buildWideIcon(imageLoader.getDrawable(item.getBadgeImage())));
        }
    }

    /**
     * Only messages with sendStatus 2 get the error icon, and its span reports click code 2. The
     * length check adds the span only when an icon was actually appended.
     */
    public final void appendClickableAction(SpannableStringBuilder builder, final ChatMsgBody item, final int position) {
        if (item.getSendStatus() == 2) {
            int errorPoint = builder.length();
            builder.append(buildErrorIcon());
            // 有图标顺便加个特殊点击事件
            if (builder.length() > errorPoint) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (chatClickListener != null) {
                            chatClickListener.onChatClick(item, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The super call applies the default link styling first, and the lines
                        // below then override its colour and underline.
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(0x00000000);
                            ds.setUnderlineText(false);
                        }
                    }
                }, errorPoint, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public void setChatClickListener(ILiveChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * Checks run in order and the first match wins: level-up, broadcast, type 11's own colour, a
     * reply to the logged-in user's uid, then VIP or badge. A result of 0 is transparent, as is a
     * type 11 colour that fails to parse.
     */
    public final void applyRowBackground(ViewGroup target, ChatMsgBody data) {
        int color = 0;
        if (13 == data.getMsgType()) {
            color = 0xfff3f7ff;
        } else if (15 == data.getMsgType()) {
            color = 0xffe7e7ff;
        } else if (11 == data.getMsgType()) {
            String lkColor = data.getBgColor();
            if (!TextUtils.isEmpty(lkColor)) {
                try {
                    color = Color.parseColor(lkColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (LoginManager.getUserInfo() != null && ("" + LoginManager.getUserInfo().getUid()).equals(data.getReplyUserId())) {
            color = 0xffe9fadd;
        } else if (isVip(data) || hasBadgeImage(data)) {
            color = 0xfffff8f4;
        }
        target.setBackgroundColor(color);

        // 底色不一样 边距不一样
        if (color != 0) {
            target.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_33));
            setVerticalMargins(target, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_2));
        } else {
            target.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_28));
            setVerticalMargins(target, 0);
        }
    }

    /**
     * Called from convert and again from imageLoadListener after images load. Both callers need
     * the same composed text, and only cached drawables are used.
     */
    public final void bindContent(final TextView tv, ChatMsgBody data, final int position) {
        // 升级消息不走统一流程
        if (13 == data.getMsgType()) {
            // The badge drawable comes from the cache only; if it is still loading, buildWideIcon
            // gets null and the line shows without an icon until the rebind.
            Drawable levelIcon = imageLoader.getDrawable(data.getBadgeImage());

            tv.setText(buildLevelUpMessage(data, levelIcon));
        } else {
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            appendPrefix(builder, data, position);
            appendMessageText(builder, data, position);
            // The error icon is added last so it appears after the message body.
            appendClickableAction(builder, data, position);

            tv.setText(builder);
            // The line count is known only after layout, so padding is posted: 6dp top and 8dp
            // bottom when wrapped, zero for one line.
            tv.post(new Runnable() {
                @Override
                public void run() {
                    if (tv.getLineCount() > 1) {
                        tv.setPadding(tv.getPaddingLeft(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_6), tv.getPaddingRight(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_8));
                    } else {
                        tv.setPadding(tv.getPaddingLeft(), 0, tv.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    public void setLongChatClickListener(ILiveLongChatClickListener longChatClickListener) {
        this.longChatClickListener = longChatClickListener;
    }

}
