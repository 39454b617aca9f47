/*
 * Custom view that draws visibleItems rows of text centered on the selected one. A vertical drag
 * shifts the drawn rows by offsetY, and on release the selection moves by the rounded number of
 * whole rows. With cyclic on, positions wrap modulo the list size; otherwise they are clamped to
 * the list. Every size is in pixels.
 */
package com.core.lib.common.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the middle row is the selected one; dragging moves the selection by
 * whole rows. Items show IWheelEntity.getWheelText(), other items their toString().
 */
public class WheelView<T> extends View {
    public List<T> data = new ArrayList<>();
    public int selectedPosition;
    public boolean cyclic = true;
    public int visibleItems = 5;
    public float textSize;
    public boolean autoFitTextSize;
    public float lineSpacing;
    public int selectedTextColor = Color.BLACK;
    public int normalTextColor = Color.GRAY;
    public boolean showDivider;
    public int dividerColor = Color.LTGRAY;
    public float dividerHeight = 1;
    public OnWheelSelectedListener<T> wheelListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch Y at ACTION_DOWN; each move measures its drag distance from here.
     */
    public float downY;
    /**
     * Current drag distance in pixels; 0 when not dragging. Positive means the finger moved down.
     */
    public float offsetY;

    public interface OnWheelSelectedListener<T> {
        void onWheelSelected(int position, T item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The defaults are 16sp text and 16dp spacing, turned into pixels for the current screen.
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        lineSpacing = 16 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        // Any new list starts at its first item.
        selectedPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        // Example with 5 items: when cyclic, -1 becomes 4 and 7 becomes 2; when not cyclic, -1
        // becomes 0 and 7 becomes 4.
        selectedPosition = cyclic ? Math.floorMod(position, data.size()) : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    @Nullable
    public T getSelectedItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public String textOf(T item) {
        // Null items show as "null" through String.valueOf.
        return item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
    }

    public float itemHeight() {
        return textSize + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: text 48 px plus spacing 48 px is 96 px per row, times 5 rows gives 480 px,
        // unless the parent's spec limits it.
        int height = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // 5 rows give half 2, drawing offsets -2 through 2; an even count such as 4 also gives
        // half 2 and so draws 5 rows.
        int half = visibleItems / 2;
        // Whole rows covered by the drag. With h 96 and offsetY 130, shift is 1 and the 34 px
        // remainder is added to y below.
        int shift = Math.round(offsetY / h);
        for (int i = -half; i <= half; i++) {
            // Subtracting shift makes a downward drag show earlier items in the middle row.
            int index = selectedPosition + i - shift;
            if (cyclic && !data.isEmpty()) {
                index = Math.floorMod(index, data.size());
            }
            // Without wrapping, rows past either end of the list are left blank.
            if (index < 0 || index >= data.size()) {
                continue;
            }
            String text = textOf(data.get(index));
            // Reset on every row because autofit may have shrunk the size for the row before.
            paint.setTextSize(textSize);
            float width = paint.measureText(text == null ? "" : text);
            if (autoFitTextSize && width > getWidth() && getWidth() > 0) {
                // Shrinks only text wider than the view: 400 px of text in a 300 px view is drawn
                // at 0.75 of the size.
                paint.setTextSize(textSize * getWidth() / width);
            }
            // The color follows the middle slot (i == 0), so while dragging it stays at the
            // center.
            paint.setColor(i == 0 ? selectedTextColor : normalTextColor);
            float y = centerY + i * h + (offsetY - shift * h);
            // Subtracting half of descent plus ascent centers the glyphs vertically on y instead
            // of placing the baseline there.
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            // The two bars lie on the inside edges of the middle row, each dividerHeight thick.
            canvas.drawRect(0, centerY - h / 2, getWidth(), centerY - h / 2 + dividerHeight, paint);
            canvas.drawRect(0, centerY + h / 2 - dividerHeight, getWidth(), centerY + h / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true claims the gesture so the move and up events reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the total drag to rows: 150 px with h 96 is 2 steps, so the selection
                // goes back by 2.
                int steps = Math.round((event.getY() - downY) / itemHeight());
                // Cleared before setSelectedPosition so the redraw it triggers shows the rows
                // without drag offset.
                offsetY = 0;
                setSelectedPosition(selectedPosition - steps);
                // A drag shorter than half a row leaves the selection as it was and reports
                // nothing.
                if (steps != 0 && wheelListener != null) {
                    wheelListener.onWheelSelected(selectedPosition, getSelectedItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
