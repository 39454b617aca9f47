/*
 * Recycler adapter that draws each author-mission bean as a card containing a TableList, backed by
 * a fresh MissionAuthorAdapter on each bind. Call setActivity before binding, because each inner
 * adapter launches its activities from that field.
 */
package com.dravitro.modulemine.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.widget.TableList;
import com.core.lib.common.widget.chat.TextTinter;
import com.module.mine.R;
import com.dravitro.modulemine.entity.MissionAuthorBean;

import java.util.List;

public class MissionAuthorRecyclerAdapter extends BaseQuickAdapter<MissionAuthorBean, BaseViewHolder> {

    public Activity activity;

    public MissionAuthorRecyclerAdapter(@Nullable List<MissionAuthorBean> data) {
        super(R.layout.mission_author_mode_layout, data);
    }

    @Override
    public int getItemCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    public void convert(BaseViewHolder helper, MissionAuthorBean item) {
        TableList authorList = helper.getView(R.id.table_author);
        // A new inner adapter on every bind means no header title, flag or data carries over
        // between recycled cards.
        MissionAuthorAdapter adapter = new MissionAuthorAdapter(activity);
        adapter.setAuthorized(item.getAuthor());
        authorList.setAdapter(adapter);
        int finishNum = item.getMaxCount();
        int targetNum = item.getTotalGoals();
        // For example, name "Team", maxCount 3 and totalGoals 5 give "Team (3/5)" with the 3
        // tinted. With maxCount 6, the "/5" part is dropped and the title becomes "Team (6)".
        SpannableStringBuilder title = new SpannableStringBuilder();
        title.append(item.getUserName());
        title.append(" (");
        title.append(TextTinter.tint(String.valueOf(finishNum), 0xFFFFE450));
        if (finishNum <= targetNum) {
            title.append("/");
            title.append(String.valueOf(targetNum));
        }
        title.append(")");
        adapter.setHeadTitle(title);
        // setData runs last because its refresh redraws the header using the title and the flag
        // set above.
        adapter.setData(item);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
