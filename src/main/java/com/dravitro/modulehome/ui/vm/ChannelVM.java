/*
 * Backs a channel-editing screen. It fetches the user's channel list and the recommended channel
 * groups through HomeHttpApi, and publishes each result or error on its own LiveData. It saves the
 * chosen channels as a comma-joined id string. The three in-memory lists (channels,
 * recommendedChannels, hotChannels) are replaced only after RxScheduler delivers a Gson copy of
 * the list passed in, so later edits to the caller's list don't reach them. buildRecommendData
 * packs copies of the two recommendation lists into one ChannelRecommendData, and
 * hasChannelsChanged compares a new list with channels.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.baserx.OnRxMainListener;
import com.core.lib.common.widget.baserx.RxScheduler;
import com.core.lib.utils.DefaultV;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.modulehome.model.ChannelData;
import com.dravitro.modulehome.model.ChannelRecommendData;

import java.util.ArrayList;
import java.util.List;

/**
 * Three LiveData streams carry results: channel list, recommendation groups and save outcome; each
 * value is a fresh LiveDataResult.
 */
public class ChannelVM extends BaseViewModel {
    public HomeHttpApi api = new HomeHttpApi();
    public MutableLiveData<LiveDataResult<List<ChannelData>>> channelListLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<ChannelRecommendData>> recommendLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<String>> saveResultLive = new MutableLiveData<>();

    /**
     * Baseline for hasChannelsChanged and the source list that refreshChannels republishes;
     * replaced asynchronously by updateChannels.
     */
    public List<ChannelData> channels = new ArrayList<>(); // 我的频道數據
    /**
     * Copied into soccerTournamentLabel by buildRecommendData; replaced asynchronously by
     * updateHotSoccerChannels.
     */
    public List<ChannelData> recommendedChannels = new ArrayList<>(); // 推薦頻道數據
    /**
     * Copied into basketballTournamentLabel by buildRecommendData; replaced asynchronously by
     * updateHotChannels.
     */
    public List<ChannelData> hotChannels = new ArrayList<>(); // 推薦頻道數據

    public ChannelVM(@NonNull Application application) {
        super(application);
    }

    public void fetchChannels() {
        api.queryChannelLabels(new ScopeCallback<List<ChannelData>>(this) {
            @Override
            public void onSuccess(List<ChannelData> data) {
                // A null body is sent through onFailed with an empty message, so observers get an
                // error result with the default text instead of null data.
                if(data==null){
                    onFailed(-1,"");
                    return;
                }

                LiveDataResult<List<ChannelData>> result = new LiveDataResult<>();
                result.setData(data);
                result.setSuccess(true);
                channelListLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<ChannelData>> result = new LiveDataResult<>();
                // An empty or null errMsg is replaced by the fixed network-error text, so the
                // error result always has a message.
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                channelListLive.setValue(result);
            }
        });
    }

    public void fetchRecommendData() {
        api.queryRecommendLabels(new ScopeCallback<ChannelRecommendData>(this) {
            @Override
            public void onSuccess(ChannelRecommendData data) {
                // Same rule as fetchChannels: a null body becomes an error result on
                // recommendLive.
                if(data==null){
                    onFailed(-1,"");
                    return;
                }
                LiveDataResult<ChannelRecommendData> result = new LiveDataResult<>();
                result.setData(data);
                result.setSuccess(true);
                recommendLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<ChannelRecommendData> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                recommendLive.setValue(result);
            }
        });
    }


    //方法用于检查频道列表是否发生变化
    public boolean hasChannelsChanged(List<ChannelData> newChannels) {
        // Both lists go through DefaultV.orEmpty before the comparison, and channels itself is
        // reassigned to the normalised value.
        newChannels=DefaultV.orEmpty(newChannels);
        channels=DefaultV.orEmpty(channels);
        // A different count is a change without looking at ids, e.g. 3 old and 4 new returns true
        // at once.
        if (newChannels.size() != channels.size()) {
            return true;
        }
        for (int i = 0; i < newChannels.size(); i++) {
            ChannelData newChannel = newChannels.get(i);
            ChannelData oldChannel = channels.get(i);
            // Positions compare by tournamentId, so order matters: [A,B] against [B,A] is a
            // change. A position where either element is null is skipped, so [null] against [A]
            // counts as unchanged.
            if (newChannel != null && oldChannel != null) {
                if (!newChannel.tournamentId.equals(oldChannel.tournamentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void loadRecommendDataAsync() {
        // buildRecommendData runs through RxScheduler and its result is handed to
        // postRecommendData.
        RxScheduler.execute(
                this::buildRecommendData, this::postRecommendData);
    }

    /**
     * Each list starts as an empty ArrayList and is replaced by a Gson round-trip copy. If the
     * copy throws, the exception is printed and that list (and the one after it, if it was the
     * first that failed) stays empty.
     */
    private ChannelRecommendData buildRecommendData() throws Exception {
        List<ChannelData> soccerData = new ArrayList<>();
        List<ChannelData> basketballData = new ArrayList<>();
        try {

            Gson gson = new Gson();
            soccerData = gson.fromJson(gson.toJson(recommendedChannels), new TypeToken<List<ChannelData>>() {
            }.getType());

            basketballData = gson.fromJson(gson.toJson(hotChannels), new TypeToken<List<ChannelData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // soccerTournamentLabel takes the recommendedChannels copy and basketballTournamentLabel
        // the hotChannels copy.
        ChannelRecommendData empty = new ChannelRecommendData();
        empty.soccerTournamentLabel = soccerData;
        empty.basketballTournamentLabel = basketballData;
        return empty;
    }

    public void refreshChannels() {
        // Republishes a copy of channels on channelListLive through postChannels.
        loadChannelsAsync(channels, this::postChannels);
    }

    private void postRecommendData(ChannelRecommendData value) {
        // Unlike fetchRecommendData, setSuccess(true) is not called on this result.
        LiveDataResult<ChannelRecommendData> result = new LiveDataResult<>();
        result.setData(value);
        recommendLive.setValue(result);
    }

    private void postChannels(List<ChannelData> value) {
        LiveDataResult<List<ChannelData>> result = new LiveDataResult<>();
        // The list is passed through DefaultV.orEmpty; as in postRecommendData, setSuccess is not
        // called.
        result.setData(DefaultV.orEmpty(value));
        channelListLive.setValue(result);
    }

    public void saveChannelSelection(List<ChannelData> states) {
        // The ids are joined through RxScheduler and the resulting string is handed to
        // saveChannels for the request.
        RxScheduler.execute(
                () -> joinChannelCodes(states), this::saveChannels);
    }

    /**
     * Joins each tournamentId in list order with commas: ids 5 and 9 give "5,9", one element gives
     * "5" and an empty list gives "". An exception inside the loop is printed, and the text built
     * so far is returned.
     */
    public static String joinChannelCodes(List<ChannelData> states) throws Exception {
        StringBuilder selectedIds = new StringBuilder();
        try {
            for (int i = 0; i < states.size(); i++) {
                selectedIds.append(states.get(i).tournamentId);
                if (i < states.size() - 1) {
                    selectedIds.append(",");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedIds.toString();
    }

    private void saveChannels(String combination) {
        // Uses the same pattern as the fetch methods: a null body or a failure becomes an error
        // result on saveResultLive.
        api.saveTournamentLabels(combination, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if(data==null){
                    onFailed(-1,"");
                    return;
                }
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                result.setSuccess(true);
                saveResultLive.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                saveResultLive.setValue(result);
            }
        });
    }

    /**
     * The copy of raw is made through RxScheduler, and the listener receives the copied list
     * rather than raw.
     */
    public final void loadChannelsAsync(List<ChannelData> raw, OnRxMainListener<List<ChannelData>> onRxMainListener) {
        RxScheduler.execute(() -> copyChannels(raw), onRxMainListener);
    }

    /**
     * Serialising raw to JSON and parsing it back gives a new list with new ChannelData objects.
     * On an exception the empty temp is kept, and the result goes through DefaultV.orEmpty.
     */
    private List<ChannelData> copyChannels(List<ChannelData> raw) throws Exception {
        List<ChannelData> temp = new ArrayList<>();
        try {
            Gson gson = new Gson();
            temp = gson.fromJson(gson.toJson(raw), new TypeToken<List<ChannelData>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return DefaultV.orEmpty(temp);
    }

    private void setHotChannels(List<ChannelData> value) {
        hotChannels = value;
    }

    public void updateHotChannels(List<ChannelData> hot) {
        // hotChannels changes only when the copy arrives, so a read right after this call still
        // sees the old list.
        loadChannelsAsync(hot, this::setHotChannels);
    }

    private void setRecommendedChannels(List<ChannelData> value) {
        recommendedChannels = value;
    }

    private void setChannels(List<ChannelData> channels) {
        this.channels = channels;
    }

    public void updateHotSoccerChannels(List<ChannelData> recommend) {
        // Fills recommendedChannels, which buildRecommendData places in soccerTournamentLabel.
        loadChannelsAsync(recommend, this::setRecommendedChannels);
    }

    public void updateChannels(List<ChannelData> channelList) {
        // channels, the baseline for hasChannelsChanged, is replaced only once the copy is
        // delivered.
        loadChannelsAsync(channelList, this::setChannels);
    }
}
