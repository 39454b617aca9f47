/*
 * Binds guess-suggestion names into search rows with a fixed text color.
 */
package com.dravitro.modulehome.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.SearchGuessData;

import java.util.List;

public class SearchGuessAdapter extends BaseQuickAdapter<SearchGuessData, BaseViewHolder> {

    public SearchGuessAdapter(List<SearchGuessData> data) {
        super(R.layout.item_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchGuessData item) {
        // The color is set on every bind, so it overrides whatever color the shared item_search
        // layout gives.
        helper.setTextColor(R.id.tv_search, -8288094);
        helper.setText(R.id.tv_search, item.name);
    }
}
