/*
 * Draws headers from a PowerGroupListener. getItemOffsets reserves groupHeight above each row that
 * starts a group; onDrawOver paints those headers in that space and paints the top visible row's
 * header pinned at the top. Header views are built by the listener, measured and laid out by hand,
 * and by default cached per adapter position. The listener must be set through Builder.init before
 * the list lays out.
 */
package com.core.lib.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.widget.sticky.listener.PowerGroupListener;

/**
 * Group headers for a vertical list: the first row of each group gets a header view above it,
 * and the header of the top row's group stays pinned at the top (pushed up by the next one).
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    public PowerGroupListener listener;
    public int groupHeight;
    public boolean cacheEnable = true;
    public final SparseArray<View> cache = new SparseArray<>();

    private String groupName(int position) {
        // Negative positions give null, so looking at position - 1 for row 0 is safe.
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        // A row with a null name never starts a group; otherwise a name differing from the row
        // above starts one, e.g. names A, A, B mark positions 0 and 2.
        return name != null && (position == 0 || !name.equals(groupName(position - 1)));
    }

    private View header(RecyclerView parent, int position) {
        // The cache is keyed by adapter position and reused as built, without asking the listener
        // again.
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY);
            view.measure(width, height);
            // Header views are never attached to the list, so they are measured and laid out here
            // to parent width by groupHeight before drawing.
            view.layout(0, 0, parent.getWidth(), groupHeight);
            if (cacheEnable) {
                cache.put(position, view);
            }
        }
        return view;
    }

    private void draw(Canvas c, View view, int top) {
        c.save();
        // Shifts the canvas so the header, laid out at 0,0, is drawn at top.
        c.translate(0, top);
        view.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group-first rows get this space, so other rows sit flush.
        outRect.top = position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) {
                continue;
            }
            // The top visible child always gets a pinned header, even mid-group, built for its own
            // position.
            if (i == 0) {
                int top = 0;
                View next = parent.getChildAt(1);
                if (next != null) {
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        // When the next row starts a group, its header sits at next.getTop() -
                        // groupHeight, so the pinned one is pushed up to end there: groupHeight 40
                        // and a next top of 60 give -20, while a next top of 80 or more leaves it
                        // at 0.
                        top = Math.min(0, next.getTop() - 2 * groupHeight);
                    }
                }
                draw(c, header(parent, position), top);
            } else if (isFirstInGroup(position)) {
                // Drawn in the space getItemOffsets reserved above the row.
                draw(c, header(parent, position), child.getTop() - groupHeight);
            }
        }
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration = new PowerfulStickyDecoration();

        public static Builder init(PowerGroupListener listener) {
            Builder builder = new Builder();
            builder.decoration.listener = listener;
            return builder;
        }

        public Builder setGroupHeight(int height) {
            // The default 0 reserves no space and draws zero-height headers.
            decoration.groupHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
