package com.module.match.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.match.R;
import com.module.match.data.entity.MatchPhraseBean;

/**
 * The football text live: one row per phrase, time and text. The match status (from the push)
 * marks a finished match's last row.
 */
public class FootballMatchMsgAdapter extends BaseQuickAdapter<MatchPhraseBean, BaseViewHolder> {

    public int matchStatus;

    public FootballMatchMsgAdapter() {
        super(R.layout.item_football_match_msg);
    }

    public void updateStatus(int subStatus, int matchStatus) {
        this.matchStatus = matchStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchPhraseBean item) {
        String time = item.getTimeText() == null ? "" : item.getTimeText() + "'";
        if (matchStatus == 3 && getItemPosition(item) == 0) {
            time = "完";
        }
        holder.setText(R.id.tvMsgTime, time);
        holder.setText(R.id.tvMsgContent, item.getContent());
    }
}
