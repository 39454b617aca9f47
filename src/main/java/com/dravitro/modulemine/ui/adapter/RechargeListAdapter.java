/*
 * Lists recharge records. Each row shows a title, an order id, the payment channel, a signed
 * amount coloured by status, a status label, and a copy button whose clicks go to the adapter's
 * item-child click listener. Record times are shown relative to the current day using
 * formatChargeTime and formatDate.
 */
package com.dravitro.modulemine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.StringParser;
import com.module.mine.R;
import com.dravitro.modulemine.entity.BallTicketStatus;
import com.dravitro.modulemine.entity.WallRechargeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {


    public RechargeListAdapter(@Nullable List<WallRechargeData.RecordsBean> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    public void convert(BaseViewHolder holder, WallRechargeData.RecordsBean bean) {
        holder.setText(R.id.tv_title,bean.getBusinessName());
        holder.setText(R.id.tv_order_num,bean.getPayOrderId());
        holder.setText(R.id.tv_charge_time,formatChargeTime(bean.getCreateTimeMillis()+""));
        holder.setText(R.id.tv_pay_type,bean.getChannelName());
        TextView tvOrderAmount = holder.getView(R.id.tv_order_amount);
        // An empty amount clears the text. An amount without a minus sign gets a leading plus, so
        // "30" shows "+30" while "-30" is shown as is.
        if (TextUtils.isEmpty(bean.getAmount())){
            tvOrderAmount.setText("");
        }else {
            if (!bean.getAmount().contains("-")){
                tvOrderAmount.setText("+"+bean.getAmount());
            }else {
                tvOrderAmount.setText(bean.getAmount());
            }
        }
        TextView tvChargeState = holder.getView(R.id.tv_charge_state);
        // The status string is parsed to an int and mapped through BallTicketStatus, which
        // supplies both the amount colour and the status text.
        BallTicketStatus ticketStatus = BallTicketStatus.getStatus(StringParser.toInt(bean.getStatus()));
        tvOrderAmount.setTextColor(ticketStatus.getColor());
        tvChargeState.setText(ticketStatus.getText());
        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click with this row's position, which requires a child-click
                // listener to be registered on the adapter.
                getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, v, getItemPosition(bean));
            }
        });
    }

    /**
     * Compares calendar days as yyyyMMdd integers. A record from today shows the today string plus
     * HH:mm, one from the day before shows the yesterday string plus HH:mm, and any other record
     * shows the full yyyy-MM-dd HH:mm.
     */
    public final String formatChargeTime(String millis){
        String chargeTime = formatDate(millis,"yyyyMMdd");
        String chargeTimeFormat = formatDate(millis,"HH:mm");
        String now = formatDate(System.currentTimeMillis()+"","yyyyMMdd");
        // Yesterday is taken as exactly 24 hours before now, reduced to its day.
        String yesterday = formatDate((System.currentTimeMillis()-24*60*60*1000)+"","yyyyMMdd");
        int iChargeDay = StringParser.toInt(chargeTime);
        int iNowDay = StringParser.toInt(now);
        int iYesterday = StringParser.toInt(yesterday);
        if (iChargeDay == iNowDay) {
            return AppUtils.getString(R.string.user_today)+chargeTimeFormat;
        }else if (iChargeDay == iYesterday){
            return AppUtils.getString(R.string.user_yesterday)+chargeTimeFormat;
        }else {
            String chargeTimeFormatYear = formatDate(millis,"yyyy-MM-dd HH:mm");
            return chargeTimeFormatYear;
        }
    }

    public final String formatDate(String millis,String dateFormat){
        try{
            // millis must be a decimal long string; any parse failure is caught and yields "".
            // SimpleDateFormat applies the pattern in the device's default time zone and locale.
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            String format1 = format.format(date);
            return format1;

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
