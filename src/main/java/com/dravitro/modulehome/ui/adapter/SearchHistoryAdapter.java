/*
 * Binds search-history names into the same item_search rows used for guess suggestions.
 */
package com.dravitro.modulehome.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.SearchGuessData;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchGuessData, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchGuessData> data) {
        super(R.layout.item_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchGuessData item) {
        // Only the text is set, so the text color comes from the layout and is not the one the
        // guess list applies.
        helper.setText(R.id.tv_search, item.name);
    }
}
