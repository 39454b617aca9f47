package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The match player's top bar: back, the league title, the line switch and the cast button.
 */
public class MatchTitleView extends MatchControlView {

    public interface OnSwitchListener {
        void onSwitch(TextView v);
    }

    public final TextView backView;
    public final TextView titleView;
    public final TextView signalNameView;
    public final TextView shareScreenView;

    public MatchTitleView(@NonNull Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        backView = addText(bar, "返回");
        titleView = addText(bar, "");
        signalNameView = addText(bar, "");
        shareScreenView = addText(bar, "投屏");
        addView(bar);
    }

    private TextView addText(LinearLayout bar, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(16, 16, 16, 16);
        bar.addView(view);
        return view;
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the line switch (more than one line). */
    public void l(boolean show) {
        signalNameView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        signalNameView.setText(name);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        signalNameView.setOnClickListener(v -> listener.onSwitch(signalNameView));
    }

    public TextView getShareSreenView() {
        return shareScreenView;
    }
}
