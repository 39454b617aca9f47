/*
 * Binds each ReportAuthorReason to a row that shows its reason text. A row whose reason equals the
 * info_copy string, and whose own content and topic content are both empty, is greyed out and
 * cannot be clicked. Every other row gets a click handler. When an item-click listener is set,
 * that handler flashes an accent colour, then after 200 ms restores the text colour and forwards
 * the click to the listener. The forwarded click carries the position captured when the row was
 * bound.
 */
package com.dravitro.modulehome.community.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.entity.ReportAuthorReason;
import com.core.lib.utils.AppUtils;
import com.dravitro.modulehome.R;

import java.util.List;

public class TopicCommentAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TopicCommentAdapter(@Nullable List<ReportAuthorReason> data) {
        super(R.layout.item_tip_off_layout, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReportAuthorReason topicLikeBean) {
        // Captured at bind time. The delayed click reports this value.
        int position = getItemPosition(topicLikeBean);
        if (topicLikeBean == null) {
            return;
        }
        TextView textView = baseViewHolder.getView(R.id.tv_reason);
        textView.setText(topicLikeBean.getReason());
        // When the reason matches info_copy, getTopic() must be non-null, because its content is
        // read next.
        if (AppUtils.getString(com.dravitro.lib_common.R.string.info_copy).equals(topicLikeBean.getReason())&&TextUtils.isEmpty(topicLikeBean.getTopic().getContent())&& TextUtils.isEmpty(topicLikeBean.getContent())) {
            textView.setTextColor(Color.parseColor("#999999"));
            // Rows are recycled, so the listener must be cleared here or a greyed row could keep
            // the handler from an earlier clickable bind.
            textView.setOnClickListener(null);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), com.dravitro.lib_common.R.color.color_FF333333));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time. With none set, a tap does nothing
                    // visible.
                    OnItemClickListener onItemClickListener = getOnItemClickListener();
                    if (onItemClickListener != null) {
                        textView.setTextColor(textView.getResources().getColor(com.dravitro.lib_common.R.color.color_ffff6b00));
                        // The 200 ms delay lets the highlight show before the colour is reset and
                        // the click is forwarded.
                        textView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textView.setTextColor(textView.getResources().getColor(com.dravitro.lib_common.R.color.color_ff333333));
                                onItemClickListener.onItemClick(TopicCommentAdapter.this, v, position);
                            }
                        }, 200);
                    }
                }
            });
        }
    }

}
