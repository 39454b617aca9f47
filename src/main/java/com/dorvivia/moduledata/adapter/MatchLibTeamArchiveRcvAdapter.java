/*
 * Binds a single-layout list of team archive tabs. Each row shows a stat name, marks the selected
 * one through the view's selected state and an underline, and forwards taps as a position to an
 * optional listener. With no listener set, taps do nothing.
 */
package com.dorvivia.moduledata.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.TeamArchive;

import java.util.List;

public class MatchLibTeamArchiveRcvAdapter extends BaseQuickAdapter<TeamArchive, BaseViewHolder> {

    public OnTeamItemClickListener itemClickListener;

    public MatchLibTeamArchiveRcvAdapter(@Nullable List<TeamArchive> data) {
        super(R.layout.score_item_match_lib_team_archive, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamArchive item) {
        TextView tv = helper.getView(R.id.tv_item_team_archive_name);
        tv.setText(item.getStatName());
        // The same flag drives the text's selected state and the underline, so both update
        // together on every bind.
        tv.setSelected(item.isSelectEnable());

        helper.setVisible(R.id.line_item_team_archive, item.isSelectEnable());
        helper.getView(R.id.fl_item_team_archive_root).setOnClickListener(v -> {
            dispatchItemClick(item, v);
        });
    }

    /**
     * Looks the item up in the current data when tapped, not at bind time, so the reported index
     * follows later changes to the list.
     */
    private void dispatchItemClick(TeamArchive selectItem, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(getItemPosition(selectItem));
        }
    }

    public interface OnTeamItemClickListener{
        public void onItemSelected(int position);
    }

    public void setOnTeamItemClickListener(OnTeamItemClickListener l){
        itemClickListener = l;
    }

}
