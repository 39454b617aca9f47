/*
 * Renders each live-room chat message as one row: a level icon, a send-status indicator, a rounded
 * bubble background and one spannable line of text. `convert` builds that line from prefix icon
 * spans, a clickable nickname span and a body chosen by message type. Name, body and VIP badge
 * taps go to the public listener fields, and long presses go to `longChatClickListener`. For other
 * users' rows, the prefix waits until their avatar-frame image is in `ChatImageLoader`. The load
 * result comes back as a row position through `imageLoadListener` and then `imageLoadCallback`, so
 * the caller can rebind that row.
 */
package com.module.match.detail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.api.Callback;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.data.live.ChatMsgBody;
import com.core.lib.common.data.live.ILiveChatClickListener;
import com.core.lib.common.data.live.ILiveLongChatClickListener;
import com.core.lib.common.data.live.VipConfigUtils;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.ShapeBuilder;
import com.core.lib.common.widget.chat.ChatImageLoader;
import com.core.lib.common.widget.chat.ControlClickSpanTextView;
import com.core.lib.common.widget.chat.TextTinter;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.Logan;
import com.core.lib.utils.StringParser;
import com.dravitro.lib_common.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each message is bound to the single layout registered in the constructor, under item type 0.
 */
public class LiveChatAdapter extends BaseMultiItemQuickAdapter<ChatMsgBody, BaseViewHolder> {
    /**
     * Signed ARGB int, used for fixed gift and reward wording and as the fallback in
     * `resolveTextColor`.
     */
    public int defaultTextColor = -15658735;

    // Listeners for click events
    public ILiveChatClickListener chatClickListener;

    /**
     * Receives the tapped message when the row's error icon is clicked; nothing happens while this
     * is null.
     */
    public OnRetryListener retryListener = null;

    /**
     * Called with click type 1 when the VIP level icon span is tapped.
     */
    public ILiveChatClickListener badgeClickListener = null;

    /**
     * Called with click type 0 and the row position on a long press of the message text.
     */
    public ILiveLongChatClickListener longChatClickListener = null;

    /**
     * Compared with each message's user id in `appendPrefix` to pick the own-message prefix; an
     * empty value never matches.
     */
    public String currentUserId;

    /**
     * Pixel sizes are read from application resources once per adapter. `cornerRadius` is also
     * reused as the role-tag height, and twice it as the role-tag width.
     */
    public int cornerRadius = (int) AppContext.getContext().getResources().getDimension(R.dimen.dp_16), badgeSize = (int) AppContext.getContext().getResources().getDimension(R.dimen.dp_22), // 等级图标
            iconHeight = (int) AppContext.getContext().getResources().getDimension(R.dimen.dp_24);

    /**
     * Width of the broadcast icon span; its height is `badgeSize`.
     */
    public int broadcastWidth = (int) AppContext.getContext().getResources().getDimension(R.dimen.dp_51);//广播尺寸
    public ChatImageLoader imageLoader;
    public Activity activity;
    public Callback<Integer> imageLoadCallback = null;
    /**
     * Bridges the image loader to `imageLoadCallback`, passing only the position stored in the
     * `ItemInfo` given to `load`.
     */
    public ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo> imageLoadListener = new ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo>() {
        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo itemInfo) {
            Logan.log("callback-->callback");
            if (null != imageLoadCallback) {
                imageLoadCallback.onCall(itemInfo.position);
            }
        }
    };

    // Constructor for LiveChatAdapter
    public LiveChatAdapter(LinkedList<ChatMsgBody> mDatas, Activity activity, String userId) {
        // The linked list becomes the adapter's data, so positions reported to listeners index
        // into it.
        super(mDatas);
        this.activity = activity;
        this.currentUserId = userId;
        // Caches avatar-frame drawables across binds; `appendPrefix` reads from it and triggers
        // loads.
        imageLoader = new ChatImageLoader(activity);
        addItemType(0, com.module.match.R.layout.live_item_chat);
    }

    // Retry listener interface for error handling
    public interface OnRetryListener {
        /**
         * Receives the exact message object bound to the row whose error icon was tapped.
         */
        void onRetry(ChatMsgBody msg);
    }

    /**
     * Binds in a fixed order: level icon, retry click, status views, bubble, then text. Nothing is
     * bound when the text view or model is null, which leaves recycled views showing old content.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, final ChatMsgBody model) {
        ViewGroup chatContainer = helper.getView(com.module.match.R.id.container);
        ControlClickSpanTextView chatTextView = helper.getView(com.module.match.R.id.tvContent);
        // Position within the adapter data; it is captured for every click and long-press callback
        // of this row.
        final int chatPosition = getItemPosition(model);
        ImageView imageView = helper.getView(com.module.match.R.id.ivLevel);
        if (chatTextView != null && model != null) {
            String content = model.getContent();
            //设置用户等级
            if (model.getUserLevel() != null && !model.getUserLevel().equals("")) {
                String levelStr = model.getUserLevel();
                switch (levelStr) {
                    case "1":
                        imageView.setImageResource(com.module.match.R.drawable.per_pt);
                        break;
                    case "2":
                        imageView.setImageResource(com.module.match.R.drawable.per_nf);
                        break;
                    default:
                        imageView.setImageResource(com.module.match.R.drawable.per_yh);
                        break;
                }
            } else {
                imageView.setImageResource(com.module.match.R.drawable.per_yh);
            }
            helper.getView(com.module.match.R.id.ivChatError).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != retryListener) retryListener.onRetry(model);
                }
            });

            // Status and bubble are set on every bind so a recycled holder does not keep the
            // previous message's state.
            updateSendStatus(model.getSendStatus(), helper);
            applyBubbleStyle(chatContainer, model);

            // Stays 0 when no user is logged in, so the sender-id comparison below then matches
            // only a user id of "0".
            Long uid = 0L;
            UserInfo userInfo = LoginManager.getUserInfo();
            if (null != userInfo) {
                uid = userInfo.getUid();
            }
            AppUtils.getColor(com.module.match.R.color.color_333333);
            final int nameColor;
            // A message without a sender gets the `color_4185ff` name color. Otherwise the
            // sender's user id is compared with the logged-in uid to choose `color_FC8E3E` for own
            // messages or `colorPrimary` for others.
            if (model.getSender() != null) {
                if (model.getUserId().equals(String.valueOf(uid))) {
                    nameColor = AppUtils.getColor(R.color.color_FC8E3E);
                } else {
                    nameColor = AppUtils.getColor(R.color.colorPrimary);
                }
            } else {
                nameColor = AppUtils.getColor(R.color.color_4185ff);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The prefix may add nothing at all while another user's avatar frame is still loading
            // (see `appendPrefix`).
            appendPrefix(builder, model, getItemPosition(model));
            builder.append(createNameSpan(model.getNickName() + ":  ", nameColor, model, chatPosition));
            //根据聊天消息类型分发
            switch (model.getMsgType()) {
                // Type 14: fixed wording with the reward multiple in the default color, then the
                // reward amount in a separate gold-toned span.
                case 14: {
                    String txt = "通过赠送返奖礼物，获得" + model.getRewardMultiple() + "倍返奖";
                    builder.append(createContentSpan(txt, defaultTextColor, model, chatPosition));
                    String fxTxt = model.getRewardAmount() + "球钻";
                    builder.append(createContentSpan(fxTxt, 0xffd8ad66, model, chatPosition));
                }
                break;

                case 0:
                    // Type 0 with a linked user is a reply. It is drawn as a colored "@name" span
                    // followed by the content with that mention cut out, so the name does not
                    // appear twice.
                    if (null != model.getLinkUserId() && !model.getLinkUserId().isEmpty()) {
                        //先检查是回复自己还是他人

                        int tagSelectColor = Color.parseColor("#4171e3");
                        int tagColor = Color.parseColor("#3aa02c");
                        //回复自己
                        if (null != LoginManager.getUserInfo() && TextUtils.equals(LoginManager.getUserInfo().getNickName(), model.getNickName())) {
                            String linkNamg = "@" + model.getLinkNickName();
                            // "&nbsp;" becomes a space before the mention is removed. replace
                            // strips every occurrence, not just the first.
                            String finalMsg = model.getContent().replace("&nbsp;", " ");

                            builder.append(createNameSpan(linkNamg, tagSelectColor, model, chatPosition));
                            // Only the exact "@" + `linkNickName` text is removed. For example,
                            // content "@Amy hi" with linked name Amy leaves " hi" after the name
                            // span.
                            builder.append(createContentSpan(finalMsg.replace(linkNamg, ""), resolveTextColor(model), model, chatPosition));

                        } else {
                            String msgContent = model.getContent();
                            String linkNamg = model.getLinkNickName();

                            String linkUserId = model.getLinkUserId();
                            if (null != linkUserId && !linkUserId.isEmpty()) {
                                //回复他人
                                builder.append(createNameSpan("@" + linkNamg, tagColor, model, chatPosition));
                                builder.append(" ");
                                builder.append(createContentSpan(msgContent.replace("@" + linkNamg, ""), resolveTextColor(model), model, chatPosition));
                            } else {
                                builder.append(createContentSpan(model.getContent(), resolveTextColor(model), model, chatPosition));
                            }

                        }
                    } else {
                        //普通文本消息
                        builder.append(createContentSpan(model.getContent(), resolveTextColor(model), model, chatPosition));
                    }
                    break;

                // Types 8 and 9 share a gift line. The content is treated as the gift name and
                // followed by " x" and the count, e.g. "Rose x3", in a fixed orange.
                case 8:
                case 9: {
                    String gt = "送给主播 ";
                    builder.append(createContentSpan(gt, defaultTextColor, model, chatPosition));
                    String nameStr = model.getContent() + " x" + model.getGiftCount();
                    builder.append(createContentSpan(nameStr, 0xfffe9100, model, chatPosition));
                }
                break;

                default:
                    builder.append(createContentSpan(content, resolveTextColor(model), model, chatPosition));
                    break;
            }

            // Ends the text with a character that belongs to no span.
            builder.append(" ");

            chatTextView.setText(builder);
            // Without a `LinkMovementMethod`, the `ClickableSpan` objects in the builder would not
            // receive taps.
            chatTextView.setMovementMethod(LinkMovementMethod.getInstance());
            chatTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longChatClickListener != null) {
                        // Long presses always report click type 0. `true` consumes the event even
                        // when no listener is set.
                        longChatClickListener.onLongChatClick(model, 0, chatPosition);
                        clearHighlight(LiveChatAdapter.this, chatTextView);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Uses a transparent highlight color so a tapped span does not stay tinted.
     */
    public final void setTransparentHighlight(final View v) {
        if (v instanceof TextView) {
            ((TextView) v).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Static entry point used from span and listener callbacks, which need the adapter instance
     * passed in.
     */
    public static void clearHighlight(LiveChatAdapter adapter, View view) {
        adapter.setTransparentHighlight(view);
    }

    public final Drawable createBubbleBackground(int color) {
        // All four corners use `cornerRadius`. A color of 0 gives a fully transparent shape, which
        // `applyBubbleStyle` treats as "no bubble".
        return new ShapeBuilder().setShapeType(0).setShapeCornersTopLeftRadius(cornerRadius).setShapeCornersBottomLeftRadius(cornerRadius).setShapeCornersTopRightRadius(cornerRadius).setShapeCornersBottomRightRadius(cornerRadius).setShapeSolidColor(color).toDrawable();
    }

    /**
     * Only rows whose params are `RecyclerView.LayoutParams` are changed; any other params leave
     * the view untouched. Top and bottom always get the same value.
     */
    public final void setVerticalMargin(View v, int margin) {
        ViewGroup.LayoutParams lParams = v.getLayoutParams();
        if (lParams != null && lParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams rlParams = (RecyclerView.LayoutParams) lParams;
            rlParams.topMargin = rlParams.bottomMargin = margin;
            v.setLayoutParams(lParams);
        }
    }

    /**
     * Types 17 and 18 get a `dp_20` square icon followed by a space; any other type returns an
     * empty builder.
     */
    public final SpannableStringBuilder luckyPkgSpan(int type) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        int iconRes = -1;
        //利用按类型显示的图标
        iconRes = switch (type) {
            // The default arm returns the existing -1, so "no icon" stays the sentinel that the
            // check below relies on.
            case 17, 18 -> R.drawable.ic_lucky_pkg_new2;
            default -> iconRes;
        };
        if (iconRes != -1) {
            Drawable d = getContext().getResources().getDrawable(iconRes);
            if (d != null) {
                d.setBounds(0, 0, (int) AppUtils.getDimension(R.dimen.dp_20), (int) AppUtils.getDimension(R.dimen.dp_20));
                s.append(TextTinter.imageSpan("　", d)).append(" ");
            }
        }
        return s;
    }

    // 角色标签绘制
    public final SpannableStringBuilder roleTagSpan(int status) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        int iconRes = -1;
        if (status == 2) iconRes = R.drawable.ic_tag_chaoguan;
        else if (status == 3) iconRes = R.drawable.ic_tag_zhubo;
        else if (status == 1) iconRes = R.drawable.ic_tag_fangguan;

        if (iconRes != -1) {
            Drawable d = activity.getResources().getDrawable(iconRes);
            if (d != null) {
                d.setBounds(0, 0, (int) (cornerRadius * 2f), cornerRadius);
                s.append(TextTinter.imageSpan("　", d)).append(" ");
            }
        }
        return s;
    }

    /**
     * Only message type 15 gets the icon, sized `broadcastWidth` by `badgeSize`.
     */
    public final SpannableStringBuilder broadcastIconSpan(int msgType) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        if (msgType != 15) return s;
        Drawable d = activity.getResources().getDrawable(R.drawable.ic_chat_broadcast);
        if (d != null) {
            d.setBounds(0, 0, broadcastWidth, badgeSize);
            s.append(TextTinter.imageSpan("　", d)).append(" ");
        }
        return s;
    }

    /**
     * A null drawable adds nothing. Otherwise the width is `badgeSize` × 2.25 truncated, so a
     * `badgeSize` of 20 px gives 45 px, with height `iconHeight`.
     */
    public final SpannableStringBuilder badgeDrawableSpan(Drawable dr) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        if (dr == null) return s;
        dr.setBounds(0, 0, (int) (badgeSize * 2.25f), iconHeight);
        s.append(TextTinter.imageSpan("　", dr)).append(" ");
        return s;
    }

    /**
     * Non-numeric or non-positive VIP levels (per `StringParser.toInt`) add no badge.
     */
    public final SpannableStringBuilder vipLevelSpan(ChatMsgBody model, int pos) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        int lv = StringParser.toInt(model.getVipLevel());
        if (lv <= 0) return s;

        // 全站统一资源入口：使用 VipConfigUtils
        Drawable d = AppUtils.getDrawable(VipConfigUtils.getVipIconRes(lv));

        if (d != null) {
            d.setBounds(0, 0, badgeSize, badgeSize);
            s.append(TextTinter.imageSpan("　", d));

            // The clickable span covers only the icon placeholder, not the trailing space appended
            // afterward.
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    if (badgeClickListener != null)
                        badgeClickListener.onChatClick(model, 1, pos);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (ds != null) {
                        // Transparent paint color and no underline keep the tap target from
                        // visibly restyling the icon.
                        ds.setColor(Color.TRANSPARENT);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.append(" ");
        }
        return s;
    }

    /**
     * Returns false when `my` is empty or null, even if `otherId` is also empty.
     */
    public final boolean isSameUser(String my, String otherId) {
        return !TextUtils.isEmpty(my) && my.equals(otherId);
    }

    public final Boolean isVipUser(ChatMsgBody model) {
        if (model == null || TextUtils.isEmpty(model.getVipLevel())) return false;
        // Counts as VIP only when the parsed level maps to a non-zero icon resource in
        // `VipConfigUtils`.
        return VipConfigUtils.getVipIconRes(StringParser.toInt(model.getVipLevel())) != 0;
    }

    public final Boolean hasAvatarFrame(ChatMsgBody model) {
        if (model == null) return false;
        return !TextUtils.isEmpty(model.getAvatarFrameUrl());
    }

    /**
     * Own messages get lucky-package, a fixed role tag 3 and broadcast spans, without VIP or frame
     * badges. Others get the full prefix, including the VIP badge and the avatar-frame badge.
     */
    public final void appendPrefix(SpannableStringBuilder b, ChatMsgBody model, int pos) {
        if (isSameUser(currentUserId, model.getUserId())) {
            b.append(luckyPkgSpan(model.getMsgType())).append(roleTagSpan(3)).append(broadcastIconSpan(model.getMsgType()));
        } else {
            List<ChatImageLoader.Image> list = new ArrayList<>();
            list.add(new ChatImageLoader.Image(model.getAvatarFrameUrl(), 282, 108));
            Drawable loaded = imageLoader.getDrawable(model.getAvatarFrameUrl());
            // When the frame URL is set but not yet cached, a load is started and no prefix is
            // appended for this bind. The prefix appears once the callback's position leads to a
            // rebind. An empty URL goes straight to the else branch, where
            // `badgeDrawableSpan(null)` adds nothing.
            if (loaded == null && !TextUtils.isEmpty(model.getAvatarFrameUrl())) imageLoader.load(list, new ChatImageLoader.ItemInfo(pos), imageLoadListener);
            else b.append(luckyPkgSpan(model.getMsgType())).append(roleTagSpan(StringParser.toInt(model.getRoleType()))).append(broadcastIconSpan(model.getMsgType())).append(vipLevelSpan(model, pos)).append(badgeDrawableSpan(loaded));
        }
    }

    /**
     * Priority: type 10 fixed color; then a parseable custom text color; then VIP or frame orange;
     * otherwise `defaultTextColor`.
     */
    public final int resolveTextColor(ChatMsgBody model) {
        int c = defaultTextColor;

        String s = model.getTextColor();
        if (10 == model.getMsgType()) return 0xff3cbccc;
        // The two spellings "#32343a" and "#ff32343a" are treated like an empty value, so they
        // fall through to the VIP check. The else binds to this if, not to the try. An unparseable
        // color only leaves `c` at the default and skips the VIP check.
        if (!TextUtils.isEmpty(s) && !"#32343a".equalsIgnoreCase(s) && !"#ff32343a".equalsIgnoreCase(s))  try {
            c = Color.parseColor(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        else if (isVipUser(model) || hasAvatarFrame(model)) c = 0xfff54e11;

        return c;
    }

    /**
     * Bubble color is chosen by type 13, type 15, type 11's own `bgColor`, VIP or frame, then
     * being the reply target; the first match wins. A type 11 message with an empty or unparseable
     * color gets no bubble.
     */
    public final void applyBubbleStyle(ViewGroup container, ChatMsgBody model) {
        int bg = 0;
        if (13 == model.getMsgType()) bg = 0xfff3f7ff;
        else if (15 == model.getMsgType()) bg = 0xffe7e7ff;
        else if (11 == model.getMsgType()) {
            String c = model.getBgColor();
            if (!TextUtils.isEmpty(c)) {
                try {
                    bg = Color.parseColor(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isVipUser(model) || hasAvatarFrame(model)) bg = 0xfffff8f4;
        else if (null != LoginManager.getUserInfo() && TextUtils.equals(LoginManager.getUserInfo().getNickName(), model.getLinkNickName()))
            bg = 0xffe9fadd;

        container.setBackgroundDrawable(createBubbleBackground(bg));
        // Any non-zero bubble color gets a taller `dp_33` minimum height and `dp_2` vertical
        // margins. Transparent rows use `dp_28` with zero margin so they pack tightly.
        if (bg != 0) {
            container.setMinimumHeight((int) AppUtils.getDimension(R.dimen.dp_33));
            setVerticalMargin(container, (int) AppUtils.getDimension(R.dimen.dp_2));
        } else {
            container.setMinimumHeight((int) AppUtils.getDimension(R.dimen.dp_28));
            setVerticalMargin(container, 0);
        }
    }

    /**
     * Receives name clicks (type 0) and content clicks (type 3) from every span made by
     * `createClickableSpan`.
     */
    public void setChatClickListener(ILiveChatClickListener l) {
        this.chatClickListener = l;
    }

    /**
     * A zero-length result after `DefaultV.orEmpty` is returned with no span, so empty text cannot
     * produce a click target.
     */
    public SpannableString createClickableSpan(String content, final int color, final ChatMsgBody model, final int position, final int clickType) {
        content = DefaultV.orEmpty(content);
        SpannableString ss = new SpannableString(content);
        if (ss.length() <= 0) return ss;

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                if (chatClickListener != null)
                    chatClickListener.onChatClick(model, clickType, position);
                // Clears the highlight after dispatch so the pressed span does not stay colored.
                clearHighlight(LiveChatAdapter.this, v);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (ds != null) {
                    // The span's own color overrides the text view color, which is how name and
                    // body colors are applied.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Message-body spans always report click type 3.
     */
    public SpannableString createContentSpan(String t, int c, ChatMsgBody m, int p) {
        return createClickableSpan(t, c, m, p, 3);
    }

    public void setMsgOnRetryListener(OnRetryListener l) {
        this.retryListener = l;
    }

    /**
     * Nickname and mention spans always report click type 0.
     */
    public SpannableString createNameSpan(String n, int c, ChatMsgBody m, int p) {
        return createClickableSpan(n, c, m, p, 0);
    }

    public final void updateSendStatus(int status, BaseViewHolder h) {
        RelativeLayout rlStatus = h.getView(com.module.match.R.id.rlStatus);
        ImageView ivErr = h.getView(com.module.match.R.id.ivChatError);
        ProgressBar pb = h.getView(com.module.match.R.id.ivLoading);
        // 1 hides all status views, 0 shows the spinner and 2 shows the error icon. Any other
        // value changes nothing, so a recycled row keeps its previous indicator.
        switch (status) {
            case 1 -> {
                rlStatus.setVisibility(View.GONE);
                ivErr.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
            }
            case 0 -> {
                rlStatus.setVisibility(View.VISIBLE);
                ivErr.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
            }
            case 2 -> {
                rlStatus.setVisibility(View.VISIBLE);
                ivErr.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
            }
        }
    }
}
