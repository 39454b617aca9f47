/*
 * Builds one integer wheel per entry of FIELDS and keeps the chosen moment in selected, the one
 * piece of state every path reads and writes. setDateArea fills the wheels and sets the bounds.
 * After that, turning any wheel runs onWheelChanged, which rebuilds a date from all the wheels and
 * passes it to updateSelectedDate. That method is the one place that clamps the date to the area
 * and moves the wheels to match. The buttons hand selected's time to their callback.
 */
package com.core.lib.common.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.lib.common.picker.wheel.WheelView;
import com.fenrotia.dq17.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks a date inside an area on year/month/day/hour/minute wheels. configShowUI(n) shows the
 * first n + 1 wheels (1 = year and month); hidden fields keep the selected date's values. A button
 * callback returning true keeps the dialog open.
 */
public class DateTimeWheelDialog extends Dialog {

    /**
     * Wheel i edits FIELDS[i] and shows LABELS[i]; setDateArea and onWheelChanged rely on this
     * order, with index 2 being the day wheel.
     */
    public static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Each label is a format string that receives the wheel's shown number.
     */
    public static final int[] LABELS = {R.string.wallet_wheel_year, R.string.wallet_wheel_month,
            R.string.wallet_wheel_day, R.string.wallet_wheel_hour, R.string.wallet_wheel_minute};

    public TextView titleView;
    public TextView cancelView;
    public TextView okView;
    public List<WheelView<Integer>> wheels = new ArrayList<>();
    public Date startDate;
    public Date endDate;
    public Calendar selected = Calendar.getInstance();

    public DateTimeWheelDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_date_time_wheel);
        titleView = findViewById(R.id.tv_date_wheel_title);
        cancelView = findViewById(R.id.tv_date_wheel_cancel);
        okView = findViewById(R.id.tv_date_wheel_ok);
        LinearLayout box = findViewById(R.id.ll_date_wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            int label = LABELS[i];
            // Calendar months are 0-based; the wheel shows them from 1.
            int shown = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            WheelView<Integer> wheel = new WheelView<Integer>(context) {
                @Override
                public String textOf(Integer value) {
                    // label and shown are copied on each loop pass, so every wheel keeps its own
                    // pair.
                    return getContext().getString(label, value + shown);
                }
            };
            wheel.setCyclic(false);
            wheel.wheelListener = (position, item) -> onWheelChanged();
            // Width 0 with weight 1 splits the row equally among the wheels that are not GONE.
            box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void configShowUI(int config) {
        for (int i = 0; i < wheels.size(); i++) {
            // Wheels with an index up to config are shown: 2 shows year, month and day; 4 or more
            // shows all five, and a negative value hides them all.
            wheels.get(i).setVisibility(i <= config ? View.VISIBLE : View.GONE);
        }
    }

    public void setItemVerticalSpace(int space) {
        for (WheelView<Integer> wheel : wheels) {
            wheel.lineSpacing = space;
            wheel.requestLayout();
        }
    }

    public void setCancelButton(CharSequence text, OnClickCallBack callBack) {
        bindButton(cancelView, text, callBack);
    }

    public void setOKButton(CharSequence text, OnClickCallBack callBack) {
        bindButton(okView, text, callBack);
    }

    public void bindButton(TextView button, CharSequence text, OnClickCallBack callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            // Without a callback the tap just dismisses; a callback sees selected's time as it is
            // at the moment of the tap.
            if (callBack == null || !callBack.callBack(v, selected.getTime())) {
                dismiss();
            }
        });
    }

    /**
     * Years run from start to end; keepLastSelected keeps the current choice (moved inside the
     * area), otherwise the choice becomes the start.
     */
    public void setDateArea(Date start, Date end, boolean keepLastSelected) {
        startDate = start;
        endDate = end;
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        wheels.get(0).setData(range(from.get(Calendar.YEAR), to.get(Calendar.YEAR)));
        // The month, day, hour and minute lists are fixed; the day list always offers 1 to 31, and
        // onWheelChanged trims it to the month's length.
        wheels.get(1).setData(range(0, 11));
        wheels.get(2).setData(range(1, 31));
        wheels.get(3).setData(range(0, 23));
        wheels.get(4).setData(range(0, 59));
        // Before any area is set, selected holds the time the dialog was built, so
        // keepLastSelected clamps that moment into the new area.
        updateSelectedDate(keepLastSelected ? selected.getTime() : start);
    }

    public void updateSelectedDate(Date date) {
        // A date before start becomes start and one after end becomes end; since the compare uses
        // full times, seconds and milliseconds count too.
        if (startDate != null && date.before(startDate)) {
            date = startDate;
        } else if (endDate != null && date.after(endDate)) {
            date = endDate;
        }
        selected.setTime(date);
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView<Integer> wheel = wheels.get(i);
            // After clamping, the year lies in the year list, and the other lists hold every value
            // their field can take, so each wheel moves to its field's value.
            wheel.setSelectedPosition(wheel.data.indexOf(selected.get(FIELDS[i])));
        }
    }

    public void onWheelChanged() {
        // Until setDateArea sets the area, the wheels have not been filled, so changes are
        // ignored.
        if (startDate == null) {
            return;
        }
        // A copy, so selected changes only through updateSelectedDate; the copy also carries
        // seconds and milliseconds over unchanged.
        Calendar date = (Calendar) selected.clone();
        // Setting day 1 first prevents a lenient roll-over: with selected on January 31 and
        // February picked, the date would otherwise move into March.
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                date.set(FIELDS[i], wheels.get(i).getSelectedItem());
            }
        }
        date.set(Calendar.DAY_OF_MONTH,
                Math.min(wheels.get(2).getSelectedItem(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updateSelectedDate(date.getTime());
    }

    public static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        // Both ends are included; a from greater than to gives an empty list.
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public interface OnClickCallBack {
        boolean callBack(View view, @NonNull Date date);
    }
}
