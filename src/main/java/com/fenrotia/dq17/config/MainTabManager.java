/*
 * Holds the fixed list of main-screen tabs in an eagerly created singleton. The private
 * constructor fills four tabs once, in bar order. getTabs returns that same mutable list to every
 * caller, so a change made by one caller is seen by all.
 */
package com.fenrotia.dq17.config;

import com.dravitro.moduleres.R;
import com.fenrotia.dq17.model.HomeTab;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the main screen, in their order.
 */
public class MainTabManager {

    private static final MainTabManager INSTANCE = new MainTabManager();

    public final List<HomeTab> tabs = new ArrayList<>();

    private MainTabManager() {
        tabs.add(new HomeTab("HOME", "首页", R.drawable.icon_main_home_n, R.drawable.icon_main_home_s));
        tabs.add(new HomeTab("INTEGRAL", "比分", R.drawable.icon_main_match_n, R.drawable.icon_main_match_s));
        tabs.add(new HomeTab("DATA", "数据", R.drawable.icon_main_data_n, R.drawable.icon_main_data_s));
        tabs.add(new HomeTab("MINE", "我的", R.drawable.icon_main_mine_n, R.drawable.icon_main_mine_s));
    }

    public static MainTabManager getInstance() {
        return INSTANCE;
    }

    public List<HomeTab> getTabs() {
        return tabs;
    }
}
