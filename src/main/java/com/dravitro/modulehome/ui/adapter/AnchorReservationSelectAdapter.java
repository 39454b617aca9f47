/*
 * Reuses AnchorSelectAdapter's row binding and then rewrites the enter button's label. Mode "1"
 * shows 去看看 and every other mode shows 进入, so this also replaces the parent's 回放 label for mode
 * "3".
 */
package com.dravitro.modulehome.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.AnchorInfo2;
import com.dravitro.modulehome.R;

import java.util.List;

public class AnchorReservationSelectAdapter extends AnchorSelectAdapter {
    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String mode) {
        super(data, mode);
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorInfo2 item) {
        super.convert(helper, item);
        if ("1".equals(mode)) {
            helper.setText(R.id.tv_enter, "去看看");
        } else {
            helper.setText(R.id.tv_enter, "进入");
        }
    }
}
