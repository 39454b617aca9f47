/*
 * Multi-type list adapter for match rows. The constructor builds one handler per sport and
 * registers each handler's view-type/layout pairs. convert then sends each MatchScoreItem to the
 * handler whose number it carries.
 */
package com.module.match.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.match.R;
import com.module.match.data.entity.MatchScoreItem;

import java.util.List;

public class MatchListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MatchAdapterFootballHandler footballHandler;
    public MatchAdapterBaseballHandler baseballHandler;

    public MatchListAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        footballHandler = new MatchAdapterFootballHandler(context);
        baseballHandler = new MatchAdapterBaseballHandler(context);
        addItemTypes(footballHandler.getItemTypes());
        addItemTypes(baseballHandler.getItemTypes());
        // Clicks on the whole row and on the replay link reach the adapter's child-click listener,
        // so a caller can tell the two apart.
        addChildClickViewIds(R.id.rlItem, R.id.ll_play_back);
    }

    public final void addItemTypes(List<MatchAdapterHandler.ItemType> itemTypes) {
        if (itemTypes != null) {
            for (MatchAdapterHandler.ItemType itemType : itemTypes) {
                addItemType(itemType.viewType, itemType.layoutRes);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // A row hidden after an earlier failed bind would otherwise stay hidden when its holder is
        // reused.
        helper.itemView.setVisibility(View.VISIBLE);
        try {
            // Type 1 goes to the football handler and type 2 to the baseball handler; any other
            // type leaves the row unbound.
            if (item.getItemType() == 1) {
                footballHandler.bindView(helper, (MatchScoreItem) item);
            } else if (item.getItemType() == 2) {
                baseballHandler.bindView(helper, (MatchScoreItem) item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.itemView.setVisibility(View.INVISIBLE);
        }
    }
}
