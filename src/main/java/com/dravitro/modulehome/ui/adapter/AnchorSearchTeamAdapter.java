/*
 * Binds searched teams into rows with a logo, two name fields and a record line. Sport id 1 shows
 * wins, draws and losses, while any other sport id shows only wins and losses.
 */
package com.dravitro.modulehome.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.Teams;

import java.util.List;

/**
 * 搜索界面的主播球队
 */
public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {

    public AnchorSearchTeamAdapter(@Nullable List<Teams> data) {
        super(R.layout.item_search_anchor_team, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Teams item) {
        if (item == null) return;
        ImgLoadUtil.loadLogo(getContext(), item.getTeamLogo(), (ImageView) helper.getView(R.id.logo));
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.cName, "" + item.getTeamName());
        helper.setText(R.id.eName, "" + item.getEnTeamName());
        if (item.getSportId() == 1) {
            // For example, a record of 5 wins, 2 draws and 1 loss renders as "5胜2平1负".
            helper.setText(R.id.wdl, item.getWin() + "胜" + item.getDraw() + "平" + item.getLost() + "负");
        } else {
            helper.setText(R.id.wdl, item.getWin() + "胜" + item.getLost() + "负");
        }
    }
}
