/*
 * Binds one recorded broadcast per grid cell: its start clock time, title, thumbnail with a
 * placeholder, formatted view and danmu counts, and duration. The two formatters turn raw strings
 * into display text, falling back to fixed text instead of failing.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.AnchorRecordBean;
import com.core.lib.utils.DateUtil;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.NumberFormat;
import com.core.lib.utils.StringParser;
import com.dravitro.modulehome.R;

import java.util.List;

public class AnchorRecordSubAdapter extends BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> {
    public AnchorRecordSubAdapter(Context context, List<AnchorRecordBean> data) {
        super(R.layout.item_sub_anchor_record_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorRecordBean item) {
        if (item == null) return;
        helper.setText(R.id.tv_time, formatTime(item.getStartTime()));
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        ImgLoadUtil.loadWithPlaceholder(getContext(), item.getThumbUrl(), ivThumb, com.dravitro.moduleres.R.drawable.liebiao_bg);
        // View and danmu counts arrive as strings and are parsed to int before formatting.
        helper.setText(R.id.tv_browser, NumberFormat.formatCount(StringParser.parseInt(item.getViewCount())));
        helper.setText(R.id.tv_danmu, NumberFormat.formatCount(StringParser.parseInt(item.getDanmuCount())));
        helper.setText(R.id.tv_duration, formatDuration(item.getDuration()));
    }

    /**
     * Treats the input as milliseconds and renders it as HH:mm:ss, zero-padding any part below 10.
     * For example, "3725000" gives 1 h, 2 min and 5 s, so "01:02:05". Hours are not capped, so 100
     * hours shows as "100:00:00".
     */
    public final String formatDuration(String durationStr) {
        long duration = StringParser.parseLong(durationStr);
        long hour = duration / (60 * 60 * 1000);
        long minute = (duration - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (duration - hour * 60 * 60 * 1000 - minute * (60 * 1000)) / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(hour < 10 ? "0" + hour : "" + hour);
        sb.append(":");
        sb.append(minute < 10 ? "0" + minute : "" + minute);
        sb.append(":");
        sb.append(second < 10 ? "0" + second : "" + second);
        return sb.toString();
    }

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" timestamp and keeps only its HH:mm part. Empty input, a
     * zero parse result or an empty formatted string all give "00:00".
     */
    public final String formatTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "00:00";
        long time = DateUtil.parseToMillis(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (time == 0) return "00:00";
        String time2 = DateUtil.formatMillis(time, "HH:mm");
        if (TextUtils.isEmpty(time2)) return "00:00";
        return time2;
    }
}
