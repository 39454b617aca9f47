/*
 * Builds a vertical list of text rows, one per definition name, and keeps row i matched to entry i
 * of resolutionList. setResolutionList rebuilds the rows and reapplies the stored selection.
 * setCurrentDefinition marks the matching row as selected. A row tap asks the listener and closes
 * the picker only when the listener reports a switch. The picker starts hidden.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's definition picker: one row per definition, the current one selected.
 */
public class ResolutionOptionsView extends LinearLayout implements PlainControlComponent {

    public ResolutionOptionsView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public List<String> resolutionList = new ArrayList<>();
    public String currentDefinition;
    public OnDefinitionClickListener definitionClickListener;

    public interface OnDefinitionClickListener {
        /** The user picked a definition; true when the stream was switched. */
        boolean onDefinitionClick(String definition);
    }

    public void setOnDefinitionClickListener(OnDefinitionClickListener listener) {
        definitionClickListener = listener;
    }

    public void setResolutionList(List<String> list) {
        // A null list becomes an empty one, which leaves no rows.
        resolutionList = list == null ? new ArrayList<>() : list;
        removeAllViews();
        for (String definition : resolutionList) {
            TextView row = new TextView(getContext());
            row.setText(definition);
            // If no listener is set, or it returns false, the picker stays open.
            row.setOnClickListener(v -> {
                if (definitionClickListener != null && definitionClickListener.onDefinitionClick(definition)) {
                    setOptionsVisible(false);
                }
            });
            addView(row);
        }
        // Reapplies the definition kept from before the rebuild, so the new rows still show the
        // current selection.
        setCurrentDefinition(currentDefinition);
    }

    public void setCurrentDefinition(String definition) {
        currentDefinition = definition;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(resolutionList.get(i).equals(definition));
        }
    }

    /** Opens or closes the picker. */
    public void setOptionsVisible(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
