/*
 * Renders chat messages of a live room as one styled line of text per row in a RecyclerView. Each
 * bind goes through convert. It first starts background loads for any avatar, frame or trailing
 * images not yet in the ChatImageLoader cache, then sets the row background and builds the text.
 * The text is a SpannableStringBuilder of prefix icons, then nickname and content, then an
 * optional error icon. When the queued images arrive, imageLoadListener rebuilds the same row's
 * text, so the drawables now come from the cache. Taps on spans and long presses are passed to the
 * two listener fields with the item, an integer code and the adapter position.
 */
package com.module.match.detail.adapter;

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
import com.module.match.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use R.layout.item_live_chat; the item list starts empty and is filled through the base
 * adapter's data methods.
 */
public class LiveChatAdapterMatch extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {

    public Context context;
    public String anchorAvatarUrl;
    public String currentAnchorId;
    /**
     * Each image span is attached to one of these characters, so an icon takes up one character of
     * text.
     */
    public static String ideographicSpace = "　"; //占位符
    /**
     * Appended between an icon and the following text; it sits outside any clickable range set on
     * the icon.
     */
    public static String space = " ";
    /**
     * Fallback text color, also used when a custom nickname color cannot be parsed.
     */
    public static int defaultNameColor = 0xff111111;

    public ILiveLongChatClickListener longClickListener;
    public ILiveChatClickListener clickListener;
    /**
     * Holds the drawable cache read by loadImages, appendPrefix, appendContent and setMessageText;
     * a cache miss yields null, and the span builders turn null into an empty span.
     */
    public ChatImageLoader imageLoader;
    /**
     * VIP 图标大小
     */
    public int vipIconSize;

    /**
     * 主播图标、宽图标高度
     */
    public int badgeSize;
    /**
     * 身份标记、后置图标高度
     */
    public int tagIconSize;

    /**
     * 播报icon宽度
     */
    public int broadcastIconWidth;

    /**
     * Runs on the main thread after loadImages' request finishes and rebuilds the text of the
     * TextView, item and position that were captured when the load was queued. This is how icons
     * that were missing on the first bind appear.
     */
    public ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo> imageLoadListener = new ChatImageLoader.OnRxMainListener<ChatImageLoader.ItemInfo>() {
        @Override
        public void onMainThread(@NonNull ChatImageLoader.ItemInfo data) {
            if (data != null && data.textView != null && data.item != null) {
                setMessageText(data.textView, data.item, data.position);
            }
        }
    };

    /**
     * A null roomId or anchorAvatarUrl is stored as an empty string. isSameUser rejects an empty
     * id, so with no room id no row is treated as the anchor's.
     */
    public LiveChatAdapterMatch(Context context, String roomId, String anchorAvatarUrl) {
        super(R.layout.item_live_chat, new ArrayList<>());
        this.context = context;
        this.imageLoader = new ChatImageLoader(context);
        if (anchorAvatarUrl == null) {
            anchorAvatarUrl = "";
        }
        if (roomId == null) {
            roomId = "";
        }
        this.currentAnchorId = roomId;
        this.anchorAvatarUrl = anchorAvatarUrl;
        // Icon sizes are read once as pixel values; the casts truncate fractional pixels.
        this.vipIconSize = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_22);
        this.badgeSize = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_24);
        this.tagIconSize = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_16);
        this.broadcastIconWidth = (int) context.getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_51);
    }

    /**
     * Same as createClickSpan but underlined, and the click code is fixed at 4.
     */
    public final SpannableString createUnderlineSpan(String text, final int color, final ChatMsgBody data, final int position) {
        return createUnderlineClickSpan(text, color, data, position, 4);
    }

    public final SpannableString createUnderlineClickSpan(String text, final int color, final ChatMsgBody data, final int position, final int type) {
        // If the wrapped text has zero length, no span is attached and an empty SpannableString
        // comes back.
        SpannableString spanableInfo = new SpannableString(DefaultV.orEmpty(text));
        if (spanableInfo.length() > 0) {
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        // Calls clickListener.a with the captured item, the code given by the
                        // caller and the position recorded at bind time.
                        clickListener.a(data, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanableInfo;
    }

    /**
     * Plain-colored, non-underlined click span that reports code 0.
     */
    public final SpannableString createPlainSpan(String text, final int color, final ChatMsgBody data, final int position) {
        return createClickSpan(text, color, data, position, 0);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMsgBody item) {
        final ChatMsgBody data = item;
        // The position is captured once per bind and closed over by every span and listener built
        // below.
        final int position = getItemPosition(item);
        final ViewGroup container = (ViewGroup) helper.getView(R.id.container);
        final TextView messageView = (TextView) helper.getView(R.id.userMsgContent);
        // Runs before either branch so that a recycled TextView has its previous image load
        // cancelled even for x() == -1 rows.
        loadImages(messageView, data, position);
        // Set on every bind so the ClickableSpans in the text can react to touches.
        messageView.setMovementMethod(LongPressLinkMovementMethod.getInstance());
        // When x() is -1, the row shows only g() tinted in one color, on a fixed background with
        // no icons and no long press. It returns early and skips setItemBackground and
        // setMessageText.
        if (data.x() == -1) {
            // Clears any long-click listener left on a recycled view by an earlier bind.
            messageView.setOnLongClickListener(null);
            container.setBackgroundColor(0xfff8faff);
            messageView.setText(TextTinter.tint(data.g(), 0xfff26161));
            container.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_33));
            setVerticalMargin(container, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_2));
            // The line count is only known after layout, so the padding choice is posted to run
            // after the text has been measured.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 1) {
                        messageView.setPadding(messageView.getPaddingLeft(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_6), messageView.getPaddingRight(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_8));
                    } else {
                        messageView.setPadding(messageView.getPaddingLeft(), 0, messageView.getPaddingRight(), 0);
                    }
                }
            });
            return;
        }
        setItemBackground(container, data);
        setMessageText(messageView, data, position);
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.a(data, 0, position);
                    // Returning true consumes the long press. With no listener it returns false
                    // and lets the event go on.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * icon对象文字化
     */
    public final SpannableStringBuilder createIconSpan(Drawable drawable) {
        // Fixed-aspect anchor avatar icon: width is 1.5 × badgeSize and height is badgeSize (for
        // example, 48 px gives 72 × 48). A null drawable gives an empty builder.
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (badgeSize * 1.5f), badgeSize);
            span.append(TextTinter.imageSpan(ideographicSpace, drawable));
            span.append(space);
        }
        return span;
    }

    /**
     * 播报图标
     */
    public final SpannableStringBuilder createBroadcastSpan(int type) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Only x() == 15 gets this icon; any other value returns an empty builder.
        if (type == 15) {
            Drawable drawable = getContext().getResources().getDrawable(com.dravitro.lib_common.R.drawable.ic_chat_broadcast);
            if (drawable != null) {
                // Uses broadcastIconWidth by vipIconSize, so this icon is wider than it is tall.
                drawable.setBounds(0, 0, broadcastIconWidth, vipIconSize);
                span.append(TextTinter.imageSpan(ideographicSpace, drawable));
                span.append(space);
            }
        }
        return span;
    }

    /**
     * 后置图标
     */
    public final SpannableStringBuilder createTrailingIconSpan(Drawable drawable) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (null != drawable) {
            // The space comes before the icon because this span follows the message text.
            drawable.setBounds(0, 0, tagIconSize, tagIconSize);
            span.append(space);
            span.append(TextTinter.imageSpan(ideographicSpace, drawable));
        }
        return span;
    }

    /**
     * 按用户身份添加前置标记
     */
    public final SpannableStringBuilder createRoleIconSpan(int role) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // -1 marks "no icon". Roles other than 1, 2 and 3 append nothing.
        int id = -1;
        if (role == 2) { //超管
            id = com.dravitro.lib_common.R.drawable.ic_tag_chaoguan;
        } else if (role == 3) { //主播
            id = com.dravitro.lib_common.R.drawable.ic_tag_zhubo;
        } else if (role == 1) { //房管
            id = com.dravitro.lib_common.R.drawable.ic_tag_fangguan;
        }
        if (id != -1) {
            Drawable drawable = context.getResources().getDrawable(id);
            if (drawable != null) {
                // Twice as wide as tall; for example, a tagIconSize of 48 px gives 96 × 48.
                drawable.setBounds(0, 0, (int) (tagIconSize * 2f), tagIconSize);
                span.append(TextTinter.imageSpan(ideographicSpace, drawable));
                span.append(space);
            }
        }
        return span;
    }

    public final SpannableStringBuilder createLuckyIconSpan(int type) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // x() values 17 and 18 share one icon at a fixed 20dp square.
        if (type == 17 || type == 18) {
            Drawable drawable = getContext().getResources().getDrawable(com.dravitro.lib_common.R.drawable.ic_lucky_pkg_new2);
            if (drawable != null) {
                drawable.setBounds(0, 0, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_20), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_20));
                span.append(TextTinter.imageSpan(ideographicSpace, drawable));
                span.append(space);
            }
        }
        return span;
    }

    public final SpannableStringBuilder createErrorIconSpan() {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // The drawable is looked up through AppUtils, not the adapter context, and is sized as a
        // tagIconSize square.
        Drawable drawable = AppUtils.getDrawable(com.dravitro.lib_common.R.drawable.ic_chat_error);
        if (drawable != null) {
            drawable.setBounds(0, 0, tagIconSize, tagIconSize);
            span.append(space);
            span.append(TextTinter.imageSpan(ideographicSpace, drawable));
        }
        return span;
    }

    public final SpannableStringBuilder createVipIconSpan(final ChatMsgBody data, final int position) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // A B() value that parses to zero or below appends nothing. The parsed level picks the
        // drawable through VipConfigUtils.d.
        int vipLv = StringParser.toInt(data.B());
        if (vipLv > 0) {
            Drawable drawable = AppUtils.getDrawable(VipConfigUtils.d(vipLv));
            if (drawable != null) {
                drawable.setBounds(0, 0, vipIconSize, vipIconSize);
                span.append(TextTinter.imageSpan(ideographicSpace, drawable));
                // The click range covers only the image character; the trailing space is appended
                // afterwards so it stays outside the span. Transparent paint keeps the placeholder
                // character from showing through.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.a(data, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(space);
            }
        }
        return span;
    }

    /**
     * 宽图icon span
     */
    public final SpannableStringBuilder createWideIconSpan(Drawable drawable) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (drawable != null) {
            // Width is 2.25 × vipIconSize and height is badgeSize. For example, a vipIconSize of
            // 66 px gives a width of 148 px (148.5 truncated).
            drawable.setBounds(0, 0, (int) (vipIconSize * 2.25f), badgeSize);
            span.append(TextTinter.imageSpan(ideographicSpace, drawable));
            span.append(space);
        }
        return span;
    }

    /**
     * Builds the text used when x() == 13: the icon, then a fixed congratulation phrase, then A()
     * tinted, then T() followed by the level suffix. These pieces have no click spans.
     */
    public final SpannableStringBuilder buildLevelUpText(ChatMsgBody data, Drawable drawable) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(createWideIconSpan(drawable));
        span.append("恭喜");
        span.append(TextTinter.tint(data.A(), 0xff5383ff));
        span.append("财富等级晋升到");
        span.append(TextTinter.tint(data.T() + "级", 0xfffe9100));
        return span;
    }

    public final int getNameColor(ChatMsgBody data) {
        int nameColor = defaultNameColor;
        String nickColor = data.h();
        // Two spellings of the same gray are treated as "no custom color". Those values, like
        // empty ones, fall through to the VIP or frame check. For example, "#ff0000" gives red,
        // while "#32343a" gives the highlight color for a VIP or frame user and the default
        // otherwise.
        if (!TextUtils.isEmpty(nickColor) && !"#32343a".equalsIgnoreCase(nickColor) && !"#ff32343a".equalsIgnoreCase(nickColor)) {
            try {
                nameColor = Color.parseColor(nickColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isVip(data) || hasFrame(data)) { //vip & 有边框特效
            nameColor = 0xfff54e11;
        }
        return nameColor;
    }

    public final boolean isSameUser(String targetId, String currentId) {
        // Null or empty targetId is never a match, whatever currentId holds.
        return !TextUtils.isEmpty(targetId) && targetId.equals(currentId);
    }

    public final boolean isVip(ChatMsgBody data) {
        // True only when B() is non-empty and VipConfigUtils.d returns nonzero for its parsed
        // value. This is stricter than createVipIconSpan, which only needs a positive parsed
        // level.
        return data != null && !TextUtils.isEmpty(data.B()) && VipConfigUtils.d(StringParser.toInt(data.B())) != 0;
    }

    public final boolean hasFrame(ChatMsgBody data) {
        if (data == null) {
            return false;
        }
        return !TextUtils.isEmpty(data.S());
    }

    public final void loadImages(TextView textView, ChatMsgBody data, int position) {
        // The view's tag holds the Disposable of the last load started for this view. Cancelling
        // it keeps a late result for a previous item from repainting a recycled row.
        Object tag = textView.getTag();
        if (tag != null && tag instanceof Disposable) {
            imageLoader.cancelLoad((Disposable) tag);
        }
        textView.setTag(null);
        // Only images missing from the cache are queued. Cached ones are drawn straight away by
        // the span builders.
        List<ChatImageLoader.Image> imageList = new ArrayList<>();
        //主播图片
        if (isSameUser(currentAnchorId, data.Q()) && !TextUtils.isEmpty(anchorAvatarUrl) && imageLoader.getDrawable(anchorAvatarUrl) == null) {
            imageList.add(new ChatImageLoader.Image(anchorAvatarUrl, 183, 108));
        }
        //头像框
        if (!TextUtils.isEmpty(data.S()) && imageLoader.getDrawable(data.S()) == null) {
            imageList.add(new ChatImageLoader.Image(data.S(), 282, 108));
        }
        //后置icon
        if (data.x() == 11 && !TextUtils.isEmpty(data.f()) && imageLoader.getDrawable(data.f()) == null) {
            imageList.add(new ChatImageLoader.Image(data.f(), 108, 108));
        }
        // A load starts only if something is missing. Otherwise the tag stays null and no callback
        // follows.
        if (!imageList.isEmpty()) {
            ChatImageLoader.ItemInfo info = new ChatImageLoader.ItemInfo(textView, data, position);
            tag = imageLoader.load(imageList, info, imageLoadListener);
            textView.setTag(tag);
        }
    }

    public final void appendContent(SpannableStringBuilder span, final ChatMsgBody data, final int position) {
        //昵称
        span.append(createPlainSpan(data.A() + ":", 0xff4171e3, data, position));
        span.append("  ");
        //正文内容
        if (1 == data.x()) {
            if (isVip(data) || hasFrame(data)) {
                span.append(createNamedSpan(data.g(), 0xfff54e11, data, position));
            } else {
                span.append(createNamedSpan(data.g(), defaultNameColor, data, position));
            }
        } else if (4 == data.x() || 9 == data.x() || 8 == data.x()) {
            //直播礼物
            span.append(createNamedSpan("送给主播 ", defaultNameColor, data, position));
            span.append(createNamedSpan(data.g() + " x" + data.j(), 0xfffe9100, data, position));
        } else if (10 == data.x()) {
            //座驾
            span.append(createNamedSpan("骑着 " + data.v() + " 驾临", 0xff3cbccc, data, position));
        } else if (15 == data.x()) {
            span.append(createNamedSpan(data.g(), 0xff3e2cbd, data, position));
        } else if (14 == data.x()) {
            //通过赠送返奖礼物，获得N倍返奖
            span.append(createNamedSpan("通过赠送返奖礼物，获得" + data.z() + "倍返奖", defaultNameColor, data, position));
            span.append(createNamedSpan(data.F() + "球钻", 0xffd8ad66, data, position));
        } else if (17 == data.x() || 18 == data.x()) {
            span.append(createNamedSpan(data.g(), 0xffd8ad66, data, position));
        } else if (11 == data.x()) {
            span.append(createNamedSpan(data.g(), defaultNameColor, data, position));
            span.append(createTrailingIconSpan(imageLoader.getDrawable(data.f())));
        } else if (data.x() == 0) {
            // @回复消息
            if (data.u() != null && !data.u().isEmpty()) {
                int myColor = Color.parseColor("#4171e3");
                int otherColor = Color.parseColor("#3aa02c");
                // The @t() prefix is drawn in a separate color and removed from the body so it is
                // not shown twice. For example, t() = "Ann" and g() = "@Ann hi" give a colored
                // "@Ann" followed by " hi".
                if (LoginManager.getUserInfo() != null && LoginManager.getUserInfo().H().equals(data.A())) {
                    String prefix = "@" + data.t();
                    // replaceAll takes a regex, but "&nbsp;" holds no metacharacters, so it
                    // matches literally.
                    String msg = data.g().replaceAll("&nbsp;", " ");// 替换&nbsp为空格
                    span.append(createPlainSpan(prefix, myColor, data, position));
                    span.append(createNamedSpan(msg.replace(prefix, ""), getNameColor(data), data, position));
                } else {
                    String msg = data.g();
                    String prefix = data.t();
                    String target = data.u();
                    if (target != null && !target.isEmpty()) {
                        span.append(createPlainSpan("@" + prefix, otherColor, data, position));
                        span.append(" ");
                        span.append(createNamedSpan(msg.replace("@" + prefix, ""), getNameColor(data), data, position));
                    } else {
                        span.append(createNamedSpan(data.g(), getNameColor(data), data, position));
                    }
                }
            } else {
                span.append(createNamedSpan(data.g(), getNameColor(data), data, position));
            }
        } else {
            final int nameColor = getNameColor(data);
            // When q() is "1", the body is C(), then an underlined middle, then N(). With s()
            // empty, the middle is g() minus two characters at each end; for example, "[[link]]"
            // becomes "link".
            if ("1".equals(data.q())) {
                span.append(createNamedSpan(data.C(), nameColor, data, position));
                if (TextUtils.isEmpty(data.s())) {
                    span.append(createUnderlineSpan(data.g().substring(2, data.g().length() - 2), 0xff4171e3, data, position));
                } else {
                    span.append(createUnderlineSpan(data.s(), 0xff4171e3, data, position));
                }
                span.append(createNamedSpan(data.N(), nameColor, data, position));
            } else {
                span.append(createNamedSpan(data.g(), nameColor, data, position));
            }
        }
        // The closing space keeps a following error icon apart from the text.
        span.append(space);
    }

    public final void appendPrefix(SpannableStringBuilder span, final ChatMsgBody data, final int position) {
        // Anchor rows get the fixed role 3 icon and the anchor avatar. Other rows take their role
        // from o() and add the VIP icon and the frame image from S(). Both branches put the lucky
        // and broadcast icons in the same places.
        if (isSameUser(currentAnchorId, data.Q())) {
            span.append(createLuckyIconSpan(data.x()))
                    .append(createRoleIconSpan(3))
                    .append(createBroadcastSpan(data.x()))
                    .append(createIconSpan(imageLoader.getDrawable(anchorAvatarUrl)));
        } else {
            span.append(createLuckyIconSpan(data.x()))
                    .append(createRoleIconSpan(StringParser.toInt(data.o())))
                    .append(createBroadcastSpan(data.x()))
                    .append(createVipIconSpan(data, position))
                    .append(createWideIconSpan(imageLoader.getDrawable(data.S())));
        }
    }

    public final void appendErrorIcon(SpannableStringBuilder span, final ChatMsgBody data, final int position) {
        // Only when M() is 2. The start offset limits the click span to the appended icon and its
        // leading space.
        if (data.M() == 2) {
            int start = span.length();
            span.append(createErrorIconSpan());
            // If the error drawable was missing, nothing was appended and no span is set.
            if (span.length() > start) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.a(data, 2, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public final void setItemBackground(ViewGroup container, ChatMsgBody data) {
        // Default tint. x() 13 and 15 get fixed colors, x() 11 uses the e() color string, and
        // other own messages get a green tint unless the sender is a VIP or has a frame.
        int color = 0xfffff8f4;
        if (13 == data.x()) {
            color = 0xfff3f7ff;
        } else if (15 == data.x()) {
            color = 0xffe7e7ff;
        } else if (11 == data.x()) {
            String bg = data.e();
            if (!TextUtils.isEmpty(bg)) {
                try {
                    color = Color.parseColor(bg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // For x() == 11, a bad or empty e() makes the background transparent (0).
                    color = 0;
                }
            } else {
                color = 0;
            }
        } else if (!isVip(data) && !hasFrame(data) && LoginManager.getUserInfo() != null && LoginManager.getUserInfo().H().equals(data.t())) {
            color = 0xffe9fadd;
        }
        container.setBackgroundColor(color);
        // Tinted rows get a taller minimum height and small vertical margins. Transparent rows get
        // dp_28 and no margins.
        if (color != 0x00000000) {
            container.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_33));
            setVerticalMargin(container, (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_2));
        } else {
            container.setMinimumHeight((int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_28));
            setVerticalMargin(container, 0);
        }
    }

    public final void setMessageText(final TextView messageView, ChatMsgBody data, int position) {
        // x() == 13 uses the level-up text and skips the prefix icons, the error icon and the
        // padding adjustment.
        if (13 == data.x()) {
            messageView.setText(buildLevelUpText(data, imageLoader.getDrawable(data.S())));
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder();
            // The order sets the reading order: icons, then nickname and body, then the error
            // icon.
            appendPrefix(span, data, position);
            appendContent(span, data, position);
            appendErrorIcon(span, data, position);
            messageView.setText(span);
            // Same deferred padding rule as in convert: a multi-line message gets dp_6 top and
            // dp_8 bottom padding, and a single line gets none.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 1) {
                        messageView.setPadding(messageView.getPaddingLeft(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_6), messageView.getPaddingRight(), (int) AppUtils.getDimension(com.dravitro.lib_common.R.dimen.dp_8));
                    } else {
                        messageView.setPadding(messageView.getPaddingLeft(), 0, messageView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    public final void setVerticalMargin(View infoView, int margin) {
        ViewGroup.LayoutParams info = infoView.getLayoutParams();
        // Margins are only changed for RecyclerView.LayoutParams. Calling setLayoutParams again
        // asks the view to apply the new margins.
        if (info != null && info instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) info;
            params.topMargin = margin;
            params.bottomMargin = margin;
            infoView.setLayoutParams(info);
        }
    }

    /**
     * Shared builder for every non-underlined click span. The color is applied in updateDrawState,
     * so it overrides the TextView's text color only over this range.
     */
    public final SpannableString createClickSpan(String text, final int color, final ChatMsgBody data, final int position, final int type) {
        SpannableString spanableInfo = new SpannableString(DefaultV.orEmpty(text));
        if (spanableInfo.length() > 0) {
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.a(data, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanableInfo;
    }

    /**
     * Named-text variant that reports click code 3, used for most message bodies.
     */
    public final SpannableString createNamedSpan(String text, final int color, final ChatMsgBody data, final int position) {
        return createClickSpan(text, color, data, position, 3);
    }
}
