/*
 * Wraps the match-score HTTP endpoints. Each public request method builds a GET or JSON POST on
 * the host from getApiHost, passes it through applyCommonHeaders, adds query parameters, parses
 * the reply into an entity or list, and forwards the result to a ScopeCallback while returning the
 * Disposable. Most requests are bound to the callback's scope with RxLife.asOnMain, so results
 * arrive on the main thread and delivery stops when that scope ends. Two phrase queries fall back
 * to a raw event feed when they return nothing. That feed is parsed, period-tagged and sorted off
 * the main thread before it reaches the same callback.
 */
package com.module.match.httpapi;

import android.util.Log;

import com.core.lib.common.api.BaseHttpApi;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.rxjava.RxJavaUtils;
import com.core.lib.rxjava.task.RxAsyncTask;
import com.google.gson.Gson;
import com.module.match.data.entity.BasketballPlayerStatBean;
import com.module.match.data.entity.BasketballScore;
import com.module.match.data.entity.BasketballStatic;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.data.entity.FootballCoachInfo;
import com.module.match.data.entity.FootballJudgeInfo;
import com.module.match.data.entity.FootballMatchEventProgress;
import com.module.match.data.entity.FootballPlayerInfo;
import com.module.match.data.entity.FootballPlayerInfoDetail;
import com.module.match.data.entity.FootballStatisticsSoccer;
import com.module.match.data.entity.MatchDetailEntity;
import com.module.match.data.entity.MatchLineup;
import com.module.match.data.entity.MatchListResp;
import com.module.match.data.entity.MatchOthersListResp;
import com.module.match.data.entity.MatchPhraseBean;
import com.module.match.data.entity.MatchPhraseEventBean;
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.data.entity.MatchSurvey;
import com.module.match.data.entity.MatchTabEntity;
import com.pelrezo.RxHttp;
import com.pelrezo.SchedulersUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Inherits getApiHost, applyCommonHeaders and getUidOrDefault from BaseHttpApi and declares no
 * fields of its own, so separate calls share no state in this class and need no particular call
 * order.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * The (OnError) cast makes the second lambda the library's error handler, which receives an
     * info object carrying an error code and message instead of a bare Throwable. Each request
     * method here reports failures to onFailed this way.
     */
    public Disposable fetchBasketballOthers(final ScopeCallback<MatchOthersListResp> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/basket/others"))
                .asResponse(MatchOthersListResp.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(resp -> scopeCallback.onSuccess(resp),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Looks up a match by numeric id and sends the user id from getUidOrDefault along with it.
     * Unlike the String overload below, this one explicitly subscribes on
     * SchedulersUtils.defaultScheduler before being bound to the scope.
     */
    public Disposable fetchMatchDetail(int i, final ScopeCallback<MatchDetailEntity> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v5/match/match"))
                .addParam("id", i)
                .addParam("userId", getUidOrDefault())
                .asResponse(MatchDetailEntity.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(entity -> scopeCallback.onSuccess(entity),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Same endpoint and parameters as fetchMatchDetail, but takes the id as a String, so callers
     * holding a textual id can pass it through without converting it.
     */
    public Disposable fetchMatchDetailById(String str, final ScopeCallback<MatchDetailEntity> scopeCallback) {
        System.currentTimeMillis();
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v5/match/match"))
                .addParam("id", str)
                .addParam("userId", getUidOrDefault())
                .asResponse(MatchDetailEntity.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(entity -> scopeCallback.onSuccess(entity),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Not bound to the callback's scope: observeOn only switches delivery to the Android main
     * thread, so the callback can fire after the requesting screen's scope has ended unless the
     * returned Disposable is disposed by the caller.
     */
    public Disposable fetchMatchSurvey(String str, final ScopeCallback<MatchSurvey> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/match/getMatchSurvey"))
                .addParam("matchId", str)
                .asResponse(MatchSurvey.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(survey -> scopeCallback.onSuccess(survey),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Posts the vote as a JSON body with the match id, the vote type i and the id from
     * LoginManager.getUid() taken directly rather than through getUidOrDefault. Like the survey
     * fetch, it delivers on the main thread without scope binding, and the server's reply comes
     * back as a String.
     */
    public Disposable submitSurveyVote(String str, int i, final ScopeCallback<String> scopeCallback) {
        return applyCommonHeaders(RxHttp.postJson(getApiHost() + "/qiutx-score/match/setMatchSurveyVote"))
                .addParam("matchId", str)
                .addParam("userId", LoginManager.getUid())
                .addParam("type", i)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.defaultScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> scopeCallback.onSuccess(result),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Parameter order matters: i is matchId, i2 playerId, i3 teamId and i4 position, all sent as
     * query parameters. fetchPlayerInfoDetail takes the same four in the same order on a sibling
     * endpoint.
     */
    public Disposable fetchPlayerInfo(int i, int i2, int i3, int i4, final ScopeCallback<FootballPlayerInfo> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo"))
                .addParam("matchId", i)
                .addParam("playerId", i2)
                .addParam("teamId", i3)
                .addParam("position", i4)
                .asResponse(FootballPlayerInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(playerInfo -> scopeCallback.onSuccess(playerInfo),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Uses asClass instead of asResponse, so the body is parsed straight into a String rather than
     * through the response parser the other methods use, and the caller must parse it. teamId is
     * passed as a String and aggr as a boolean query flag.
     */
    public Disposable fetchPlayerStatDetail(int i, String str, boolean z, final ScopeCallback<String> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v9/info/match/player/stat/detail"))
                .addParam("matchId", i)
                .addParam("teamId", str)
                .addParam("aggr", z)
                .asClass(String.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(result -> scopeCallback.onSuccess(result),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Same four parameters, in the same order, as fetchPlayerInfo, but targets the
     * getMatchInfoDetails endpoint and parses a FootballPlayerInfoDetail.
     */
    public Disposable fetchPlayerInfoDetail(int i, int i2, int i3, int i4, final ScopeCallback<FootballPlayerInfoDetail> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v4/matchLineup/getMatchLineup/getMatchInfoDetails"))
                .addParam("matchId", i)
                .addParam("playerId", i2)
                .addParam("teamId", i3)
                .addParam("position", i4)
                .asResponse(FootballPlayerInfoDetail.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(detail -> scopeCallback.onSuccess(detail),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Football counterpart of fetchBasketballOthers. Only the path segment differs, and both parse
     * into MatchOthersListResp.
     */
    public Disposable fetchFootballOthers(final ScopeCallback<MatchOthersListResp> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/foot/others"))
                .asResponse(MatchOthersListResp.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(resp -> scopeCallback.onSuccess(resp),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * i is matchId, i2 refereeId and i3 teamId. The request is otherwise built like the player
     * lookups on the same lineup path.
     */
    public Disposable fetchJudgeInfo(int i, int i2, int i3, final ScopeCallback<FootballJudgeInfo> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v4/matchLineup/getMatchLineup/getRefereeInfo"))
                .addParam("matchId", i)
                .addParam("refereeId", i2)
                .addParam("teamId", i3)
                .asResponse(FootballJudgeInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(judgeInfo -> scopeCallback.onSuccess(judgeInfo),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Takes only the match id. The basketball comparison further down uses a different versioned
     * path and entity type.
     */
    public Disposable fetchSoccerStatistics(int i, final ScopeCallback<FootballStatisticsSoccer> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v5/match/contrast/soccer"))
                .addParam("matchId", i)
                .asResponse(FootballStatisticsSoccer.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(soccer -> scopeCallback.onSuccess(soccer),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * asResponseList parses the reply into a List of EventPhraseBean instead of a single object,
     * and that list is passed to the callback unchanged.
     */
    public Disposable fetchEventPhrases(int i, final ScopeCallback<List<EventPhraseBean>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/soccer/match/events"))
                .addParam("matchId", i)
                .asResponseList(EventPhraseBean.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> scopeCallback.onSuccess(list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Sends only the match id and hands the trend chart reply to the callback as one
     * FootballMatchEventProgress.
     */
    public Disposable fetchEventProgress(int i, final ScopeCallback<FootballMatchEventProgress> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/soccer/match/trendChart"))
                .addParam("matchId", i)
                .asResponse(FootballMatchEventProgress.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(progress -> scopeCallback.onSuccess(progress),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    public Disposable fetchLineup(int i, final ScopeCallback<MatchLineup> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/soccer/match/lineup/new"))
                .addParam("matchId", i)
                .asResponse(MatchLineup.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(lineup -> scopeCallback.onSuccess(lineup),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * i is the tournament id, str the season id and str2 the query date direction. teamId is
     * always sent empty and pageSize is fixed at 20, while the page number i2 is passed through
     * unchanged, so the caller keeps track of paging.
     */
    public Disposable fetchMatchList(int i, String str, String str2, int i2, final ScopeCallback<MatchListResp> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/page/query"))
                .addParam("tournamentId", i)
                .addParam("seasonId", str)
                .addParam("queryDateDirection", str2)
                .addParam("teamId", "")
                .addParam("pageNum", i2)
                .addParam("pageSize", 20)
                .asResponse(MatchListResp.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(resp -> scopeCallback.onSuccess(resp),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * The sport id is sent to the server and also captured by the lambda, so filterLiveScores can
     * filter the reply again on the client before the callback sees it.
     */
    public Disposable fetchLiveScores(final int i, final ScopeCallback<List<MatchScoreItem>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/live/query"))
                .addParam("sportId", i)
                .asResponseList(MatchScoreItem.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> filterLiveScores(i, scopeCallback, list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    // Keeps only the live items that belong to the requested sport.
    public static void filterLiveScores(int sportId, ScopeCallback<List<MatchScoreItem>> scopeCallback, List<MatchScoreItem> list) throws Exception {
        // A new list is always built, so the callback receives an empty list rather than null when
        // the reply is null or empty.
        List<MatchScoreItem> filtered = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (MatchScoreItem item : list) {
                // Items with a null sport id are dropped, and the rest are compared after
                // unboxing. Example: for sportId 1, items with sport ids 1, 2 and null yield a
                // list holding only the first.
                if (item.getSportId() != null && item.getSportId().intValue() == sportId) {
                    filtered.add(item);
                }
            }
        }
        scopeCallback.onSuccess(filtered);
    }

    /**
     * Fetches the schedule tab labels for one sport and passes the parsed list to the callback as
     * is.
     */
    public Disposable fetchScheduleLabels(int i, final ScopeCallback<List<MatchTabEntity>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/app/speed/match/schedule/label/query"))
                .addParam("sportId", i)
                .asResponseList(MatchTabEntity.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> scopeCallback.onSuccess(list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Only the match id is sent. The reply goes to handlePhrasesResponse, which needs the same id
     * again to start the fallback request.
     */
    public Disposable fetchMatchPhrases(final int i, int i2, int i3, final ScopeCallback<List<MatchPhraseBean>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v7/queryMatchPhrase"))
                .addParam("matchId", i)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> handlePhrasesResponse(i, scopeCallback, list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    // Falls back to the raw event feed when no phrases were returned.
    private void handlePhrasesResponse(final int i, final ScopeCallback<List<MatchPhraseBean>> scopeCallback, List<MatchPhraseBean> list) throws Exception {
        // A null or empty reply both trigger the fallback with phraseType 2, so the fallback list
        // gets mm:ss time text and period-then-time ordering. The Disposable returned by the
        // fallback is not kept here; its delivery is still tied to the same callback scope through
        // RxLife.
        if (list == null || list.size() == 0) {
            fetchMatchPhrasesByEvents(i, scopeCallback, 2);
        } else {
            scopeCallback.onSuccess(list);
        }
    }

    /**
     * Fetches the raw event JSON as one String and hands it to parseMatchPhrases. i2 is the
     * phraseType passed through unchanged; it decides both the time text format and whether the
     * list is reordered.
     */
    public Disposable fetchMatchPhrasesByEvents(int i, final ScopeCallback<List<MatchPhraseBean>> scopeCallback, final int i2) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v1/match/event/prase"))
                .addParam("matchId", i)
                .asResponse(String.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(str -> parseMatchPhrases(scopeCallback, i2, str),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    // Converts the raw event JSON into phrase beans on a worker thread.
    // A phraseType of 2 formats the time as mm:ss; a phraseType of 1 keeps the server order.
    private void parseMatchPhrases(final ScopeCallback<List<MatchPhraseBean>> scopeCallback, final int phraseType, String str) throws Exception {
        // RxAsyncTask takes str as input, runs doInThread with it, and then passes the resulting
        // list to doInUIThread. This keeps JSON parsing and sorting away from the thread that
        // delivers the callback.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, List<MatchPhraseBean>>(str) {
            @Override
            public void doInUIThread(List<MatchPhraseBean> list) {
                scopeCallback.onSuccess(list);
            }

            @Override
            public List<MatchPhraseBean> doInThread(String json) {
                // This list is returned even if parsing stops part way, so the callback always
                // gets a non-null list, possibly empty or partial.
                List<MatchPhraseBean> arrayList = new ArrayList<>();
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    // The events array is looked up again on each pass. If the events key is
                    // missing, the JSONException lands in the outer catch and the list stays
                    // empty.
                    for (int index = 0; index < jSONObject.getJSONArray("events").length(); index++) {
                        // Each event is parsed inside its own try, so one malformed entry is
                        // logged and skipped without losing the remaining events.
                        try {
                            MatchPhraseEventBean matchPhraseEventBean = new Gson().fromJson(jSONObject.getJSONArray("events").get(index).toString(), MatchPhraseEventBean.class);
                            MatchPhraseBean matchPhraseBean = new MatchPhraseBean();
                            matchPhraseBean.setId((int) matchPhraseEventBean.id);
                            int i2 = matchPhraseEventBean.time;
                            // time is treated as seconds: i3 is whole minutes and i4 the leftover
                            // seconds. Example: 754 gives i3 = 12 and i4 = 34.
                            int i3 = i2 / 60;
                            int i4 = i2 - (i3 * 60);
                            // For type 2 both parts are zero-padded to two digits, so 754 shows as
                            // 12:34 and 65 as 01:05. Any other type shows only the minutes, 12 for
                            // 754. Minutes of 100 or more are printed in full.
                            if (phraseType == 2) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(i3 < 10 ? "0" + i3 : "" + i3);
                                sb.append(":");
                                sb.append(i4 < 10 ? "0" + i4 : "" + i4);
                                matchPhraseBean.setTimeText(sb.toString());
                            } else {
                                matchPhraseBean.setTimeText(String.valueOf(i3));
                            }
                            // The raw seconds are stored as well, and the comparator sorts on this
                            // number, never on the formatted text.
                            matchPhraseBean.setTime(matchPhraseEventBean.time);
                            matchPhraseBean.setContent(matchPhraseEventBean.content);
                            matchPhraseBean.setPeriodName(matchPhraseEventBean.periodName);
                            matchPhraseBean.setType(matchPhraseEventBean.type);
                            // A score such as 2-1 becomes home 2 and away 1. A score without a
                            // dash, for example 3, sets both sides to 0, and a null score leaves
                            // both unset.
                            if (matchPhraseEventBean.score != null) {
                                String[] split = matchPhraseEventBean.score.split("-");
                                if (split.length > 1) {
                                    matchPhraseBean.setHomeScore(split[0]);
                                    matchPhraseBean.setAwayScore(split[1]);
                                } else {
                                    matchPhraseBean.setHomeScore("0");
                                    matchPhraseBean.setAwayScore("0");
                                }
                            }
                            matchPhraseBean.setTeamType(matchPhraseEventBean.teamType);
                            // Team and player ids are stored as text through String.valueOf, so
                            // the bean holds the printed form of whatever numeric value was
                            // parsed.
                            matchPhraseBean.setTeamId(String.valueOf(matchPhraseEventBean.teamId));
                            matchPhraseBean.setPlayerId(String.valueOf(matchPhraseEventBean.playerId));
                            // Events without a period label are skipped.
                            if (matchPhraseEventBean.periodName != null) {
                                // The checks run in order and the first match wins, so the single
                                // numerals are tested before the extra-time, half and full-time
                                // labels. A label matching none of them gets period 0. The half
                                // and full-time labels map to 99, 100 and 101, which puts them
                                // ahead of all numbered periods under the descending period sort.
                                if (matchPhraseEventBean.periodName.contains("一")) {
                                    matchPhraseBean.setPeriod(1);
                                } else if (matchPhraseEventBean.periodName.contains("二")) {
                                    matchPhraseBean.setPeriod(2);
                                } else if (matchPhraseEventBean.periodName.contains("三")) {
                                    matchPhraseBean.setPeriod(3);
                                } else if (matchPhraseEventBean.periodName.contains("四")) {
                                    matchPhraseBean.setPeriod(4);
                                } else if (matchPhraseEventBean.periodName.contains("加时1")) {
                                    matchPhraseBean.setPeriod(5);
                                } else if (matchPhraseEventBean.periodName.contains("加时2")) {
                                    matchPhraseBean.setPeriod(6);
                                } else if (matchPhraseEventBean.periodName.contains("加时3")) {
                                    matchPhraseBean.setPeriod(7);
                                } else if (matchPhraseEventBean.periodName.contains("加时4")) {
                                    matchPhraseBean.setPeriod(7);
                                } else if (matchPhraseEventBean.periodName.contains("上半场")) {
                                    matchPhraseBean.setPeriod(99);
                                } else if (matchPhraseEventBean.periodName.contains("下半场")) {
                                    matchPhraseBean.setPeriod(100);
                                } else if (matchPhraseEventBean.periodName.contains("完场")) {
                                    matchPhraseBean.setPeriod(101);
                                } else {
                                    matchPhraseBean.setPeriod(0);
                                }
                                // An event is added only after all of its fields are set and only
                                // when it carries a period label.
                                arrayList.add(matchPhraseBean);
                            }
                        } catch (Exception e) {
                            Log.d("MatchEventParse", e.getMessage());
                        }
                    }
                    // Collections.sort is stable, so for phraseType 1, where the comparator always
                    // returns 0, the server's original order is kept.
                    Collections.sort(arrayList, (first, second) -> comparePhrases(phraseType, first, second));
                } catch (Exception e3) {
                    // An error here, for example from the events lookup or the sort, is printed,
                    // and whatever the list holds at that point is still returned.
                    e3.printStackTrace();
                }
                return arrayList;
            }

            // Latest period first, then ascending time within a period.
            private int comparePhrases(int type, MatchPhraseBean matchPhraseBean, MatchPhraseBean matchPhraseBean2) {
                // Returning 0 for every pair makes type 1 a no-op sort; any other type orders by
                // period, then by time.
                if (type == 1) {
                    return 0;
                }
                // Higher period values sort first, and within one period earlier times come first.
                // Example: a period 2 event at 300 s precedes a period 1 event at 100 s, while two
                // period 2 events at 300 s and 100 s come out as 100 then 300.
                if (matchPhraseBean.getPeriod() > matchPhraseBean2.getPeriod()) {
                    return -1;
                }
                if (matchPhraseBean.getPeriod() < matchPhraseBean2.getPeriod()) {
                    return 1;
                }
                if (matchPhraseBean.getTime() > matchPhraseBean2.getTime()) {
                    return 1;
                }
                return matchPhraseBean.getTime() < matchPhraseBean2.getTime() ? -1 : 0;
            }
        });
    }

    /**
     * Sends i2 as the id parameter alongside the match id. Unlike the v7 and v8 phrase queries, an
     * empty reply here is passed to the callback as is, with no fallback.
     */
    public Disposable fetchIncrementPhrases(int i, int i2, final ScopeCallback<List<MatchPhraseBean>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v1/increment/queryMatchPhrase"))
                .addParam("matchId", i)
                .addParam("id", i2)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> scopeCallback.onSuccess(list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Only the match id is sent. An empty reply falls back to the raw event feed with phraseType
     * 1, so that fallback list keeps server order and shows minutes only.
     */
    public Disposable fetchVersionedPhrases(int i, int i2, int i3, final ScopeCallback<List<MatchPhraseBean>> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v8/queryMatchPhrase"))
                .addParam("matchId", i)
                .asResponseList(MatchPhraseBean.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(list -> handleVersionedPhrasesResponse(i, scopeCallback, list),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    // Falls back to the raw event feed when no phrases were returned.
    private void handleVersionedPhrasesResponse(final int i, final ScopeCallback<List<MatchPhraseBean>> scopeCallback, List<MatchPhraseBean> list) throws Exception {
        // Mirrors handlePhrasesResponse except for the phraseType handed to the fallback, which
        // changes both the time text and the ordering.
        if (list == null || list.size() == 0) {
            fetchMatchPhrasesByEvents(i, scopeCallback, 1);
        } else {
            scopeCallback.onSuccess(list);
        }
    }

    /**
     * Basketball team comparison for a match, parsed into BasketballScore on the v6 path, in
     * contrast to the v5 soccer contrast endpoint.
     */
    public Disposable fetchBasketballScore(int i, final ScopeCallback<BasketballScore> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v6/match/contrast/basketball"))
                .addParam("matchId", i)
                .asResponse(BasketballScore.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(score -> scopeCallback.onSuccess(score),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Per-player basketball statistics for one match, delivered as a single
     * BasketballPlayerStatBean.
     */
    public Disposable fetchBasketballPlayerStat(int i, final ScopeCallback<BasketballPlayerStatBean> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v7/queryBasketballPlayerStat"))
                .addParam("matchId", i)
                .asResponse(BasketballPlayerStatBean.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(bean -> scopeCallback.onSuccess(bean),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Team-level basketball statistics for one match, parsed into BasketballStatic.
     */
    public Disposable fetchBasketballTeamStat(int i, final ScopeCallback<BasketballStatic> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v7/queryBasketballTeamStat"))
                .addParam("matchId", i)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(stat -> scopeCallback.onSuccess(stat),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Parameter order differs from the other lineup lookups: i is coachId, i2 matchId and i3
     * teamId, so callers must not pass the match id first.
     */
    public Disposable fetchCoachInfo(int i, int i2, int i3, final ScopeCallback<FootballCoachInfo> scopeCallback) {
        return applyCommonHeaders(RxHttp.get(getApiHost() + "/qiutx-score/v4/matchLineup/getMatchLineup/getCoachInfo"))
                .addParam("coachId", i)
                .addParam("matchId", i2)
                .addParam("teamId", i3)
                .asResponse(FootballCoachInfo.class)
                .as(RxLife.asOnMain(scopeCallback.getScope()))
                .subscribe(coachInfo -> scopeCallback.onSuccess(coachInfo),
                        (OnError) info -> scopeCallback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }
}
