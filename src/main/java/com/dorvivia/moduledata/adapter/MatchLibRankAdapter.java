/*
 * Binds a ranking list with four row kinds: a player-style header, a country header, ranked body
 * rows and a footer. Body rows show a logo, name, rank index and three values, and open the team
 * detail screen when tapped. The footer shows either a fixed note or a remark built from
 * rankTitle, with a link to the full team or country ranking. Headers rebuild their TextOrderView
 * columns on every bind. When mode is not 1, the player header's columns take their sort state
 * from the item and report taps through orderListener.
 */
package com.dorvivia.moduledata.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.MatchLibRankDataModel;
import com.dorvivia.moduledata.ui.MatchLibDetailRankActivity;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;
import com.dorvivia.moduledata.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {
    /**
     * Column-sorting switch read in convert. A value of 1 makes every header column non-sortable.
     * Any other value lets the player header (type 1) take sort state and the listener, while the
     * country header (type 2) never does.
     */
    public int mode;
    /**
     * Spliced into the footer remark through buildRankTitle. It starts empty, so until
     * setRankTitle is called the remark contains only the appended suffix.
     */
    public String rankTitle = "";
    /**
     * Handed to every sortable header column; stays null when the two-argument constructor is
     * used.
     */
    public Function2<Integer, Integer, Integer> orderListener;

    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int mode) {
        super(data);
        // View types 1 to 4 map to player header, country header, body row and footer, in that
        // order.
        addItemType(1, R.layout.score_fragment_match_lib_rank_header_player);
        addItemType(2, R.layout.score_fragment_match_lib_rank_header_coutry);
        addItemType(3, R.layout.score_fragment_match_lib_rank_body);
        addItemType(4, R.layout.score_fragment_match_lib_rank_footer);
        this.mode = mode;
    }

    /**
     * Same registrations as the other constructor, plus the callback given to sortable header
     * columns.
     */
    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int mode, Function2<Integer, Integer, Integer> orderListener) {
        super(data);
        addItemType(1, R.layout.score_fragment_match_lib_rank_header_player);
        addItemType(2, R.layout.score_fragment_match_lib_rank_header_coutry);
        addItemType(3, R.layout.score_fragment_match_lib_rank_body);
        addItemType(4, R.layout.score_fragment_match_lib_rank_footer);
        this.mode = mode;
        this.orderListener = orderListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MatchLibRankDataModel item) {
        if (item.getItemType() == 3) {//内容
            ImgLoadUtil.loadImage(getContext(), item.getLogo(), helper.getView(R.id.iv_logo));
            ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
            ((TextView) helper.getView(R.id.tv_index)).setText(item.getIndex() + "");
            ((TextView) helper.getView(R.id.tv_value1)).setText(item.getValue1());
            ((TextView) helper.getView(R.id.tv_value2)).setText(item.getValue2());
            ((TextView) helper.getView(R.id.tv_value3)).setText(item.getValue3());
            // The default colour is set explicitly because holders are recycled; without the else
            // branch a row would keep a colour set for a previous item.
            if (item.getValue3Color() != null) {
                ((TextView) helper.getView(R.id.tv_value3)).setTextColor(item.getValue3Color());
            } else {
                ((TextView) helper.getView(R.id.tv_value3)).setTextColor(getContext().getResources().getColor(com.dravitro.lib_common.R.color.color_222222));
            }

            // The listener is reset on every bind so it captures the current item's team and sport
            // ids, not those of the item the holder showed before.
            helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchLibTeamDetailActivity.start(getContext(), item.getTeamId(), item.getSportId());
                }
            });
        }
        if (item.getItemType() == 4) {//尾部
            // Page 1 shows a fixed note on value units and hides the detail link; INVISIBLE keeps
            // its space in the layout. Any other page builds the HTML remark and shows the link.
            if (item.getPageIndex() == 1) {
                ((TextView) helper.getView(R.id.tv_remark)).setText("身价单位为欧元，M=百万欧元、B=十亿欧元");
                ((TextView) helper.getView(R.id.tv_detail)).setVisibility(View.INVISIBLE);
            } else {
                // With rankTitle "积分排名" the title is used as is; with "积分" it gets the "的排名"
                // suffix. The two font tags colour the lead text and the trailing link words
                // differently once parsed by Html.fromHtml.
                String text = "#为球队在" + buildRankTitle() + "，点击查看";
                String content = "<font color=\"#959db0\">" + text + "</font>" + "<font color=\"#4e58df\">完整排名</font>";
                ((TextView) helper.getView(R.id.tv_remark)).setText(Html.fromHtml(content));
                ((TextView) helper.getView(R.id.tv_detail)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_detail)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Defaults to the team ranking; only an isCountry value of exactly 1
                        // switches to the country ranking.
                        int rankType = MatchLibDetailRankActivity.RankType.TEAM;
                        if (item.getIsCountry() == 1) {
                            rankType = MatchLibDetailRankActivity.RankType.COUNTRY;
                        }
                        MatchLibDetailRankActivity.start(getContext(), rankType);
                    }
                });
            }
        }
        // Column titles exist only for the two header types; body and footer rows leave this null
        // and skip the block below.
        String[] titles = null;
        if (item.getItemType() == 2) {
            titles = new String[]{"积分", "上期积分", "排名变动"};
        }
        if (item.getItemType() == 1) {
            titles = new String[]{"球员数", "总身价", "平均身价"};
        }
        if (item.getItemType() == 1 || item.getItemType() == 2) {
            LinearLayout ll_contains = helper.getView(R.id.ll_contains);
            // Clears columns added on a previous bind, since a recycled header holder would
            // otherwise stack duplicate columns.
            ll_contains.removeAllViews();
            // Each column takes 83/375 of the screen width with integer math: a 1080 px screen
            // gives 1080*83/375 = 239 px.
            int itemW = DisplayUtil.getScreenWidth(getContext()) * 83 / 375;
            for (int i = 0; i < titles.length; i++) {
                TextOrderView textOrderView = new TextOrderView(getContext());
                textOrderView.setItemWidth(itemW);
                textOrderView.setIndex(i);
                textOrderView.setText(titles[i]);
                // Sorting is off when mode is 1 or for the country header; those columns get state
                // 0 and no listener.
                if (mode != 1 && item.getItemType() != 2) {
                    // The column matching statausIndex gets the item's stored value and the others
                    // get 1. With three titles, an index outside 0 to 2 leaves every column at 1.
                    if (item.getStatausIndex() == i) {
                        textOrderView.setStatue(item.getStatausValue());
                    } else {
                        textOrderView.setStatue(1);
                    }
                    textOrderView.setOrderListener(orderListener);
                } else {
                    textOrderView.setStatue(0);
                }
                textOrderView.refresh();
                ll_contains.addView(textOrderView);
            }
        }
    }

    /**
     * 列表title，已包含“排名”时原样返回，否则加上“的排名”
     */
    public String buildRankTitle() {
        // "积分排名" is returned unchanged, while "积分" becomes "积分的排名"; an empty title yields just
        // "的排名".
        if (!TextUtils.isEmpty(rankTitle) && rankTitle.contains("排名")) {//Title包含排名两个字
            return rankTitle;
        }

        return rankTitle + "的排名";
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

}
