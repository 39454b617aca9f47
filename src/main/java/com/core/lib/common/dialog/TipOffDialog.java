/*
 * Hands the parent an empty list, then in onCreate copies each reason's text into it before the
 * parent builds the rows, so reasons must be set before the dialog is first shown.
 */
package com.core.lib.common.dialog;

import android.content.Context;
import android.os.Bundle;

import com.core.lib.common.data.entity.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The report sheet: one row per report reason; a tap tells the listener the reason and its place.
 */
public class TipOffDialog extends RecyclerViewDialog {

    public List<ReportAuthorReason> reasons = new ArrayList<>();

    public TipOffDialog(Context context) {
        super(context, new ArrayList<>());
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons = reasons;
    }

    public void setListener(DialogInterface<ReportAuthorReason> listener) {
        // Adapts the parent's string callback by looking up the reason at the same position, which
        // works because the rows are built from reasons in the same order.
        setOnItemListener(listener == null ? null : (text, position) -> listener.onItemSelected(reasons.get(position), position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ReportAuthorReason reason : reasons) {
            items.add(reason.getReason());
        }
        super.onCreate(savedInstanceState);
    }
}
