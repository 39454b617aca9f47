/*
 * Supplies the views of the main tab bar. getView inflates one item layout per tab and sets only
 * its label, leaving the icon to onSelected. onSelected swaps the icon and the text colour between
 * the tab's normal and selected pair.
 */
package com.fenrotia.dq17.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib.common.widget.TabAdapter;
import com.fenrotia.dq17.R;
import com.fenrotia.dq17.model.HomeTab;

/**
 * Icon-and-label items of the main tab bar; the selected tab shows its selected icon and colour.
 */
public class MainTabAdapter extends TabAdapter<HomeTab> {

    @Override
    public View getView(ViewGroup parent, int position) {
        // With attachToRoot false, inflate returns the item itself rather than the parent, with
        // layout params taken from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tab, parent, false);
        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(getItem(position).getName());
        return view;
    }

    @Override
    public void onSelected(View view, int position, boolean selected) {
        HomeTab tab = getItem(position);
        ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(selected ? tab.selectedIcon : tab.normalIcon);
        TextView name = view.findViewById(R.id.tv_tab_name);
        name.setTextColor(view.getResources().getColor(selected ? R.color.color_main_tab_selected : R.color.color_main_tab_normal));
    }
}
