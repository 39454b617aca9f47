/*
 * Binds channel rows for a reorderable list that has an edit mode, in which each row shows a
 * delete icon and shakes. Each bind wires the row's logo, short name, delete click, long press and
 * a touch listener. Outside edit mode a long press goes to dragListener. In edit mode a move more
 * than 100 ms after the press calls its onPress instead. setEditMode rebinds every row, and
 * onItemMove reorders the backing list while a row is dragged.
 */
package com.dravitro.modulehome.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.widget.drag.DragViewHolder;
import com.core.lib.common.widget.drag.OnDragAdapterListener;
import com.core.lib.common.widget.drag.OnItemMoveListener;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.module.match.utils.SubStringUtil;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.model.ChannelData;

import java.util.List;

/**
 * @desc : 频道拖动适配器
 */
public class ChannelDragAdapter extends BaseQuickAdapter<ChannelData, DragViewHolder> implements OnItemMoveListener {
    public boolean editMode; //标识当前编辑模式
    /**
     * Time in ms of the last ACTION_DOWN seen in edit mode; ACTION_UP or ACTION_CANCEL sets it
     * back to 0.
     */
    public long pressStartTime;
    public OnDragAdapterListener dragListener; //长按与拖动监听
    public int iconSize = (int) AppUtils.getDimension(R.dimen.dp_30);
    // One listener for every row, so a rebound row never holds it twice.
    private final View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Runs only when a row becomes attached, so a row already on screen when edit mode
            // turns on does not start shaking from here.
            if (v != null && editMode)
                v.startAnimation(createShakeAnimation());
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public ChannelDragAdapter() {
        super(com.dravitro.modulehome.R.layout.item_channel_drag);
    }

    @Override
    public void convert(DragViewHolder holder, ChannelData item) {
        if (item == null) return;
        ImageView ivLogo = holder.itemView.findViewById(com.dravitro.modulehome.R.id.iv_channel_icon);
        ImageView ivDelete = holder.itemView.findViewById(com.dravitro.modulehome.R.id.iv_delete);
        ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        //加载频道图标
        ImgLoadUtil.loadWithSize(getContext(), item.tournamentLogoUrl,
                ivLogo, iconSize, iconSize);
        TextView tvName = holder.itemView.findViewById(com.dravitro.modulehome.R.id.tv_channel_name);
        tvName.setText(SubStringUtil.safeSubstring(item.cnAlias,4));
        // The position is looked up from the item when the click happens, so a row that was moved
        // reports its current index.
        ivDelete.setOnClickListener(view -> dispatchChildClick(item, view));
        holder.itemView.setOnLongClickListener(view -> dispatchLongPress(holder, item, view));

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editMode) {
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_MOVE:
                            // For example, ACTION_DOWN at 1000 ms followed by a move at 1050 ms
                            // does nothing, while a move at 1150 ms calls onPress, and so does
                            // every later move.
                            if (System.currentTimeMillis() - pressStartTime > 100) {
                                if (dragListener != null) {
                                    dragListener.onPress(holder, getItemPosition(item));
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            pressStartTime = 0;
                            break;
                        case MotionEvent.ACTION_DOWN:
                            pressStartTime = System.currentTimeMillis();
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's long-click and click
                // handling still receive it.
                return false;
            }
        });
        // Stops any shake left over from the view's previous binding.
        holder.itemView.clearAnimation();
        // Removing the listener before adding it keeps exactly one registration on a view that is
        // bound many times.
        holder.itemView.removeOnAttachStateChangeListener(attachStateChangeListener);
        holder.itemView.addOnAttachStateChangeListener(attachStateChangeListener);
    }

    public static Animation createShakeAnimation() {
        // Rocks between -1.1 and 1.1 degrees around a pivot at 10% of the view's width and height,
        // reversing every 150 ms without end.
        RotateAnimation shakeAnimation = new RotateAnimation(-1.1f, 1.1f, Animation.RELATIVE_TO_SELF, .1f, Animation.RELATIVE_TO_SELF, .1f);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        return shakeAnimation;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // With no data there are no rows to rebind, so the flag is stored and nothing else
        // happens.
        if (getData().isEmpty()) {
            return;
        }
        notifyDataSetChanged();
    }

    private void dispatchChildClick(ChannelData channelData, View childView) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, childView, getItemPosition(channelData));
        }
    }

    private boolean dispatchLongPress(DragViewHolder holder, ChannelData channelData, View view) {
        // Returning false leaves the long press unconsumed, because in edit mode dragging starts
        // from the touch listener instead.
        if (editMode)
            return false;

        if (dragListener != null) {
            int position = getItemPosition(channelData);
            dragListener.onLongPress(holder, position);
        }
        return true;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // An index outside the list makes get throw before anything changes; the exception is
        // caught and printed.
        try {
            List<ChannelData> data = getData();
            ChannelData channelData = data.get(fromPosition);
            data.remove(fromPosition);
            // Removing first and then inserting at toPosition moves the item. For example, moving
            // from 0 to 2 turns [A,B,C] into [B,C,A].
            data.add(toPosition, channelData);
            notifyItemMoved(fromPosition, toPosition);
            // Rebinds both affected rows with a false payload.
            notifyItemChanged(fromPosition, false);
            notifyItemChanged(toPosition, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragListener = dragAdapterListener;
    }
}
