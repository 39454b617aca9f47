/*
 * Base for the small event-badge views: each subclass supplies only a layout, which must contain
 * iv_event and tv_count. The constructor inflates that layout into this view and binds both
 * children. setEvent then shows the icon that getEventIconRes picks for an event code, and a
 * subclass may override it to swap icon sets.
 */
package com.module.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.module.match.R;

public abstract class FootballEventBaseView extends LinearLayout {

    public ImageView iconView;
    public TextView countView;

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView calls the abstract getLayoutResId during superclass construction, before any
        // subclass field is set. Overrides must therefore return a value that does not depend on
        // subclass fields.
        initView();
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        this.iconView = (ImageView) findViewById(R.id.iv_event);
        this.countView = (TextView) findViewById(R.id.tv_count);
    }

    /**
     * Shows the count only when it is above 1. For example, 3 shows "x3", while 1, 0 or a negative
     * count clears and hides the label.
     */
    public void setEvent(int event, int count) {
        iconView.setImageResource(getEventIconRes(event));
        if (count > 1) {
            countView.setText("x"+count);
            countView.setVisibility(VISIBLE);
        } else {
            countView.setText("");
            countView.setVisibility(GONE);
        }
    }

    /**
     * Event codes 1 to 11 each map to a drawable, and every other code gives 0.
     */
    public int getEventIconRes(int event) {
        int resId = 0;
        switch (event) {
            case 1: {
                resId = R.drawable.icon_jinqiu_1;
                break;
            }

            case 2: {
                resId = R.drawable.icon_dianqiu_1;
                break;
            }
            case 3: {
                resId = R.drawable.icon_dianqiubujin_1;
                break;
            }
            case 4: {
                resId = R.drawable.icon_wulongqiu_1;
                break;
            }

            case 5: {
                resId = R.drawable.icon_zhugong_1;
                break;
            }
            case 6: {
                resId = R.drawable.icon_huangpai_1;
                break;
            }
            case 7: {
                resId = R.drawable.icon_hngpai_1;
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
                resId = R.drawable.icon_liangpai_1;
                break;
            }
            case 11: {
                resId = R.drawable.icon_jiaoqiu_1;
                break;
            }
        }
        return resId;
    }
}
