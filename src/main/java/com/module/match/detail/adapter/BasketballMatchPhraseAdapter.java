/*
 * Binds a mixed list to four row layouts registered by item type. convert chooses the binding by
 * the item's class first and by its item type second. Statistics rows and header rows share one
 * layout and fill its three text fields through setRow. The selector row rebuilds its buttons on
 * every bind and reports a tap through onTypeSelect; the adapter never changes the selection
 * itself.
 */
package com.module.match.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.match.R;
import com.module.match.data.entity.BasketballMatchStatistics;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.data.entity.MatchPhraseBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The basketball 赛况 list: the period selector (1), text live rows (2), statistics rows (3) and
 * the statistics' team header (4).
 */
public class BasketballMatchPhraseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives the tapped period id; its return value is ignored here.
     */
    public Function1<Integer, Integer> onTypeSelect;

    public BasketballMatchPhraseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_basketball_phrase_selector);
        addItemType(2, R.layout.item_football_match_msg);
        addItemType(3, R.layout.item_basketball_statistics);
        addItemType(4, R.layout.item_basketball_statistics);
    }

    public void setOnTypeSelectListener(Function1<Integer, Integer> onTypeSelect) {
        this.onTypeSelect = onTypeSelect;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Any item that is neither statistics nor a header is cast to MatchPhraseBean, so the list
        // may hold only these three classes.
        if (item instanceof BasketballMatchStatistics) {
            BasketballMatchStatistics row = (BasketballMatchStatistics) item;
            setRow(holder, row.host, row.name, row.guest);
        } else if (item instanceof EventPhraseBean) {
            EventPhraseBean header = (EventPhraseBean) item;
            // The header row leaves the middle cell empty and shows the two team names.
            setRow(holder, header.hostName, "", header.guestName);
        } else if (item.getItemType() == 1) {
            bindSelector(holder, (MatchPhraseBean) item);
        } else {
            MatchPhraseBean phrase = (MatchPhraseBean) item;
            holder.setText(R.id.tvMsgTime, phrase.getTimeText());
            holder.setText(R.id.tvMsgContent, phrase.getContent());
        }
    }

    private void setRow(BaseViewHolder holder, String host, String name, String guest) {
        holder.setText(R.id.tvStatHost, host);
        holder.setText(R.id.tvStatName, name);
        holder.setText(R.id.tvStatGuest, guest);
    }

    private void bindSelector(BaseViewHolder holder, MatchPhraseBean selector) {
        LinearLayout types = holder.getView(R.id.llPhraseTypes);
        // Existing views are removed first because recycled holders still hold the previous bind's
        // buttons.
        types.removeAllViews();
        if (selector.getTypeIds() == null) {
            return;
        }
        for (Integer type : selector.getTypeIds()) {
            TextView button = new TextView(types.getContext());
            // This padding is in pixels, not dp.
            button.setPadding(24, 12, 24, 12);
            // For example, type 3 gives the label 第3节.
            button.setText("第" + type + "节");
            // Uses equals rather than == because both values are Integer objects; a null
            // selectedType selects no button.
            button.setSelected(type.equals(selector.getSelectedType()));
            button.setTextColor(button.isSelected() ? 0xff4185ff : 0xff333333);
            button.setOnClickListener((View v) -> {
                if (onTypeSelect != null) {
                    onTypeSelect.invoke(type);
                }
            });
            types.addView(button);
        }
    }
}
