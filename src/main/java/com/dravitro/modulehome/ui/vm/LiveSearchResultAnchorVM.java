/*
 * Backs the anchor tab of a live search. loadData runs searchAnchors, which sends the current
 * keyword with search type "2" and posts result.getAnchors() on the inherited listLiveData.
 * followAnchor sends a follow request through InforMationHttpApi and reports the outcome on
 * followResult. setKeyword has to run before loading, or the search sends a null keyword.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.core.lib.common.base.presenter.LoadMoreVM;
import com.core.lib.common.callback.ApiCallback;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.live.AttentionResult;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.utils.StringParser;
import com.dravitro.modulehome.model.LiveSearch;
import com.dravitro.modulehome.model.LiveSearchAnchor;
import com.dravitro.modulehome.vm.InforMationHttpApi;

import java.util.List;

public class LiveSearchResultAnchorVM extends LoadMoreVM<LiveSearchAnchor> {
    public String keyword;
    public HomeHttpApi api = new HomeHttpApi();
    public InforMationHttpApi infoApi = new InforMationHttpApi();
    public LiveDataWrap<String> followResult = new LiveDataWrap<>();

    public LiveSearchResultAnchorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        searchAnchors();
    }

    public void setKeyword(String searchKey) {
        keyword = searchKey;
    }


    public LiveDataWrap<String> getFollowResult() {
        return followResult;
    }

    public void followAnchor(String anchorId) {
        // The anchor id string is converted with StringParser.parse. On success followResult gets
        // an empty string, and a failure with an empty message uses the "关注失败" text.
        infoApi.followAnchor(StringParser.parse(anchorId),
                        new ApiCallback<AttentionResult>() {
                            @Override
                            public void onSuccess(AttentionResult data) {
                                followResult.setData("");
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                followResult.setError(errCode,
                                        TextUtils.isEmpty(errMsg) ? "关注失败" : errMsg);
                            }
                        });
    }


    public void searchAnchors() {
        api.searchLive(keyword, "2", new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result posts nothing, so observers of listLiveData get no update for that
                // search.
                if (result != null) {
                    List<LiveSearchAnchor> anchors = result.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> liveResult = new LiveDataResult<>();
                    liveResult.setData(anchors);
                    listLiveData.setValue(liveResult);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<LiveSearchAnchor>> liveResult = new LiveDataResult<>();
                // errMsg is passed through unchanged, with no default text, unlike in HomeVM.
                liveResult.setError(errCode, errMsg);
                listLiveData.setValue(liveResult);
            }
        });
    }

}
