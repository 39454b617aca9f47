/*
 * Event badge for the lineup screen that inflates view_football_event_lineup_right2 and replaces
 * the base icon mapping with its own icon set. Everything else, including the count label rules,
 * comes from FootballEventBaseView.
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.module.match.R;

public class FootballEventLineupRightView2 extends FootballEventBaseView {

    public FootballEventLineupRightView2(Context context) {
        this(context, null);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_football_event_lineup_right2;
    }

    /**
     * Uses the same codes 1 to 11 as the base, but picks the drawables ending in _3 instead of _1.
     * Codes 8 and 9 reuse the same drawables as the base. Any other code returns 0, so callers see
     * the same set of valid codes whichever badge they use.
     */
    @Override
    public int getEventIconRes(int event) {
        int resId = 0;
        switch (event) {
            case 1: {
                resId = R.drawable.icon_jinqiu_3;
                break;
            }

            case 2: {
                resId = R.drawable.icon_dianqiu_3;
                break;
            }
            case 3: {
                resId = R.drawable.icon_dianqiubujin_3;
                break;
            }
            case 4: {
                resId = R.drawable.icon_wulongqiu_3;
                break;
            }

            case 5: {
                resId = R.drawable.icon_zhugong_3;
                break;
            }
            case 6: {
                resId = R.drawable.icon_huangpai_3;
                break;
            }
            case 7: {
                resId = R.drawable.icon_hngpai_3;
                break;
            }
            case 8: {
                resId = R.drawable.icon_huanren_up;
                break;
            }
            case 9: {
                resId = R.drawable.icon_huanren_down;
                break;
            }

            case 10: {
                resId = R.drawable.icon_liangpai_3;
                break;
            }
            case 11: {
                resId = R.drawable.icon_jiaoqiu_3;
                break;
            }
        }
        return resId;
    }
}
