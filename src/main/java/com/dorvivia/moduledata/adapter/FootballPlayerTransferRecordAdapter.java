/*
 * Binds player transfer records to one row layout, showing a reason, the source and destination
 * team logos, a date and a fee. convert fills each row, and extractDate reduces the start time to
 * its first space-separated token.
 */
package com.dorvivia.moduledata.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.FootballPlayerTransferRecord;

public class FootballPlayerTransferRecordAdapter extends BaseQuickAdapter<FootballPlayerTransferRecord.RecordItem, BaseViewHolder> {

    public FootballPlayerTransferRecordAdapter() {
        super(R.layout.item_football_player_transfer_record, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FootballPlayerTransferRecord.RecordItem item) {
        baseViewHolder.setText(R.id.tv_reason, item.getTypeReason());
        ImgLoadUtil.loadLogo(getContext(), item.fromTeamLogo, (ImageView) baseViewHolder.getView(R.id.tv_from));
        baseViewHolder.setText(R.id.tv_time, extractDate(item.startTime));
        ImgLoadUtil.loadLogo(getContext(), item.teamLogo, (ImageView) baseViewHolder.getView(R.id.tv_to));
        // An empty or null fee shows "-"; otherwise the raw fee gets an "m" suffix, so "12.5"
        // becomes "12.5m".
        baseViewHolder.setText(R.id.tv_salary, TextUtils.isEmpty(item.transferFee) ? "-" : item.transferFee + "m");
    }

    /**
     * Returns the text before the first space, so "a b" gives "a". A null, empty or space-free
     * string gives "-", not the input itself.
     */
    public final String extractDate(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            String[] parts = dateString.contains(" ") ? dateString.split(" ") : null;
            if (null != parts) {
                return parts[0];
            }
        }
        return "-";
    }
}
