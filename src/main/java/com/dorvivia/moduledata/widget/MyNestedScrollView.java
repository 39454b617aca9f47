/*
 * Lets horizontal drags inside a vertically scrolling NestedScrollView reach its children. During
 * a move, once the finger has travelled more than the touch slop sideways from where it went down,
 * interception is refused for that event. Otherwise the parent's normal interception decides.
 */
package com.dorvivia.moduledata.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    public int downX;
    public int  moveX;
    /**
     * The system's scaled touch slop for this device, read in every constructor.
     */
    public int touchSlop;//为系统所能识别的最小滑动距离

    public MyNestedScrollView(@NonNull Context context) {
        super(context);

        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();

    }
    //重写onInterceptTouchEvent,加入moveX-downX <touchSlop,即水平滑动绝对值，大于touchSlop时则不拦截事件，传递给childView进行处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is used, so the comparison is not affected by this view's own
                // scrolling.
                downX=(int)ev.getRawX();
                int downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX=(int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                // Example: with touchSlop 24 and a down at x=100, a move to 130 (distance 30)
                // returns false so the child handles it. A move to 110 falls through to super,
                // which may start a vertical scroll.
                if(Math.abs(moveX-downX)>touchSlop){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);

    }


}
