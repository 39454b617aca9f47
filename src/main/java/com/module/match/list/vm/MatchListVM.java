/*
 * Fetches match lists through MatchHttpApi and publishes each outcome into its own LiveDataWrap
 * field, which views observe. The three paged loaders share one endpoint and differ only in the
 * status argument and the target field. Each of them flattens the response's groups, a list of
 * maps from a key to item lists, into one flat list. The two "others" loaders pick a football or
 * basketball endpoint by sport type and differ only in the field they fill. Every callback is a
 * ScopeCallback built with this ViewModel, and each new result replaces the field's previous
 * value.
 */
package com.module.match.list.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataWrap;
import com.module.match.data.entity.MatchListResp;
import com.module.match.data.entity.MatchOthersListResp;
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.data.entity.MatchTabEntity;
import com.module.match.httpapi.MatchHttpApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchListVM extends BaseViewModel {
    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A single API instance serves every loader in this ViewModel.
     */
    public MatchHttpApi httpApi = new MatchHttpApi();

    /**
     * Each wrap carries either a list from setData or a code and message from setError, so an
     * observer of one field must handle both outcomes.
     */
    public LiveDataWrap<List<MatchScoreItem>> scheduleList = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScoreItem>> resultList = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScoreItem>> allMatchList = new LiveDataWrap<>();

    /**
     * othersList and pendingList receive the same kind of data but are filled by different
     * methods, so two screens or states can observe them separately.
     */
    public LiveDataWrap<List<MatchScoreItem>> othersList = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScoreItem>> pendingList = new LiveDataWrap<>();

    /**
     * 赛程
     */
    public void loadSchedule(MatchTabEntity sportId, int page) {
        // The third argument is "1" here and in loadResults, while loadAllMatches sends "-1" to
        // the same endpoint.
        httpApi.fetchMatchList(sportId.getLeagueId(), sportId.getSeasonId(), "1",page, new ScopeCallback<MatchListResp>(this) {
            @Override
            public void onSuccess(MatchListResp resp) {
                // Flattens in group order, then in each map's iteration order: groups
                // [{"a":[x,y]},{"b":[z]}] give [x,y,z].
                List<MatchScoreItem> data = new ArrayList<>();
                if (resp != null && resp.getGroups() != null) {
                    for (Map<String, List<MatchScoreItem>> map: resp.getGroups()) {
                        for (Map.Entry<String, List<MatchScoreItem>> entry : map.entrySet()) {
                            data.addAll(entry.getValue());
                        }
                    }
                }
                // A null response or null groups still posts data, an empty list rather than an
                // error, so observers see "no matches" and not a failure.
                scheduleList.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                // Failures go to the same wrap as data, so the observer tells them apart through
                // LiveDataWrap.
                scheduleList.setError(code, message);
            }
        });
    }

    /**
     * Builds its list exactly as loadSchedule does, from the same request arguments, but posts to
     * resultList.
     */
    public void loadResults(MatchTabEntity sportId, int page) {
        httpApi.fetchMatchList(sportId.getLeagueId(), sportId.getSeasonId(), "1", page, new ScopeCallback<MatchListResp>(this) {
            @Override
            public void onSuccess(MatchListResp resp) {
                List<MatchScoreItem> data = new ArrayList<>();
                if (resp != null && resp.getGroups() != null) {
                    for (Map<String, List<MatchScoreItem>> map: resp.getGroups()) {
                        for (Map.Entry<String, List<MatchScoreItem>> entry : map.entrySet()) {
                            data.addAll(entry.getValue());
                        }
                    }
                }
                resultList.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                resultList.setError(code, message);
            }
        });
    }

    /**
     * 所有比赛
     */
    public void loadAllMatches(MatchTabEntity entity, int page) {
        // "-1" replaces the "1" used by the other two loaders; the flattening below is identical.
        httpApi.fetchMatchList(entity.getLeagueId(), entity.getSeasonId(), "-1", page, new ScopeCallback<MatchListResp>(this) {
            @Override
            public void onSuccess(MatchListResp resp) {
                List<MatchScoreItem> data = new ArrayList<>();
                if (resp != null && resp.getGroups() != null) {
                    for (Map<String, List<MatchScoreItem>> map: resp.getGroups()) {
                        for (Map.Entry<String, List<MatchScoreItem>> entry : map.entrySet()) {
                            data.addAll(entry.getValue());
                        }
                    }
                }
                allMatchList.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                allMatchList.setError(code, message);
            }
        });
    }

    /**
     * Sport type 1 selects the football endpoint and any other value selects basketball; the items
     * are posted to othersList without flattening.
     */
    public void refreshOthersList(MatchTabEntity entity) {
        if (entity.getSportType() == 1) {
            httpApi.fetchFootballOthers(new ScopeCallback<MatchOthersListResp>(this) {
                @Override
                public void onSuccess(MatchOthersListResp resp) {
                    othersList.setData(resp.getItems());
                }

                @Override
                public void onFailed(int code, String message) {
                    othersList.setError(code, message);
                }
            });
        } else {
            httpApi.fetchBasketballOthers(new ScopeCallback<MatchOthersListResp>(this) {
                @Override
                public void onSuccess(MatchOthersListResp resp) {
                    othersList.setData(resp.getItems());
                }

                @Override
                public void onFailed(int code, String message) {
                    othersList.setError(code, message);
                }
            });
        }
    }

    /**
     * Makes the same two requests as refreshOthersList but posts to pendingList, so loading here
     * does not overwrite othersList.
     */
    public void loadOthersList(MatchTabEntity entity) {
        if (entity.getSportType() == 1) {
            httpApi.fetchFootballOthers(new ScopeCallback<MatchOthersListResp>(this) {
                @Override
                public void onSuccess(MatchOthersListResp resp) {
                    pendingList.setData(resp.getItems());
                }

                @Override
                public void onFailed(int code, String message) {
                    pendingList.setError(code, message);
                }
            });
        } else {
            httpApi.fetchBasketballOthers(new ScopeCallback<MatchOthersListResp>(this) {
                @Override
                public void onSuccess(MatchOthersListResp resp) {
                    pendingList.setData(resp.getItems());
                }

                @Override
                public void onFailed(int code, String message) {
                    pendingList.setError(code, message);
                }
            });
        }
    }

    /**
     * Filled by loadDetail and loadStats below; both use the live-score endpoint and post its list
     * unchanged.
     */
    public LiveDataWrap<List<MatchScoreItem>> detailList = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScoreItem>> statsList = new LiveDataWrap<>();

    /**
     * The int argument goes straight to fetchLiveScores, and the returned list is posted as is,
     * with no null handling.
     */
    public void loadDetail(int sportId) {
        httpApi.fetchLiveScores(sportId, new ScopeCallback<List<MatchScoreItem>>(this) {
            @Override
            public void onSuccess(List<MatchScoreItem> data) {
                detailList.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                detailList.setError(code, message);
            }
        });
    }

    /**
     * Calls the same endpoint as loadDetail with its argument, so the two differ only in which
     * wrap receives the result.
     */
    public void loadStats(int matchId) {
        httpApi.fetchLiveScores(matchId, new ScopeCallback<List<MatchScoreItem>>(this) {
            @Override
            public void onSuccess(List<MatchScoreItem> resp) {
                statsList.setData(resp);
            }

            @Override
            public void onFailed(int code, String message) {
                statsList.setError(code, message);
            }
        });
    }
}
