/*
 * Shows a floating filter tab whose buttons pick a match filter from MatchEnum and report its desc
 * and code to one listener. setSportType must be called first, because it stores the sport (1 or
 * 2) and then inflates the layout, finds the views and binds listeners. Each filter click calls
 * tabListener, restyles every button and the floating icon through updateSelectionState, and
 * collapses topLayout. The selectPic icon is the only control that opens topLayout again. Every
 * public setter that touches a button needs initViews to have run.
 */
package com.dorvivia.moduledata.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib.common.widget.OnMultiClickListener;
import com.pelrezo.wrapper.utils.LogUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.util.MatchEnum;

public class MatchFloatTab extends FrameLayout {
    /**
     * Kept from the constructor so that initViews can inflate the layout with it later.
     */
    public Context context;
    /**
     * Only 1 (MATCH_FOOTBALL_* codes) and 2 (MATCH_BASKETBALL_* codes) are handled. With any other
     * value, filter clicks report nothing and the half buttons get no listeners.
     */
    public int sportType;

    public ImageView selectPic;
    public Button btnAll;
    public Button btnHostPlace;
    public Button btnAwayPlace;
    public Button btnHalfUp;
    public Button btnHalfDown;
    public LinearLayout topLayout;


    /**
     * When null, filter clicks still collapse topLayout, but no selection or icon change happens,
     * because updateSelectionState is only called inside the listener check.
     */
    public OnMatchTabSelectedListener tabListener;//Tab选中的回调

    public interface OnMatchTabSelectedListener {
        /**
         * strType is the desc and iValue is the code of the chosen MatchEnum constant.
         */
        void onTabSelected(String strType, int iValue);
    }

    public MatchFloatTab(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MatchFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener onMatchTabSelectedListener) {
        tabListener = onMatchTabSelectedListener;
    }

    /**
     * The views and click listeners exist only after this call, so it must come before
     * setHalfUpVisible, setHalfDownVisible or updateSelectionState.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        initViews();
    }

    /**
     * btnHalfDown is null until initViews has run.
     */
    public void setHalfDownVisible(boolean b) {
        btnHalfDown.setVisibility(b ? VISIBLE : GONE);
    }

    public void setHalfUpVisible(boolean b) {
        btnHalfUp.setVisibility(b ? VISIBLE : GONE);
    }

    public final void initViews() {
        // With attachToRoot true, inflate returns this tab itself, so the lookups below search the
        // freshly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_match_float_tab, this, true);
        btnAll = view.findViewById(R.id.btn_all);
        // The All button starts highlighted with white text, which matches what
        // updateSelectionState gives for an ALL code. No callback fires here and the icon keeps
        // its layout default.
        btnAll.setSelected(true);
        btnAll.setTextColor(Color.parseColor("#ffffff"));

        btnHostPlace = view.findViewById(R.id.btn_host_place);
        btnAwayPlace = view.findViewById(R.id.btn_away_place);

        btnHalfUp = view.findViewById(R.id.btn_half_up);
        btnHalfDown = view.findViewById(R.id.btn_half_down);

        selectPic = view.findViewById(R.id.iv_select_pic);
        topLayout = view.findViewById(R.id.ll_top_layout);
        // Sport 2 has no half filters: the buttons are hidden here and bindClickListeners also
        // skips their listeners.
        if (2 == sportType) {
            btnHalfUp.setVisibility(View.GONE);
            btnHalfDown.setVisibility(View.GONE);
        }
        bindClickListeners();

        // Giving the root a click listener makes it clickable, so taps on the tab's empty area are
        // consumed here and do not reach views underneath.
        setOnClickListener(v -> {
            LogUtil.log("拦截事件");
        });
    }

    /**
     * Must run after the views are found. The sport check runs inside each click, but the
     * half-button branch is decided once, at bind time.
     */
    public final void bindClickListeners() {
        btnAll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (tabListener != null) {
                    // Example: with sportType 1, tapping All sends (MATCH_FOOTBALL_ALL.desc,
                    // MATCH_FOOTBALL_ALL.code). updateSelectionState then highlights btnAll in
                    // white, turns the others to #4e58df and sets the icon to floating_but_qc.
                    if (1 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_FOOTBALL_ALL.desc, MatchEnum.MATCH_FOOTBALL_ALL.code);
                        updateSelectionState(MatchEnum.MATCH_FOOTBALL_ALL.code);
                    } else if (2 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_BASKETBALL_ALL.desc, MatchEnum.MATCH_BASKETBALL_ALL.code);
                        updateSelectionState(MatchEnum.MATCH_BASKETBALL_ALL.code);
                    }
                }
                // The panel collapses after any filter tap, even with no listener set.
                topLayout.setVisibility(GONE);
            }
        });

        btnHostPlace.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (tabListener != null) {
                    if (1 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_FOOTBALL_HOST.desc, MatchEnum.MATCH_FOOTBALL_HOST.code);
                        updateSelectionState(MatchEnum.MATCH_FOOTBALL_HOST.code);
                    } else if (2 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_BASKETBALL_HOST.desc, MatchEnum.MATCH_BASKETBALL_HOST.code);
                        updateSelectionState(MatchEnum.MATCH_BASKETBALL_HOST.code);
                    }

                }
                topLayout.setVisibility(GONE);
            }
        });
        btnAwayPlace.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (tabListener != null) {
                    if (1 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_FOOTBALL_AWAY.desc, MatchEnum.MATCH_FOOTBALL_AWAY.code);
                        updateSelectionState(MatchEnum.MATCH_FOOTBALL_AWAY.code);
                    } else if (2 == sportType) {
                        tabListener.onTabSelected(MatchEnum.MATCH_BASKETBALL_AWAY.desc, MatchEnum.MATCH_BASKETBALL_AWAY.code);
                        updateSelectionState(MatchEnum.MATCH_BASKETBALL_AWAY.code);
                    }

                }
                topLayout.setVisibility(GONE);
            }
        });

        // Half-up and half-down filters are wired only for sport 1.
        if (1 == sportType) {
            btnHalfUp.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc, MatchEnum.MATCH_FOOTBALL_HALF_UP.code);
                        updateSelectionState(MatchEnum.MATCH_FOOTBALL_HALF_UP.code);
                    }
                    topLayout.setVisibility(GONE);
                }
            });
            btnHalfDown.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc, MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code);
                        updateSelectionState(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code);
                    }
                    topLayout.setVisibility(GONE);
                }
            });
        }
        // The toggle between VISIBLE and GONE is the only way the shown code reopens topLayout
        // after a filter tap hides it.
        selectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topLayout.getVisibility() == VISIBLE) {
                    topLayout.setVisibility(GONE);
                } else {
                    topLayout.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void setViewState(int i) {

    }


    /**
     * 根据选中的值更新各Tab的选中状态、文字颜色及浮动按钮图标
     *
     * @param i
     */
    public final void updateSelectionState(int i) {
        // Each button is selected when i equals the code of its filter for either sport. Selected
        // buttons get white text, all others #4e58df.
        btnAll.setSelected(i == MatchEnum.MATCH_FOOTBALL_ALL.code || i == MatchEnum.MATCH_BASKETBALL_ALL.code);
        btnAll.setTextColor((i == MatchEnum.MATCH_FOOTBALL_ALL.code || i == MatchEnum.MATCH_BASKETBALL_ALL.code) ? Color.parseColor("#ffffff") : Color.parseColor("#4e58df"));

        btnHostPlace.setSelected(i == MatchEnum.MATCH_FOOTBALL_HOST.code || i == MatchEnum.MATCH_BASKETBALL_HOST.code);
        btnHostPlace.setTextColor((i == MatchEnum.MATCH_FOOTBALL_HOST.code || i == MatchEnum.MATCH_BASKETBALL_HOST.code) ? Color.parseColor("#ffffff") : Color.parseColor("#4e58df"));

        btnAwayPlace.setSelected(i == MatchEnum.MATCH_FOOTBALL_AWAY.code || i == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        btnAwayPlace.setTextColor((i == MatchEnum.MATCH_FOOTBALL_AWAY.code || i == MatchEnum.MATCH_BASKETBALL_AWAY.code) ? Color.parseColor("#ffffff") : Color.parseColor("#4e58df"));

        // The half buttons are restyled only for sport 1, and they are matched against the literal
        // codes 115 and 116.
        if (1 == sportType) {
            btnHalfUp.setSelected(i == 115);
            btnHalfUp.setTextColor(i == 115 ? Color.parseColor("#ffffff") : Color.parseColor("#4e58df"));


            btnHalfDown.setSelected(i == 116);
            btnHalfDown.setTextColor(i == 116 ? Color.parseColor("#ffffff") : Color.parseColor("#4e58df"));
        }
        // The icon follows the first branch that matches. A code matching no branch leaves the
        // previous icon in place.
        if ((i == MatchEnum.MATCH_FOOTBALL_ALL.code || i == MatchEnum.MATCH_BASKETBALL_ALL.code)) {
            selectPic.setImageResource(com.dravitro.moduleres.R.drawable.floating_but_qc);

        } else if ((i == MatchEnum.MATCH_FOOTBALL_HOST.code || i == MatchEnum.MATCH_BASKETBALL_HOST.code)) {
            selectPic.setImageResource(com.dravitro.moduleres.R.drawable.floating_but_zc);

        } else if ((i == MatchEnum.MATCH_FOOTBALL_AWAY.code || i == MatchEnum.MATCH_BASKETBALL_AWAY.code)) {
            selectPic.setImageResource(com.dravitro.moduleres.R.drawable.floating_but_kc);

        } else if ((i == 115)) {
            selectPic.setImageResource(com.dravitro.moduleres.R.drawable.floating_but_sbac);

        } else if ((i == 116)) {
            selectPic.setImageResource(com.dravitro.moduleres.R.drawable.floating_but_xbc);
        }
    }
}
