/*
 * Lists spend-flow records. Each row shows an icon, a type name, the time, a signed price coloured
 * by status, and a status label; the divider under the last row is hidden.
 */
package com.dravitro.modulemine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringParser;
import com.module.mine.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravitro.modulemine.entity.BallTicketStatus;
import com.dravitro.modulemine.entity.WallSpendData;

import java.util.List;

public class SpendListAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {
    public SpendListAdapter(@Nullable List<WallSpendData.WallSpendListData> data) {
        super(R.layout.item_ball_ticket, data);
    }

    @Override
    public void convert( BaseViewHolder holder, WallSpendData.WallSpendListData item) {
        RelativeLayout.LayoutParams lp;
        View viewLine = holder.getView(R.id.divide_line);
         lp = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
        // On the last row the divider is invisible and has no indent; every other row gets a
        // visible divider with a 15 dp left indent. The params are written back in both cases so
        // the margin change takes effect.
        if (getItemPosition(item) == getItemCount() -1){
            lp.leftMargin = 0;
            viewLine.setVisibility(View.INVISIBLE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
            lp.leftMargin = SmartUtil.dp2px(15f);
        }
        viewLine.setLayoutParams(lp);
        ImageView ivTicket = holder.getView(R.id.ivTicket);
        TextView tvTypeName = holder.getView(R.id.tvTypeName);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvState = holder.getView(R.id.tvState);
        ImgLoadUtil.loadImage(getContext(),item.getFlowTypeImg(),ivTicket,R.drawable.qiupiao_2);
        String flowName = "";
        // The type name "915" is replaced by the user_competition string; any other name is shown
        // as given. getFlowTypeName must return a non-null value.
        if (item.getFlowTypeName().equals("915")){
            flowName = AppUtils.getString(R.string.user_competition);
        }else {
            flowName = item.getFlowTypeName();
        }
        tvTypeName.setText(flowName);
        tvTime.setText(item.getCreateTime());
        // An empty status, or the literal text "null", is written back into the item as "2", so
        // the default stays on the bean for later binds.
        if (TextUtils.isEmpty(item.getFlowStatusType())||item.getFlowStatusType().equals("null")){
            item.setFlowStatusType("2");
        }
        BallTicketStatus ticketStatus = BallTicketStatus.getStatus(StringParser.toInt(item.getFlowStatusType()));
        tvPrice.setTextColor(ticketStatus.getColor());
        tvState.setText(ticketStatus.getText());
        // Uses the same sign rule as the recharge list: an empty amount clears the text, an amount
        // without a minus sign gets a "+", and a negative amount is shown as is.
        if (TextUtils.isEmpty(item.getAmount())){
            tvPrice.setText("");
        }else{
            if (!item.getAmount().contains("-")){
                tvPrice.setText("+"+item.getAmount());
            }else {
                tvPrice.setText(item.getAmount());
            }
        }
    }
}
