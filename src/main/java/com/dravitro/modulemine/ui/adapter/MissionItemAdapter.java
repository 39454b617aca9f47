/*
 * Table adapter for mission rows. Each row shows a reward amount with its currency label, a title
 * with progress, and a status button; tapping a row reports its item to the registered listener.
 * replaceItems swaps the whole list and refreshes it; the list object itself is kept and only its
 * contents change.
 */
package com.dravitro.modulemine.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.lib.common.widget.BaseTableAdapter;
import com.core.lib.common.widget.chat.TextTinter;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.StringParser;
import com.module.mine.R;
import com.dravitro.modulemine.entity.MissionAdapterUseDataBean;

import java.util.ArrayList;
import java.util.List;

public class MissionItemAdapter extends BaseTableAdapter {

    public interface OnGoToListener {

        void onGoTo(MissionAdapterUseDataBean data);
    }

    /**
     * Never reassigned; replaceItems clears and refills it in place.
     */
    public List<MissionAdapterUseDataBean> items = new ArrayList<>();
    public OnGoToListener goToListener;

    public void addGoToListener(OnGoToListener listener) {
        this.goToListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MissionAdapterUseDataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View view;
        if (recycledView != null) {
            view = recycledView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout, parent, false);
        }
        MissionAdapterUseDataBean item = items.get(position);
        TextView missionSpend = view.findViewById(R.id.tv_mission_spend);
        // Reward type ids "1" and "3" are parsed and divided by 100, so "250" shows as 2.5; any
        // other type shows the raw amount. The currency label comes from payTypeName using the
        // parsed id. The type id must be non-null because equals is called on it.
        missionSpend.setText("+" + DefaultV.safeString(item.getRewardTypeId().equals("1") || item.getRewardTypeId().equals("3")? (StringParser.toFloat(item.getRewardAmount())/100.0F + ""):item.getRewardAmount()) + payTypeName(StringParser.toInt(item.getRewardTypeId())));
        View viewLine = view.findViewById(R.id.tv_mission_line);
        // The divider is hidden only on the last row. For example, with 4 items, position 3 is at
        // least 3, so its divider is hidden.
        viewLine.setVisibility(position >= items.size() - 1 ? View.GONE : View.VISIBLE);

        TextView ok = view.findViewById(R.id.tv_mission_ok);
        // A mission counts as done when step equals stepSum. The background, the text colour and
        // the label below all follow this single check.
        ok.setBackground(item.getStep() == item.getStepSum()? ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_ffc7b0_ffd2b8) :
                ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_fff8af_fff0d3));
        ok.setTextColor(item.getStep() == item.getStepSum()? 0xFFCA713E :0xFFCF312D);
        ok.setText(item.getStep() == item.getStepSum() ? "已完成" : "去完成");

        TextView missionTitle = view.findViewById(R.id.tv_mission_title);
        SpannableStringBuilder title = new SpannableStringBuilder();
        title.append(item.getGroupName());
        // A stepSum of 0 drops the progress part. Otherwise, step 2 of 5 appends "(2/5)" with the
        // 2 tinted.
        if (item.getStepSum() != 0) {
            title.append("(");
            title.append(TextTinter.tint(String.valueOf(item.getStep()), 0xFFFFE450));
            title.append("/");
            title.append(String.valueOf(item.getStepSum()));
            title.append(")");
        }

        missionTitle.setText(title);

        // The listener is set on every bind, so a recycled row reports its current item. With no
        // goToListener set, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToListener != null) {
                    goToListener.onGoTo(item);
                }
            }
        });

        return view;
    }

    public final String payTypeName(int payType) {
        // Ids 1 and 3 each get their own label; every other id falls to the default label.
        switch (payType) {
            case 1:
                return "球钻";
            case 3:
                return "现金";
            default:
                return "球票";
        }
    }

    public void replaceItems(List<MissionAdapterUseDataBean> itemData) {
        items.clear();
        // Null or empty input leaves the list empty before the refresh.
        if (itemData == null || itemData.isEmpty()) {
            items.addAll(new ArrayList<>());
        } else {
            items.addAll(itemData);
        }
        notifyDataSetChanged();
    }
}
