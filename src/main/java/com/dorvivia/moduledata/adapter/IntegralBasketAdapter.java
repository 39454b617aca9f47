/*
 * Feeds a basketball standings list made of three row kinds held in one data list: group titles,
 * column header rows and team rows. The constructor maps each item type to its layout, and convert
 * routes each item to a title setter, bindHeader or bindItem by that type. Team rows colour a rank
 * bar, grey out placeholder values, format the win rate through formatPercent, and open the team
 * detail screen when the team name is tapped.
 */
package com.dorvivia.moduledata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.IntegralBasketballUseData;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;

import java.text.NumberFormat;
import java.util.List;

public class IntegralBasketAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    /**
     * Context passed in by the caller and used for logo loading. Click handlers use the adapter's
     * own getContext instead.
     */
    public Context context;

    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data,  Context context) {
        super(data);
        this.context = context;
        // Item types 1, 2 and 3 must match the values IntegralBean.getItemType returns, or rows
        // get no layout.
        addItemType(1, R.layout.integral_group_layout);
        addItemType(2, R.layout.integral_basket_header_layout);
        addItemType(3, R.layout.integral_baeket_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item) {
        // Type 1 is a group title and type 2 a header row. Every other type is bound as a team
        // row.
        if(item.getItemType() == 1){
            helper.setText(R.id.tv_group,item.getTitle());
        }else if(item.getItemType() == 2){
            bindHeader(helper,item);
        }else {
            // A failure while binding a team row is logged, and that row stays partly bound
            // instead of crashing the list.
            try {
                bindItem(helper,item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    //百分比转换
    public  String formatPercent(double d) {
        // The percent instance multiplies by 100, and raising the minimum fraction digits to 1
        // also raises the maximum to at least 1. So 0.625 becomes "62.5%", in the default locale's
        // format.
        NumberFormat nt = NumberFormat.getPercentInstance();
        //设置百分数精确度1即至少保留一位小数
        nt.setMinimumFractionDigits(1);
        return nt.format(d);
    }

    /**
     * Header rows fill the same view ids as team rows, but the win column takes the ready-made
     * string from getWinRateString rather than going through formatPercent.
     */
    public final void bindHeader(BaseViewHolder helper,IntegralBasketballUseData.IntegralBean item){
        helper.setText(R.id.tv_integral_rank, item.getRank()).setText(R.id.tv_integral_math,item.getMath());
        helper.setText(R.id.tv_integral_team, item.getTeamName()).setText(R.id.tv_integral_win, item.getWinRateString()).setText(R.id.tv_integral_win_sl, item.getGameBehind()).
                setText(R.id.tv_integral_win_sc, item.getRecentTen()).
                setText(R.id.tv_integral_jk, item.getWinType());
    }

    /**
     * Binds one team row. The rank bar, the text colours and the click listener are reset on every
     * bind because recycled views keep their previous state.
     */
    public final void bindItem(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item){
        // A final reference captured by the click listener below.
        final IntegralBasketballUseData.IntegralBean bean = item;
        TextView tv_rank = (TextView) helper.getView(R.id.tv_integral_rank);
        // The colour bar shows only when a rank colour is present and the item's tab type is 1. If
        // parsing fails, the bar stays visible with whatever background it had.
        if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {
            helper.setVisible(R.id.vColor, true);
            try {
                helper.getView(R.id.vColor).setBackgroundColor(Color.parseColor(item.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            helper.setVisible(R.id.vColor, false);
        }
        tv_rank.setText(item.getRank());
        //根据是否含-设置字色
        if(item.getStreak().contains("-")){
            helper.setTextColor(R.id.tv_integral_jk, Color.parseColor("#cbcbcb"));
        }else {
            helper.setTextColor(R.id.tv_integral_jk,Color.parseColor("#222222"));
        }
        //根据是否为-设置字色
        if(item.getGameBehind().equals("-")){
            helper.setTextColor(R.id.tv_integral_win_sl,Color.parseColor("#cbcbcb"));
        }else {
            helper.setTextColor(R.id.tv_integral_win_sl,Color.parseColor("#222222"));
        }
        // The logo loads only when the inflated layout contains that image view.
        if(helper.getView(R.id.iv_team_name_length)!=null){
            ImgLoadUtil.loadLogo(context, item.getTeamLogo(),(ImageView)helper.getView(R.id.iv_team_name_length) );
        }
        helper.setText(R.id.tv_integral_win, formatPercent(item.getWinRate()));
        helper.setText(R.id.tv_integral_team, item.getTeamName())
                .setText(R.id.tv_integral_math,item.getMath())
                .setText(R.id.tv_integral_win_sl, item.getGameBehind())
                .setText(R.id.tv_integral_win_sc,item.getRecentTen())
                .setText(R.id.tv_integral_jk, item.getWinType());

        // The listener is replaced on each bind so the click always opens the team bound last. The
        // team id is parsed to an int at click time, outside convert's try block.
        helper.getView(R.id.tv_integral_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchLibTeamDetailActivity.start(IntegralBasketAdapter.this.getContext(),Integer.parseInt(bean.getTeamId()),2);
            }
        });
    }
}
