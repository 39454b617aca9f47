/*
 * A variant of the anchor picker that lists anchors through a reservation adapter. The parent's
 * onCreate sets the layout and then calls the overridden setupRecyclerView, so this version builds
 * the list. It reads the anchors, matchInfo and itemClickListener fields inherited from the
 * parent.
 */
package com.dravitro.modulehome.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.data.live.MatchInfo;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.adapter.AnchorReservationSelectAdapter;

import java.util.ArrayList;

public class AnchorReservationSelectDialog extends AnchorSelectDialog {
    /**
     * Set by setupRecyclerView; the parent's adapter field stays null in this dialog because the
     * parent's version of that method is never called.
     */
    public AnchorReservationSelectAdapter reservationAdapter;

    public AnchorReservationSelectDialog(@NonNull Context context, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    public void setupRecyclerView() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MatchInfo matchInfo = this.matchInfo;
        // The current match's anchor id, or an empty string when no match was set; the adapter
        // receives it along with the list.
        String n = matchInfo != null ? matchInfo.getAnchorId() : "";
        // A null list is replaced with an empty one so the adapter always gets a list. Anchors set
        // after onCreate has run are not shown through this path.
        if (this.anchors == null) {
            this.anchors = new ArrayList<>();
        }
        AnchorReservationSelectAdapter anchorReservationSelectAdapter = new AnchorReservationSelectAdapter(this.anchors, n);
        this.reservationAdapter = anchorReservationSelectAdapter;
        recyclerView.setAdapter(anchorReservationSelectAdapter);
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            this.reservationAdapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
