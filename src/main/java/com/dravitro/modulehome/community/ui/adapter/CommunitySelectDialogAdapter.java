/*
 * Shows a list of SelectData choices as item_community_dialog rows, each with an icon and a label.
 * Both views reflect the item's selected flag. The showDays flag decides whether labels get a day
 * suffix. Callers pick a row with selectItem, which keeps exactly one flag set and redraws the
 * list.
 */
package com.dravitro.modulehome.community.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.data.bean.SelectData;

import java.util.List;

public class CommunitySelectDialogAdapter extends BaseQuickAdapter<SelectData, BaseViewHolder> {

    /**
     * Fixed for the adapter's life by the constructor. It applies to every row.
     */
    public boolean showDays;

    public CommunitySelectDialogAdapter(@Nullable List<SelectData> data, boolean showDays) {
        super(R.layout.item_community_dialog, data);
        this.showDays = showDays;
    }

    @Override
    public void convert(BaseViewHolder holder, SelectData selectData) {
        ImageView imageView = holder.getView(R.id.ivSelect);
        TextView textView = holder.getView(R.id.tvSelect);
        String string = selectData.text;
        // With showDays on, a text of "7" is shown with the day suffix appended, while the one
        // special literal is shown unchanged. With it off, every text is shown as given.
        if (showDays) {
            if ("永久".equals(string)) {
                textView.setText(selectData.text);
            } else {
                textView.setText(string + "天");
            }
        } else {
            textView.setText(string);
        }
        // Both views get the same flag, so state-based drawables on either one can mark the chosen
        // row.
        imageView.setSelected(selectData.selected);
        textView.setSelected(selectData.selected);
    }

    /**
     * Clears every flag, then sets the one at index. An index outside 0..size-1 throws from
     * List.get after the flags are already cleared.
     */
    public void selectItem(int index) {
        List<SelectData> data = getData();
        for (SelectData selectData : data) {
            selectData.selected = false;
        }
        data.get(index).selected = true;
        notifyDataSetChanged();
    }
}
