/*
 * Runs a keyword search with type code "4", stamps each returned match with a day string taken
 * from its match time, and posts the list or the failure to the inherited listLiveData. The
 * request reads the keyword field when it is sent, so setKeyword must run before loadData or
 * loadMatches. It also carries a time-descending anchor comparator used by getTopAnchorName.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.core.lib.common.base.presenter.LoadMoreVM;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.TimeUtils;
import com.dravitro.modulehome.model.LiveSearch;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {

    public HomeHttpApi homeApi = new HomeHttpApi();
    public String keyword;

    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadMatches() {
        homeApi.searchLive(keyword, "4", new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response posts nothing, so observers keep their previous value. A
                // non-null response is expected to carry a match list, because its size is read
                // directly.
                if (liveSearch != null) {
                    List<MatchInfo> matches = liveSearch.getMatchList();
                    int len = matches.size();
                    if (len > 0) {
                        MatchInfo matchInfo;
                        for (int i = 0; i < len; i++) {
                            matchInfo = matches.get(i);
                            // Overwrites matchDate with matchTime, parsed as a long and formatted
                            // as yyyy-MM-dd, so each match shows only its day.
                            matchInfo.setMatchDate(TimeUtils.formatTime(StringParser.toLong(matchInfo.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    LiveDataResult<List<MatchInfo>> dataResult = new LiveDataResult<>();
                    dataResult.setData(matches);
                    listLiveData.setValue(dataResult);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<MatchInfo>> dataResult = new LiveDataResult<>();
                dataResult.setError(code, message);
                listLiveData.setValue(dataResult);
            }
        });
    }


    /**
     * This is the LoadMoreVM load hook. No page or offset is sent, so every call repeats the same
     * search.
     */
    @Override
    public void loadData() {
        loadMatches();
    }

    /**
     * The raw Comparator is cast to AnchorInfo2, so it must only sort lists of AnchorInfo2.
     */
    public Comparator matchComparator = (Comparator<AnchorInfo2>) (anchorInfo, val) -> compareAnchorsByTime(anchorInfo, val);

    /**
     * Orders by time, descending. For times "200" and "100" the diff is 100, which returns -1, so
     * the later time sorts first. Equal parsed times return 0.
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
     * Sorts the caller's list in place, newest time first, and returns the first name. The list
     * must be non-empty, or get(0) throws.
     */
    public String getTopAnchorName(List<AnchorInfo2> anchors) {
        Collections.sort(anchors, matchComparator);
        return anchors.get(0).getAnchorName();
    }
}
