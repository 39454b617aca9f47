package com.dravitro.modulehome.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The live room drawer's score page for a basketball match.
 */
@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreFootballFragment {
}
