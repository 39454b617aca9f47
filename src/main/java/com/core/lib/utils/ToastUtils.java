/*
 * Every short and long toast ends in showToast(Context, String, int), which skips a null context
 * or empty text and builds the toast on the application context, so the toast holds no activity.
 */
package com.core.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.core.lib.common.baseapp.AppContext;

/**
 * Toasts on the application context; empty messages are not shown.
 */
public class ToastUtils {

    public static void show(String msg) {
        showToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showLong(String msg) {
        showToast(AppContext.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showToastRes(int resId) {
        show(AppContext.getContext().getString(resId));
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    /** A toast drawn with the given layout; msg goes to its root TextView or the view tagged "tv_toast". */
    public static void showWithLayout(Context context, String msg, int layoutId, int duration) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // The tagged view is looked up only when the layout's root is not itself a TextView.
        TextView text = view instanceof TextView ? (TextView) view : view.findViewWithTag("tv_toast");
        // When no text view is found the toast still shows, with the layout as it is; msg is not
        // checked for emptiness here.
        if (text != null) {
            text.setText(msg);
        }
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
