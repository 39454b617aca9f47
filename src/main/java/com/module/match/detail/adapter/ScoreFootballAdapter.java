/*
 * Binds football score-list rows for a BaseMultiItemQuickAdapter, with three layouts registered by
 * item type. convert picks a branch by the item's class: MatchScoreRootBean and MatchTimeBean only
 * fill a title, while a MatchScheduleScoreBean's inner MatchScheduleListItemBean drives the time,
 * league tag, team names, live icons, event axis, status, score and per-type extras. Team names
 * pass through bindHomeTeam and bindAwayTeam into setEllipsizedText and ellipsizeText, which share
 * the textPaint and sampleTextWidth measured once in the constructor. Display switches come from
 * SpUtil preferences, MatchConstants.ScoreSetConstant flags and MatchFootballConfig, and are read
 * again on each bind. A row click runs through onItemClicked to the optional clickListener and
 * then opens the match detail.
 */
package com.module.match.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.app.config.ConstantStatusCode;
import com.core.lib.app.config.MatchConstants;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.dialog.DialogInterface;
import com.core.lib.common.widget.FlickerClock;
import com.core.lib.common.widget.ScoreAnchorView;
import com.core.lib.common.widget.ShapeBuilder;
import com.core.lib.common.widget.shinebutton.ShineButton;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ClickQuitUtil;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.TimeUtils;
import com.module.match.data.config.MatchFootballConfig;
import com.module.match.data.entity.MatchEventBean;
import com.module.match.data.entity.MatchScheduleListItemBean;
import com.module.match.data.entity.MatchScheduleScoreBean;
import com.module.match.data.entity.MatchScheduleTodayStatsResponseItemBean;
import com.module.match.data.entity.MatchScoreRootBean;
import com.module.match.data.entity.MatchTimeBean;
import com.module.match.manager.MatchEventDataManager;
import com.module.match.utils.SubStringUtil;
import com.module.match.utils.Utils;
import com.module.match.widget.ScoreListEventLayout;
import com.module.match.widget.ScoreModelItemDataView;
import com.dravitro.lib_common.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Pixel radius used for all four corners of the league tag background; the constructor sets it
     * to 4dp.
     */
    public float cornerRadius = 0.0f;
    public Context context;
    public boolean historyMode;
    /**
     * Shared formatters: timeFormat for the normal list, dateTimeFormat in history mode,
     * shortDateFormat when the timer flag is off.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault());
    //缓存一些预先计算的值以避免重复计算
    public Paint textPaint;  //用于测量文本宽度
    /**
     * Width in pixels of seven wide characters at sp_14, used by setEllipsizedText as the trim
     * threshold; it is -1 until the constructor measures it.
     */
    public int sampleTextWidth = -1;
    /**
     * Optional listener told about a row click before navigation happens; it may stay null.
     */
    public DialogInterface clickListener;
    /**
     * -1 means no filter; any other value switches on history mode and hides the league name view.
     */
    public int filterId = -1;
    /**
     * Passed unchanged to ScoreModelItemDataView.setData on each bind.
     */
    public int modelType;

    public ScoreFootballAdapter(int type, List<MultiItemEntity> data, Context context, int filterId) {
        super(data);
        this.context = context;
        this.filterId = filterId;
        this.modelType = type;

        //初始化textPaint 以便复用
        textPaint = new Paint();
        // sampleTextWidth and every team-name measurement use this same paint, so the widths they
        // compare share one text size.
        textPaint.setTextSize(AppUtils.getDimension(R.dimen.sp_14));
        //预先计算一个固定宽度用于显示
        //使用中文字符测量宽度
        sampleTextWidth = (int) textPaint.measureText("啊啊啊啊啊啊啊");
        cornerRadius = DisplayUtil.dp2px(4.0F);
        // A real filter id means full-date times, because setHistoryMode changes which formatter
        // convert picks.
        if (filterId != -1) {
            setHistoryMode(true);
        }

        // Items whose getItemType returns 1, 2 or 0 inflate these layouts; the match branch of
        // convert looks up ids that these layouts must contain.
        addItemType(1, com.module.match.R.layout.holder_item_score_football_rome_new_1);
        addItemType(2, com.module.match.R.layout.holder_item_score_football_dns_new_1);
        addItemType(0, com.module.match.R.layout.view_include_score);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        // Position is captured at bind time for the row click lambda below.
        final int i = getItemPosition(item);
        // The follow star is set gone on every row; title layouts may not contain it, hence the
        // null check.
        View hisfrStarIv = holder.getView(com.module.match.R.id.hisfrStarIv);
        if (hisfrStarIv != null) {
            holder.setGone(com.module.match.R.id.hisfrStarIv, true);
        }

        MatchScheduleScoreBean matchScoreCommonItemBean;
        // Title beans only set vicTitleTv and return; any other non-score entity falls through to
        // the null check and leaves the row as it was.
        if (item instanceof MatchScheduleScoreBean) {
            matchScoreCommonItemBean = (MatchScheduleScoreBean) item;
        } else if (item instanceof MatchScoreRootBean) {
            holder.setText(com.module.match.R.id.vicTitleTv, ((MatchScoreRootBean) item).value);
            return;
        } else if (item instanceof MatchTimeBean) {
            holder.setText(com.module.match.R.id.vicTitleTv, ((MatchTimeBean) item).getTimeText());
            return;
        } else {
            matchScoreCommonItemBean = null;
        }

        if (matchScoreCommonItemBean == null) {
            return;
        }
        final int matchType = matchScoreCommonItemBean.getMatchType();
        final int status = matchScoreCommonItemBean.getStatus();
        // League name visibility set here can be changed again by the history or timer branch
        // further down.
        if (filterId != -1) {
            holder.setVisible(com.module.match.R.id.hisfrMatchNameTv, false);
        } else {
            holder.setVisible(com.module.match.R.id.hisfrMatchNameTv, true);
        }
        final MatchScheduleListItemBean item1 = matchScoreCommonItemBean.getMatchItem();

        // All match binding needs the inner list item; without it the row keeps its recycled
        // content.
        if (item1 != null) {
            // With f_score_model above 0, the bottom info row shows the half-time text (gone here)
            // and a corner text shown only with corner data, while the model data view is gone but
            // still given data; otherwise the bottom row is gone and the model view and both side
            // texts are visible.
            if (SpUtil.getInt("f_score_model", 0) > 0) {
                holder.setGone(com.module.match.R.id.rlBottomInfo, false);
                holder.setGone(com.module.match.R.id.scoreModelItemDataView, true);
                holder.setGone(com.module.match.R.id.leftText, true);
                if (item1.hasCornerData()) {
                    holder.setGone(com.module.match.R.id.rightText, false);
                } else {
                    holder.setGone(com.module.match.R.id.rightText, true);
                }

                bindSideTexts(holder, item1);

                ScoreModelItemDataView scoreModelItemDataView = holder.getView(com.module.match.R.id.scoreModelItemDataView);
                if (scoreModelItemDataView != null) {
                    scoreModelItemDataView.setData(item1, modelType);
                }
            } else {
                holder.setGone(com.module.match.R.id.rlBottomInfo, true);
                holder.setGone(com.module.match.R.id.scoreModelItemDataView, false);
                holder.setGone(com.module.match.R.id.leftText, false);
                holder.setGone(com.module.match.R.id.rightText, false);
            }


            // Default time text: full date in history mode, HH:mm otherwise; the timer-off branch
            // below overwrites it.
            String leftTime = TimeUtils.format(item1.matchTime, historyMode ? dateTimeFormat : timeFormat);
            holder.setText(com.module.match.R.id.hisfrMatchTimeTv, leftTime);

            // Three cases: history mode only shows the league name view; timer off shows MM-dd
            // HH:mm; otherwise the league name view is set gone while its text and tinted
            // background are still refreshed.
            if (historyMode) {
                holder.setGone(com.module.match.R.id.hisfrMatchNameTv, false);
            } else if (!MatchConstants.ScoreSetConstant.isTimerEnabled) {
                holder.setText(com.module.match.R.id.hisfrMatchTimeTv, TimeUtils.format(item1.matchTime, shortDateFormat));
                holder.setGone(com.module.match.R.id.hisfrMatchNameTv, false);
            } else {
                final int sic = MatchConstants.ScoreSetConstant.maxSets;
                // Utils.getTeamName receives maxSets together with the three league name variants
                // and the last argument 0, where team names pass 1.
                final String team = Utils.getTeamName(sic, item1.leagueName, item1.leagueNameZht, item1.leagueNameEn, 0);
                holder.setGone(com.module.match.R.id.hisfrMatchNameTv, true);
                TextView hisfrMatchNameTv = holder.getView(com.module.match.R.id.hisfrMatchNameTv);
                hisfrMatchNameTv.setText(team);
                try {
                    // Colour type 1 builds the rounded tag inline and other values go through
                    // createBackgroundDrawable; both use the league colour, with grey_bb handed to
                    // Utils.parseColorOrDefault as the default.
                    if (item1.leagueColorType == 1) {
                        try {
                            Drawable drawable = new ShapeBuilder()
                                    .setShapeType(GradientDrawable.RECTANGLE)
                                    .setShapeCornersTopLeftRadius(cornerRadius)
                                    .setShapeCornersBottomLeftRadius(cornerRadius)
                                    .setShapeCornersTopRightRadius(cornerRadius)
                                    .setShapeCornersBottomRightRadius(cornerRadius)
                                    .setShapeSolidColor(Utils.parseColorOrDefault(item1.getLeagueColor(), ContextCompat.getColor(context, com.module.match.R.color.grey_bb)))
                                    .toDrawable();
                            WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(drawable);
                            Drawable displayDrawable = drawableWeakReference.get();
                            View view = holder.getView(com.module.match.R.id.hisfrMatchNameTv);
                            setBackgroundSafely(view, displayDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        Drawable displayDrawable = createBackgroundDrawable(item1);
                        // 使用弱引用
                        WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(displayDrawable);
                        try {
                            // 设置 background
                            View view = holder.getView(com.module.match.R.id.hisfrMatchNameTv);
                            setBackgroundSafely(view, drawableWeakReference.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Shared helpers fill the common match fields and the home and away marks from the
            // same item.
            MatchAdapterHelper.bindMatchInfo(item1, holder, context);

            MatchAdapterHelper.bindTeamMarks(
                    item1.getHomeMark(), item1.getAwayMark(),
                    item1.getHomeMarkType(), item1.getAwayMarkType(), holder
            );

            bindHomeTeam(matchScoreCommonItemBean, holder);
            bindAwayTeam(matchScoreCommonItemBean, holder);
            ShineButton shineView = holder.getView(com.module.match.R.id.hisfrStarIv);

            // The star reflects followStatus, checked only when it equals 1.
            shineView.setChecked(item1.followStatus == 1);
            // Mode icon rules: the video icon needs hasVideo, matchState below 3 and video enabled
            // for this competitionId; the animation icon needs hasAnimation and the global switch;
            // every other case gets the placeholder. A video match at state 3 falls through to the
            // animation check.
            if (item1.hasVideo() && item1.getMatchState() < 3) {
                if (MatchFootballConfig.isVideoEnabled(String.valueOf(item1.competitionId))) {
                    holder.setImageResource(com.module.match.R.id.hisfrLvModeIv, com.module.match.R.drawable.saishi_shiping);
                } else {
                    holder.setImageResource(com.module.match.R.id.hisfrLvModeIv, com.module.match.R.drawable.item_arrow_placeholde);
                }
            } else if (item1.hasAnimation()) {
                if (MatchFootballConfig.isAnimationEnabled()) {
                    holder.setImageResource(com.module.match.R.id.hisfrLvModeIv, com.module.match.R.drawable.saishi_donghua);
                } else {
                    holder.setImageResource(com.module.match.R.id.hisfrLvModeIv, com.module.match.R.drawable.item_arrow_placeholde);
                }

            } else {
                holder.setImageResource(com.module.match.R.id.hisfrLvModeIv, com.module.match.R.drawable.item_arrow_placeholde);
            }
            ScoreAnchorView sLabel = (ScoreAnchorView) holder.getView(com.module.match.R.id.anchor_view);
            // With anchors off the label is left untouched; with them on it shows only for a
            // positive anchor count and a non-empty anchor name, and INVISIBLE keeps its space in
            // the layout.
            if (MatchFootballConfig.isAnchorEnabled()) {
                String anchor = item1.getAnchor();
                boolean showAnchor = false;
                if (item1.getAnchorCount() > 0 && !TextUtils.isEmpty(anchor)) {
                    showAnchor = true;
                }
                sLabel.setVisibility(showAnchor ? View.VISIBLE : View.INVISIBLE);
                if (showAnchor) {
                    sLabel.setAnchor(anchor);
                }

                // The label animation is switched on for matchState 2 and off otherwise.
                sLabel.showAnim(2 == item1.getMatchState());

                // The mode icon is hidden while the anchor label shows, so the two never appear
                // together.
                if (showAnchor) {
                    holder.getView(com.module.match.R.id.hisfrLvModeIv).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(com.module.match.R.id.hisfrLvModeIv).setVisibility(View.VISIBLE);
                }

                sLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens tab index 1 of the match detail with the given tab title, using
                        // the adapter's stored context.
                        RouterIntent.openMatchDetailTab(getAdapterContext(ScoreFootballAdapter.this), item1.matchId, 1, "直播");
                    }

                });
            }
            ScoreListEventLayout scoreListEventLayout = holder.getView(com.module.match.R.id.scoreListEventLayout);
            if (scoreListEventLayout != null) {

                // The event axis needs all three: hasEventAxis, a followed match and the f_Axis
                // preference, which defaults to true. The cached event bean is also stored on the
                // item.
                boolean isEventShow = SpUtil.getBoolean("f_Axis", true);
                if (item1.hasEventAxis() && item1.followStatus == 1 && isEventShow) {
                    MatchEventBean matchEventBean = MatchEventDataManager.getInstance().getEventBean(item1.matchId);
                    item1.eventBean = matchEventBean;
                    scoreListEventLayout.setVisibility(View.VISIBLE);
                    scoreListEventLayout.setEventData(item1.homeTeamId, item1.awayTeamId, item1.matchId, item1.runningTime, matchEventBean);
                } else {
                    scoreListEventLayout.setVisibility(View.GONE);
                }

            }
            // statusText is stored on the item because the matchType 1 branch reads
            // item1.statusText to decide the live clock.
            String statusText = ConstantStatusCode.getStatusText(item1.matchTime, item1.matchStatus, item1.matchPeriod, (int) item1.runningTime, 1);
            item1.statusText = statusText;
            holder.setText(com.module.match.R.id.hisfrLvModeTv, statusText);
            holder.getView(com.module.match.R.id.adapterRoot).setOnClickListener(v -> onItemClicked(item, i, item1, v));

            String leftScore = "";
            String rightScore = "";
            //这里判断有没有比分
            if (status == 1 || status == 4) {
                leftScore = "";
            } else {
                if (item1.homeScore > 0) {
                    leftScore = String.valueOf(item1.homeScore);
                } else {
                    leftScore = "0";
                }
            }
            if (status == 1 || status == 4) {
                rightScore = "";
            } else {
                if (item1.awayScore > 0) {
                    rightScore = String.valueOf(item1.awayScore);
                } else {
                    rightScore = "0";
                }
            }
            if (TextUtils.isEmpty(leftScore) && TextUtils.isEmpty(rightScore)) {
                holder.setText(com.module.match.R.id.tx_vs, "VS");
                holder.setTextColor(com.module.match.R.id.tx_vs, AppUtils.getColor(R.color.color_b6bccb));
            } else {
                holder.setText(com.module.match.R.id.tx_vs, "-");
                holder.setTextColor(com.module.match.R.id.tx_vs, AppUtils.getColor(R.color.color_9f6324));
            }

            TextView hisfrMatchScoreLeftTv = holder.getView(com.module.match.R.id.hisfrMatchScoreLeftTv);
            TextView hisfrMatchScoreRightTv = holder.getView(com.module.match.R.id.hisfrMatchScoreRightTv);
            // The goal animation compares the new score with the text the view still shows, so
            // this must run before the scores are written below. Empty text parses as 0; for
            // example a view showing "1" with homeScore 2 plays the home animation.
            if (item1.goalAnimEnabled && 2 == item1.getMatchState()) {
                int scoreH = StringParser.toInt(hisfrMatchScoreLeftTv.getText().toString(), 0);
                if (item1.homeScore > scoreH) {
                    RelativeLayout layout_team_name_left = holder.getView(com.module.match.R.id.layout_team_name_left);
                    if (layout_team_name_left != null) {
                        MatchAdapterHelper.playGoalAnim(layout_team_name_left, item1);
                    }
                }
                int scoreA = StringParser.toInt(hisfrMatchScoreRightTv.getText().toString(), 0);
                if (item1.awayScore > scoreA) {
                    RelativeLayout layout_team_name_right = holder.getView(com.module.match.R.id.layout_team_name_right);
                    if (layout_team_name_right != null) {
                        MatchAdapterHelper.playGoalAnim(layout_team_name_right, item1);
                    }
                }
            }
            holder.setText(com.module.match.R.id.hisfrMatchScoreLeftTv, leftScore);
            holder.setText(com.module.match.R.id.hisfrMatchScoreRightTv, rightScore);

            // Score digits use the skin colour for status 2 or 3 and grey for the rest; the status
            // text turns red only for status 2.
            if (status == 2 || status == 3) {
                hisfrMatchScoreLeftTv.setTextColor(AppUtils.getColor(com.module.match.R.color.color_skin_match_item_txt));
                hisfrMatchScoreRightTv.setTextColor(AppUtils.getColor(com.module.match.R.color.color_skin_match_item_txt));
            } else {
                hisfrMatchScoreLeftTv.setTextColor(AppUtils.getColor(com.module.match.R.color.color_959db0));
                hisfrMatchScoreRightTv.setTextColor(AppUtils.getColor(com.module.match.R.color.color_959db0));
            }


            int colorStatus = status == 2 ?
                    com.module.match.R.color.color_f26161 : com.module.match.R.color.color_959db0;
            holder.setTextColor(com.module.match.R.id.hisfrLvModeTv, AppUtils.getColor(colorStatus));


            // Type 1 shows the flicker clock only while the status text counts as live. Type 2
            // sets the grade text and returns, so it skips the corner text and card counts; any
            // other type continues past this block.
            if (matchType == 1) {

                boolean isLive = MatchAdapterHelper.isLiveStatus(item1.statusText);

                holder.setGone(com.module.match.R.id.tvScoreTag, !isLive);
                FlickerClock flickerClock = holder.getView(com.module.match.R.id.tvScoreTag);
                flickerClock.show(isLive);
            } else if (matchType == 2) {
                try {
                    if (MatchFootballConfig.isGradeEnabled()) {
                        String hisfrMatchGradeTv = MatchFootballConfig.isGradeValueEnabled() ? MatchAdapterHelper.formatGrade(item1.gradeInfo)
                                : "";
                        holder.setText(com.module.match.R.id.hisfrMatchGradeTv, hisfrMatchGradeTv);
                    } else {
                        holder.setText(com.module.match.R.id.hisfrMatchGradeTv, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            // bindCornerText writes into hisfrMatchGradeTv, the same view the type 2 branch uses
            // for grades.
            bindCornerText(holder, item1);

            MatchScheduleTodayStatsResponseItemBean stats = item1.todayStats;
            // Card counts come from todayStats only when stats exist and isSoundOn is set;
            // otherwise all four are reset to 0 so a recycled row drops the previous match's
            // cards.
            if (null != stats && MatchConstants.ScoreSetConstant.isSoundOn) {

                MatchAdapterHelper.setRedCard(holder, com.module.match.R.id.hostTeamRedTv, stats.getHostRed(), item1);
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.hostTeamYellowTv, stats.getHostYellow());
                MatchAdapterHelper.setRedCard(holder, com.module.match.R.id.guestTeamRedTv, stats.getGuestRed(), item1);
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.guestTeamYellowTv, stats.getGuestYellow());

            } else {
                // 无数据时数量置为0
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.hostTeamRedTv, 0);
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.hostTeamYellowTv, 0);
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.guestTeamRedTv, 0);
                MatchAdapterHelper.setCardCount(holder, com.module.match.R.id.guestTeamYellowTv, 0);
            }
        }
    }

    /**
     * Fast repeat clicks are dropped; otherwise the listener is told first, the click is recorded,
     * and the match detail opens with argument 1.
     */
    private void onItemClicked(MultiItemEntity model, int position, MatchScheduleListItemBean item,
                               View v) {
        if (ClickQuitUtil.isFastClick()) {
            return;
        }
        DialogInterface listener = this.clickListener;
        if (listener != null) {
            listener.onItemClick(model, position);
        }
        MatchAdapterHelper.recordClick(item);
        RouterIntent.openMatchDetail(context, item.matchId, 1);
    }

    // 辅助方法：创建背景 Drawable
    public final Drawable createBackgroundDrawable(MatchScheduleListItemBean item1) {
        return new ShapeBuilder()
                .setShapeType(GradientDrawable.RECTANGLE)
                .setShapeCornersTopLeftRadius(cornerRadius)
                .setShapeCornersBottomLeftRadius(cornerRadius)
                .setShapeCornersTopRightRadius(cornerRadius)
                .setShapeCornersBottomRightRadius(cornerRadius)
                .setShapeSolidColor(Utils.parseColorOrDefault(item1.getLeagueColor(), ContextCompat.getColor(context, com.module.match.R.color.grey_bb)))
                .toDrawable();
    }

    // 辅助方法：设置背景
    public final void setBackgroundSafely(View view, Drawable drawable) {
        // The background is left as it was when either the view or the drawable is null.
        if (view != null && drawable != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * 根据测量的宽度动态计算截断的位置
     */
    public final String ellipsizeText(Paint textPaint, int maxWidth, String team) {
        // Names that are empty, seven characters or shorter, or that have no paint are returned as
        // given.
        if (textPaint == null || TextUtils.isEmpty(team) || team.length() <= 7) {
            return team;
        }

        // 先取前7位作为初始展示
        String displayText = SubStringUtil.safeSubstring(team, 7);
        // Starting from the first seven characters, one character at a time is added while the
        // running width stays more than 5 px below maxWidth. For example, with maxWidth 100, seven
        // characters at 90 px and an eighth at 8 px, the total of 98 is within 5, so the
        // seven-character prefix is returned.
        float currentWidth = textPaint.measureText(displayText);

        // If the first seven characters already reach or pass the limit, they are returned without
        // adding more.
        if (Math.abs(currentWidth - maxWidth) <= 5 || currentWidth > maxWidth) {
            return displayText;
        }

        // 逐步追加字符
        try {
            for (int i = 7; i < team.length(); i++) {
                String tempChar = String.valueOf(team.charAt(i));
                // Widths are summed one character at a time rather than by measuring the joined
                // string.
                float tempWidth = currentWidth + textPaint.measureText(tempChar);

                if (Math.abs(tempWidth - maxWidth) <= 5 || tempWidth > maxWidth) {
                    return displayText;
                }

                displayText += tempChar;
                currentWidth = tempWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when every character fits, or after an exception, and returns the full name.
        return team;
    }

    /**
     * Replaces any earlier listener; passing null stops the callback but keeps navigation.
     */
    public void setClickListener(DialogInterface listener) {
        this.clickListener = listener;
    }

    /**
     * Affects time formatting only on the next convert call for each row.
     */
    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    /**
     * 半场比分与角球文本
     */
    public final void bindCornerText(BaseViewHolder holder, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Half time means matchPeriod 2 or at least 20 with matchStatus at least 1. Corners come
        // from todayStats when present, else from the item; for example period 2, status 1, half
        // score 1-0 and corners 5-3 give "半1-0 角5-3", while a first-half match gives "角5-3".
        MatchScheduleTodayStatsResponseItemBean matchBean = matchScheduleListItemBean.todayStats;
        boolean isHalfTime = false;
        isHalfTime = (matchScheduleListItemBean.matchPeriod == 2
                || matchScheduleListItemBean.matchPeriod >= 20) && matchScheduleListItemBean.matchStatus >= 1;

        int hostCorner = matchBean != null ? matchBean.getHostCorner() : matchScheduleListItemBean.homeCorner;
        int guestCorner = matchBean != null ? matchBean.getGuestCorner() : matchScheduleListItemBean.awayCorner;
        String halfPrefix = isHalfTime
                ? "半" + matchScheduleListItemBean.homeHalfScore + "-" + matchScheduleListItemBean.awayHalfScore + " "
                : "";

        String cornerText = halfPrefix + "角" + hostCorner + "-" + guestCorner;
        holder.setText(com.module.match.R.id.hisfrMatchGradeTv, cornerText);
    }

    /**
     * 左右两侧文本
     */
    public final void bindSideTexts(BaseViewHolder holder, MatchScheduleListItemBean matchScheduleListItemBean) {
        // Same rules as bindCornerText, split across two views: the left gets "半1-0" or an empty
        // string, the right gets "角5-3".
        MatchScheduleTodayStatsResponseItemBean matchBean = matchScheduleListItemBean.todayStats;
        boolean isHalfTime = false;
        isHalfTime = (matchScheduleListItemBean.matchPeriod == 2
                || matchScheduleListItemBean.matchPeriod >= 20) && matchScheduleListItemBean.matchStatus >= 1;

        int hostCorner = matchBean != null ? matchBean.getHostCorner() : matchScheduleListItemBean.homeCorner;
        int guestCorner = matchBean != null ? matchBean.getGuestCorner() : matchScheduleListItemBean.awayCorner;

        String isHalfStr = "";
        if (isHalfTime) {
            isHalfStr = "半";
            isHalfStr += matchScheduleListItemBean.homeHalfScore + "-" + matchScheduleListItemBean.awayHalfScore;
        }
        holder.setText(com.module.match.R.id.leftText, isHalfStr);

        String cornerText = "角" + hostCorner + "-" + guestCorner;
        holder.setText(com.module.match.R.id.rightText, cornerText);
    }

    /**
     * Only names longer than seven characters are measured. They are trimmed, with the gradient
     * image shown, when the full width exceeds sampleTextWidth by more than 5 px; for example 230
     * px against 196 px is trimmed. Every path sets the gradient's visibility.
     */
    public final void setEllipsizedText(TextView textView, String team, ImageView ivGradient) {
        // 先设置原始文本
        textView.setText(team);

        float hostNameWidth = 0.0f;

        if (!TextUtils.isEmpty(team) && team.length() > 7) {
            // 计算原始完整文本宽度
            hostNameWidth = textPaint.measureText(team);

            // 比较测量宽度与预计算的宽度，若超出预计算宽度（大于5像素），才处理为省略显示
            if (sampleTextWidth > 0 && hostNameWidth > 0 && hostNameWidth - sampleTextWidth > 5) {
                // 宽度差异明显，显示渐变图标
                ivGradient.setVisibility(View.VISIBLE);

                // 根据预先计算的宽度裁剪文本
                String displayText = ellipsizeText(textPaint, sampleTextWidth, team);
                textView.setText(displayText);
            } else {
                // 宽度未超出预设值，或宽度测量无效，直接显示完整文本
                ivGradient.setVisibility(View.GONE);
            }
        } else {
            // 文本长度小于等于7
            ivGradient.setVisibility(View.GONE);
        }
    }


    /**
     * 客队
     */
    public final void bindAwayTeam(MatchScheduleScoreBean matchScoreCommonItemBean, BaseViewHolder holder) {
        // Clears the name and rank and hides the gradient first, so a recycled row never keeps the
        // old away team.
        if (matchScoreCommonItemBean == null) {
            return;
        }
        if (matchScoreCommonItemBean.getMatchItem() == null) {
            return;
        }
        MatchScheduleListItemBean item = matchScoreCommonItemBean.getMatchItem();
        TextView matchNameText = holder.getView(com.module.match.R.id.hisfrMatchTeamRightTv);
        ImageView ivGradient = holder.getView(com.module.match.R.id.ivFtAwayGradient);
        TextView tvRank = holder.getView(com.module.match.R.id.tvAwayRank);
        matchNameText.setText("");
        tvRank.setText("");
        ivGradient.setVisibility(View.INVISIBLE);
        if (item == null) {
            matchNameText.setText("");
            return;
        }

        // A non-empty alias takes priority over the away team name before Utils.getTeamName
        // chooses among the variants.
        String nameA = TextUtils.isEmpty(item.awayTeamAlias) ? item.awayTeamName : item.awayTeamAlias;

        String hostName = Utils.getTeamName(MatchConstants.ScoreSetConstant.maxSets, nameA, item.awayTeamNameZht, item.awayTeamNameEn, 1);
        boolean isRankShow = SpUtil.getBoolean("f_matchRankShow", false);
        if (isRankShow) {
            // The rank is wrapped in brackets only when the f_matchRankShow preference, default
            // false, is on and the rank is non-empty.
            if (item.awayRank != null && !item.awayRank.isEmpty()) {
                tvRank.setText("[" + item.awayRank + "]");
            }
        }

        setEllipsizedText(matchNameText, hostName, ivGradient);
    }

    /**
     * 主队
     */
    public final void bindHomeTeam(MatchScheduleScoreBean matchScoreCommonItemBean, BaseViewHolder holder) {
        // Mirrors bindAwayTeam for the home side; the gradient is not reset here because
        // setEllipsizedText always sets its visibility.
        if (matchScoreCommonItemBean == null) {
            return;
        }
        if (matchScoreCommonItemBean.getMatchItem() == null) {
            return;
        }
        MatchScheduleListItemBean item = matchScoreCommonItemBean.getMatchItem();
        TextView matchNameText = holder.getView(com.module.match.R.id.hisfrMatchTeamLeftTv);
        ImageView ivGradient = holder.getView(com.module.match.R.id.ivFtHomeGradient);
        TextView tvRank = holder.getView(com.module.match.R.id.tvHomeRank);
        matchNameText.setText("");
        tvRank.setText("");
        if (item == null) {
            matchNameText.setText("");
            return;
        }
        DisplayUtil.dp2px(126.0F);
        String nameH = TextUtils.isEmpty(item.homeTeamAlias) ? item.homeTeamName : item.homeTeamAlias;

        String hostName = Utils.getTeamName(MatchConstants.ScoreSetConstant.maxSets, nameH, item.homeTeamNameZht, item.homeTeamNameEn, 1);
        boolean isRankShow = SpUtil.getBoolean("f_matchRankShow", false);
        if (isRankShow) {
            if (item.homeRank != null && !item.homeRank.isEmpty()) {
                tvRank.setText("[" + item.homeRank + "]");
            }
        }

        setEllipsizedText(matchNameText, hostName, ivGradient);
    }


    /**
     * Lets the anonymous anchor click listener reach the adapter's stored context.
     */
    public static Context getAdapterContext(ScoreFootballAdapter adapter) {
        return adapter.context;
    }
}
