/*
 * Loads the data of the basketball match-status tab: the period scores, the text live and the team
 * statistics. Each load sends one request, registers its disposable with the base view model and
 * publishes the answer on its own LiveDataWrap. Failures carry the code and message to the same
 * stream. The team statistics go out twice, raw in teamStatData and as ready-made display rows in
 * statisticsData.
 */
package com.module.match.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.module.match.data.entity.BasketballMatchStatistics;
import com.module.match.data.entity.BasketballScore;
import com.module.match.data.entity.BasketballStatic;
import com.module.match.data.entity.MatchPhraseBean;
import com.module.match.httpapi.MatchHttpApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball tab 赛况: the period scores, the text live (then only its newer lines) and the team
 * statistics, also as the rows of the statistics list.
 */
public class BasketballMatchOutsVM extends BaseViewModel {

    public MatchHttpApi matchHttpApi = new MatchHttpApi();

    public LiveDataWrap<BasketballScore> scoreData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> phraseData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> pushPhraseData = new LiveDataWrap<>();
    public LiveDataWrap<BasketballStatic> teamStatData = new LiveDataWrap<>();
    public LiveDataWrap<List<BasketballMatchStatistics>> statisticsData = new LiveDataWrap<>();

    public BasketballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public void loadBasketballScore(int matchId) {
        // Success and failure both land on scoreData, so one observer handles the value and the
        // error.
        addDisposable(matchHttpApi.fetchBasketballScore(matchId, new ScopeCallback<BasketballScore>(this) {
            @Override
            public void onSuccess(BasketballScore score) {
                scoreData.setData(score);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                scoreData.setError(errCode, errMsg);
            }
        }));
    }

    public void loadPhrases(int matchId, int pageNum, int pageSize) {
        // The full, paged text live goes to phraseData.
        addDisposable(matchHttpApi.fetchVersionedPhrases(matchId, pageNum, pageSize, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> list) {
                phraseData.setData(list);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                phraseData.setError(errCode, errMsg);
            }
        }));
    }

    /** Phrases newer than the one with lastId. */
    public void loadIncrementPhrases(int matchId, int lastId) {
        // Newer lines go to pushPhraseData rather than phraseData, so an observer gets them apart
        // from the full list and can tell the two kinds of update apart.
        addDisposable(matchHttpApi.fetchIncrementPhrases(matchId, lastId, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> list) {
                pushPhraseData.setData(list);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                pushPhraseData.setError(errCode, errMsg);
            }
        }));
    }

    public void loadTeamStat(int matchId) {
        addDisposable(matchHttpApi.fetchBasketballTeamStat(matchId, new ScopeCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic stat) {
                // Both streams are fed from one answer, so the raw statistics and their rows
                // always come from the same request.
                teamStatData.setData(stat);
                statisticsData.setData(toRows(stat));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The error goes to both streams, so an observer of either one learns of the
                // failure.
                teamStatData.setError(errCode, errMsg);
                statisticsData.setError(errCode, errMsg);
            }
        }));
    }

    /**
     * Builds five rows in a fixed order: points, threes, twos, free throws and timeouts left. A
     * null input gives an empty list rather than null.
     */
    static List<BasketballMatchStatistics> toRows(BasketballStatic stat) {
        List<BasketballMatchStatistics> rows = new ArrayList<>();
        if (stat == null) {
            return rows;
        }
        rows.add(new BasketballMatchStatistics("得分", String.valueOf(stat.hostScore), String.valueOf(stat.guestScore)));
        rows.add(new BasketballMatchStatistics("三分", String.valueOf(stat.hostThreePoints), String.valueOf(stat.guestThreePoints)));
        rows.add(new BasketballMatchStatistics("两分", String.valueOf(stat.hostTwoPoints), String.valueOf(stat.guestTwoPoints)));
        // Free throws read made over attempted, such as "12/15" for 12 of 15.
        rows.add(new BasketballMatchStatistics("罚球", stat.hostFreeThrows + "/" + stat.hostFreeThrowAttempts,
                stat.guestFreeThrows + "/" + stat.guestFreeThrowAttempts));
        rows.add(new BasketballMatchStatistics("剩余暂停", String.valueOf(stat.hostPause), String.valueOf(stat.guestPause)));
        return rows;
    }
}
