/*
 * Collects the three responses merged in MatchDetailVM.loadRelatedMatches, keeping the latest of
 * each type in a field, and does nothing until all three are present. Then, on a worker thread, it
 * merges odds and period data into the league response. It turns the related and other matches
 * into score beans, leaving out the match being viewed, and serializes them to JSON. On the UI
 * thread it posts that JSON to relateMatchData and sends an "overRefresh" event.
 */
package com.module.match.detail.vm;

import com.core.lib.rxjava.RxJavaUtils;
import com.core.lib.rxjava.task.RxAsyncTask;
import com.core.lib.utils.JsonUtil;
import com.core.lib.utils.Logan;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchScheduleListItemBean;
import com.module.match.data.entity.MatchScheduleScoreBean;
import com.module.match.data.response.MatchListOddsResponse;
import com.module.match.data.response.MatchListPeriodAndStatsResponse;
import com.module.match.data.response.MatchRelateResponse;
import com.module.match.data.response.MergeDataUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并相关赛事、赔率与赛况三路数据的消费者
 * 使用 MergeDataUtil 静态工具类合并数据
 */
public class RelateMatchConsumer implements Consumer<Object> {
    public MatchListPeriodAndStatsResponse periodStatsResponse = null;
    public MatchRelateResponse relateResponse = null;
    public MatchListOddsResponse oddsResponse = null;
    public MatchDetailVM detailVM;
    /**
     * The match being viewed; any item with this id is left out of the built list.
     */
    public int matchId;

    public RelateMatchConsumer(MatchDetailVM detailVM, int matchId, int sportId) {
        this.detailVM = detailVM;
        this.matchId = matchId;
    }

    @Override
    public void accept(Object object) throws Exception {
        Logan.debug("scorelist--> accept, object=" + object);
        // Objects of any other type are ignored. Each recognized type replaces its field, so a
        // later emission of the same type overwrites the earlier one.
        if (object != null && object instanceof MatchListPeriodAndStatsResponse) {
            this.periodStatsResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object != null && object instanceof MatchRelateResponse) {
            this.relateResponse = (MatchRelateResponse) object;
        } else if (object != null && object instanceof MatchListOddsResponse) {
            this.oddsResponse = (MatchListOddsResponse) object;
        }

        // All three must be non-null before any work starts. This first passes on the call that
        // supplies the last missing type, and passes again for any later emission.
        if (this.periodStatsResponse == null) return;
        if (this.oddsResponse == null) return;
        if (this.relateResponse == null) return;

        // The stored relateResponse is handed to the task as its input, and the merge helpers
        // below apply odds and period data to it.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchRelateResponse, String>(relateResponse) {
            @Override
            public String doInThread(MatchRelateResponse toTrans) {
                List<MatchScheduleScoreBean> list = new ArrayList<>();
                if (oddsResponse != null) {
                    MergeDataUtil.applyOddsToResponse(toTrans, oddsResponse);
                }
                if (periodStatsResponse != null) {
                    MergeDataUtil.applyPeriodAndStatsToResponse(toTrans, periodStatsResponse);
                    List<MatchScheduleListItemBean> relatedMatches = toTrans.getRelatedMatches();
                    List<MatchScheduleListItemBean> otherMatches = toTrans.getOtherMatches();
                    for (MatchScheduleListItemBean item : relatedMatches) {
                        if (item.getMatchId() == matchId) continue;
                        // Related matches are wrapped with constructor arguments 1, 2, and other
                        // matches with 2, 1; each copy has its flag reset to 0.
                        MatchScheduleScoreBean bean = new MatchScheduleScoreBean(item, 1, 2);
                        bean.matchItem.setFlag(0);
                        list.add(bean);
                    }
                    for (MatchScheduleListItemBean item : otherMatches) {
                        if (item.getMatchId() == matchId) continue;
                        MatchScheduleScoreBean bean = new MatchScheduleScoreBean(item, 2, 1);
                        bean.matchItem.setFlag(0);
                        list.add(bean);
                    }
                }
                String beanString = JsonUtil.toJson(list);
                return beanString;
            }

            @Override
            public void doInUIThread(String s) {
                detailVM.relateMatchData.setData(s);
                // The overRefresh event is sent after relateMatchData is updated, once for every
                // completed merge.
                LiveEventBus.get("overRefresh", String.class).post("overRefresh");
            }
        });
    }
}
