/*
 * Backs a search screen. It loads saved history and hot words, runs a keyword search whose
 * response is split across five LiveData streams, and follows anchors. History is stored in shared
 * preferences under "key_search_history" as a Gson-encoded string list. search() puts the current
 * keyword at its front, readHistory and loadSearchHistory read it, and clearHistory empties it.
 * Each result is posted as a LiveDataResult that holds either data or an error code and message,
 * and setKeyword must run before search.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.AttentionResult;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.common.widget.baserx.RxScheduler;
import com.core.lib.utils.SpUtil;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.modulehome.model.LiveSearch;
import com.dravitro.modulehome.model.LiveSearchAnchor;
import com.dravitro.modulehome.model.LiveSearchLive;
import com.dravitro.modulehome.model.SearchGuessData;
import com.dravitro.modulehome.model.Teams;
import com.dravitro.modulehome.vm.InforMationHttpApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchVM extends BaseViewModel {

    public HomeHttpApi homeApi = new HomeHttpApi();
    public InforMationHttpApi infoApi = new InforMationHttpApi();
    /**
     * Read by both search and saveHistory, each using the value at the time it runs.
     */
    public String keyword;

    /**
     * Receives saved history for the suggestion list. clearHistory posts an empty data list here.
     */
    public MutableLiveData<LiveDataResult<List<SearchGuessData>>> guessResultLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<SearchGuessData>>> hotWordsLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<LiveSearchAnchor>>> anchorsLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchLive>>> livesLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchInfo>>> matchesLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CommunityPost>>> postsLive = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<Teams>>> teamsLive = new MutableLiveData<>();
    /**
     * Carries the follow outcome: empty-string data on success, or an error code and message.
     */
    public LiveDataWrap<String> attentionWrap = new LiveDataWrap<>();

    public SearchVM(@NonNull Application application) {
        super(application);
    }

    public void loadSearchHistory() {
        // Reads history through RxScheduler.execute and hands the list to publishGuessResult.
        // RxScheduler decides where each step runs.
        RxScheduler.execute(() -> queryHistory(), result -> publishGuessResult(result));
    }

    private List queryHistory() throws Exception {
        return readHistory();
    }

    /**
     * Posts an empty history as an error with code -1 and a fixed message, not as empty data. This
     * includes history that failed to parse.
     */
    private void publishGuessResult(List result) {
        LiveDataResult<List<SearchGuessData>> dataResult = new LiveDataResult<>();
        if (!result.isEmpty()) {
            dataResult.setData(result);
        } else {
            dataResult.setError(-1, "网络异常,请稍后再试");
        }
        guessResultLive.setValue(dataResult);
    }

    public void loadGuessWords() {
        // Empty strings in the response are dropped, so ["a","","b"] becomes two entries. An empty
        // response is posted as empty data, not as an error.
        homeApi.queryHotTournaments(new ScopeCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> data) {
                LiveDataResult<List<SearchGuessData>> dataResult = new LiveDataResult<>();
                if (data != null) {
                    if (data.isEmpty()) {
                        dataResult.setData(new ArrayList<>());
                    } else {
                        List<SearchGuessData> entities = new ArrayList<>();
                        SearchGuessData guessData;
                        for (String v : data) {
                            if (!TextUtils.isEmpty(v)) {
                                guessData = new SearchGuessData(v);
                                entities.add(guessData);
                            }
                        }
                        dataResult.setData(entities);
                    }
                    hotWordsLive.setValue(dataResult);
                }else {
                    // A null body goes through onFailed with an empty message, which then receives
                    // the default text.
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<SearchGuessData>> dataResult = new LiveDataResult<>();
                if (TextUtils.isEmpty(message)) {
                    message = "网络异常,请稍后再试";
                }
                // The posted code is always -1, whatever code the callback received.
                dataResult.setError(-1, message);
                hotWordsLive.setValue(dataResult);
            }
        });
    }

    public void setKeyword(String word) {
        this.keyword = word;
    }

    public void search() {
        // Type code "1" returns every category in one response. Each list goes to its own
        // LiveData, so the sections update independently.
        homeApi.searchLive(keyword, "1", new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                if (liveSearch != null) {
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> anchorRes = new LiveDataResult<>();
                    anchorRes.setData(anchors);
                    anchorsLive.setValue(anchorRes);

                    List<LiveSearchLive> lives = liveSearch.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> liveRes = new LiveDataResult<>();
                    liveRes.setData(lives);
                    livesLive.setValue(liveRes);

                    List<MatchInfo> matches = liveSearch.getMatchList();
                    int len = matches.size();
                    if (len > 0) {
                        MatchInfo matchInfo;
                        for (int i = 0; i < len; i++) {
                            matchInfo = matches.get(i);
                            // Same day stamping as elsewhere: matchTime is parsed as a long and
                            // formatted as yyyy-MM-dd into matchDate.
                            matchInfo.setMatchDate(TimeUtils.formatTime(StringParser.toLong(matchInfo.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    LiveDataResult<List<MatchInfo>> matchRes = new LiveDataResult<>();
                    matchRes.setData(matches);
                    matchesLive.setValue(matchRes);

                    List<CommunityPost> posts = liveSearch.getPostList();
                    LiveDataResult<List<CommunityPost>> postRes = new LiveDataResult<>();
                    postRes.setData(posts);
                    postsLive.setValue(postRes);

                    List<Teams> teams = liveSearch.getTeamList();
                    LiveDataResult<List<Teams>> teamRes = new LiveDataResult<>();
                    teamRes.setData(teams);
                    teamsLive.setValue(teamRes);

                }
            }

            // One failure is fanned out to all five streams with the same code and message, so
            // every section shows the error.
            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<LiveSearchAnchor>> anchorRes = new LiveDataResult<>();
                anchorRes.setError(code, message);
                anchorsLive.setValue(anchorRes);

                LiveDataResult<List<LiveSearchLive>> liveRes = new LiveDataResult<>();
                liveRes.setError(code, message);
                livesLive.setValue(liveRes);

                LiveDataResult<List<MatchInfo>> matchRes = new LiveDataResult<>();
                matchRes.setError(code, message);
                matchesLive.setValue(matchRes);

                LiveDataResult<List<CommunityPost>> postRes = new LiveDataResult<>();
                postRes.setError(code, message);
                postsLive.setValue(postRes);

                LiveDataResult<List<Teams>> teamRes = new LiveDataResult<>();
                teamRes.setError(code, message);
                teamsLive.setValue(teamRes);
            }
        });
        // History is saved as soon as the request is sent, without waiting for its outcome, so
        // failed searches are recorded too.
        saveHistoryAsync();
    }

    public final void saveHistoryAsync() {
        RxScheduler.execute(() -> saveHistory(), list -> onHistorySaved(list));
    }

    /**
     * Completion hook for saveHistoryAsync. It ignores the saved list.
     */
    public static void onHistorySaved(List list) {

    }

    /**
     * Builds the new history with the keyword first, then the old entries minus the first one
     * equal to the keyword, capped at 25. For example, saved ["a","b","c"] with keyword "b" gives
     * ["b","a","c"]. If the stored string fails to parse, only the keyword is written and the old
     * entries are lost.
     */
    private List saveHistory() throws Exception {
        List<String> temp = new ArrayList<>();
        temp.add(keyword);
        Gson gson = new Gson();
        String history = SpUtil.getString("key_search_history", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> saved = null;
            try {
                saved = gson.fromJson(history, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (saved != null && saved.size() > 0) {
                for (String his : saved) {
                    if (keyword.equals(his)) {
                        // The removal inside the for-each is followed at once by break, so the
                        // loop never steps its iterator after the list changes.
                        saved.remove(his);
                        break;
                    }
                }
                if (saved.size() > 0) {
                    temp.addAll(saved);
                }
            }
        }
        // Keeps the 25 newest keywords and drops the oldest ones from the tail.
        if (temp.size() > 25) {
            temp = temp.subList(0, 25);
        }
        SpUtil.putString("key_search_history", gson.toJson(temp));
        return temp;
    }

    /**
     * Returns the stored keywords in saved order, newest first, as SearchGuessData. An empty
     * preference or a parse error gives an empty list.
     */
    public final List<SearchGuessData> readHistory() {
        List<SearchGuessData> history = new ArrayList<>();
        String historyStr = SpUtil.getString("key_search_history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            Gson gson = new Gson();
            List<String> saved;
            try {
                saved = gson.fromJson(historyStr, new TypeToken<List<String>>() {
                }.getType());
                if (saved != null) {
                    SearchGuessData data;
                    for (String his : saved) {
                        data = new SearchGuessData(his);
                        history.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return history;
        }
        return history;
    }

    /**
     * The anchor id string is converted with StringParser.toInt before the call. This uses a plain
     * ApiCallback rather than a ScopeCallback.
     */
    public void followAnchor(String anchorId) {
        int id = StringParser.toInt(anchorId);
        infoApi.followAnchor(id, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult liveDetailData) {
                // Success is signalled by empty-string data, because observers only need to tell
                // success from error.
                attentionWrapOf(SearchVM.this).setData("");
            }

            @Override
            public void onFailed(int code, String message) {
                if (TextUtils.isEmpty(message)) {
                    message = "关注失败";
                }
                attentionWrapOf(SearchVM.this).setError(code, message);
            }
        });
    }

    public LiveDataWrap<String> getAttentionWrap() {
        return attentionWrap;
    }

    /**
     * Posts an empty data list, not an error, so the view shows no history. Writing "" makes later
     * readHistory calls return an empty list.
     */
    public void clearHistory() {
        LiveDataResult<List<SearchGuessData>> dataResult = new LiveDataResult<>();
        dataResult.setData(new ArrayList<>());
        guessResultLive.setValue(dataResult);
        SpUtil.putString("key_search_history", "");
    }

    /**
     * Static accessor that lets the follow callbacks reach the wrap through SearchVM.this.
     */
    public static LiveDataWrap attentionWrapOf(SearchVM vm) {
        return vm.attentionWrap;
    }

    /**
     * The raw Comparator is cast to AnchorInfo2, so it must only sort lists of AnchorInfo2.
     */
    public Comparator anchorComparator = (Comparator<AnchorInfo2>) (anchorInfo, val) -> compareAnchorsByTime(anchorInfo, val);

    /**
     * Orders by time, descending. Times "200" and "100" give a diff of 100 and return -1, so the
     * later one sorts first.
     */
    public static int compareAnchorsByTime(AnchorInfo2 anchor1, AnchorInfo2 anchor2) {
        long diff = StringParser.toLong(anchor1.getTime()) - StringParser.toLong(anchor2.getTime());
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sorts the caller's list in place and returns the first name. The list must be non-empty, or
     * get(0) throws.
     */
    public String getTopAnchorName(List<AnchorInfo2> anchors) {
        Collections.sort(anchors, anchorComparator);
        return anchors.get(0).getAnchorName();
    }

}
