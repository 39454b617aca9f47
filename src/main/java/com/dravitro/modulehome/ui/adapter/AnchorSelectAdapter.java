/*
 * Binds anchors into selectable rows with an avatar, name, notice and an enter button whose label
 * depends on mode. mode is public and read on every bind, so changing it affects only rows bound
 * afterwards.
 */
package com.dravitro.modulehome.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.modulehome.R;

import java.util.List;

public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {
    /**
     * The "0" default is replaced by the constructor argument, which may be null.
     */
    public String mode = "0";

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String mode) {
        super(R.layout.item_anchor_select_layout, data);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorInfo2 item) {
        if (item == null) return;
        // Mode "3" labels the button 回放. All other modes, including null, use 进入.
        if ("3".equals(mode)) {
            helper.setText(R.id.tv_enter, "回放");
        } else {
            helper.setText(R.id.tv_enter, "进入");
        }
        ImgLoadUtil.loadAnchorImage(getContext(), item.getAnchorImage(), (ImageView) helper.getView(R.id.iv_anchor));
        helper.setText(R.id.tv_name, item.getName());
        // A null or empty notice shows a placeholder text instead.
        helper.setText(R.id.tv_desc, TextUtils.isEmpty(item.getNotice()) ? "暂无公告" : item.getNotice());
    }
}
