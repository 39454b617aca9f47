/*
 * Shows an anchor's past broadcasts grouped by date, with each group row holding a nested
 * two-column grid of records. bindGroup installs a GridLayoutManager and an AnchorRecordSubAdapter
 * on the inner RecyclerView only the first time a view holder is bound. On later binds it only
 * swaps in the new group's records. Taps on an inner record are forwarded to this outer adapter's
 * child-click listener, passing the inner adapter, view and position, so callers listen on the
 * outer adapter.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.AnchorRecordGroup;
import com.dravitro.modulehome.R;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {
    public Context context;

    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.item_anchor_record_layout, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorRecordGroup item) {
        bindGroup(helper, item);
    }

    /**
     * A null group leaves the row showing whatever it was last bound to.
     */
    public final void bindGroup(BaseViewHolder holder, AnchorRecordGroup group) {
        if (group == null) return;
        holder.setText(R.id.tv_date, group.getDate());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager and inner adapter are kept with the recycled row, so rebinding to
        // another group does not rebuild them.
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
        }
        AnchorRecordSubAdapter recordAdapter;
        if (recyclerView.getAdapter() == null) {
            recordAdapter = new AnchorRecordSubAdapter(context, new ArrayList<>());
            recyclerView.setAdapter(recordAdapter);
        } else {
            // An existing adapter is cast to AnchorRecordSubAdapter; any other adapter type on
            // this view would throw ClassCastException.
            recordAdapter = (AnchorRecordSubAdapter) recyclerView.getAdapter();
        }
        // The listener is installed once and reads the outer listener at click time, so a listener
        // set on the outer adapter later still receives the clicks.
        if (recordAdapter.getOnItemClickListener() == null) {
            recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                    }
                }
            });
        }
        // This replaces the inner list with the records of the group being bound.
        recordAdapter.setNewData(group.getRecords());
        recordAdapter.notifyDataSetChanged();
    }
}
