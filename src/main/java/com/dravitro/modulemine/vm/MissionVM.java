/*
 * Loads through FollowedHttpApi with LifecycleCallbacks bound to the caller's LifecycleOwner and
 * publishes each result on its own LiveDataWrap field. The mission list is reshaped before it is
 * published: groupTasks folds each server task list into rows keyed by group type, and the page
 * can bind those rows instead of the raw tasks. The other loaders pass their data through
 * unchanged.
 */
package com.dravitro.modulemine.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.base.LineServiceData;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.live.RandomAnchorInfo;
import com.core.lib.common.livedata.LiveDataWrap;
import com.core.lib.utils.StringParser;
import com.dravitro.modulemine.entity.MissionAdapterUseDataBean;
import com.dravitro.modulemine.entity.MissionAuthorBean;
import com.dravitro.modulemine.entity.MissionItemBean;
import com.dravitro.modulemine.entity.MissionListBean;
import com.dravitro.modulemine.entity.MissionOtherBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Missions page: newbie and daily task lists, author tasks, the invite link, a random anchor for
 * the watch-live tasks and the online service.
 */
public class MissionVM extends BaseViewModel {

    public FollowedHttpApi httpApi = new FollowedHttpApi();
    public LiveDataWrap<MissionListBean> missionListLive = new LiveDataWrap<>();
    public LiveDataWrap<MissionListBean> followMissionListLive = new LiveDataWrap<>();
    public LiveDataWrap<List<MissionAuthorBean>> authorListLive = new LiveDataWrap<>();
    public LiveDataWrap<MissionOtherBean> missionOtherLive = new LiveDataWrap<>();
    public LiveDataWrap<RandomAnchorInfo> randomAnchorLive = new LiveDataWrap<>();
    public LiveDataWrap<LineServiceData> lineServiceLive = new LiveDataWrap<>();

    public MissionVM(@NonNull Application application) {
        super(application);
    }

    /**
     * type 1 (新手任务) answers on missionListLive, type 2 (每日任务) on followMissionListLive. The
     * server's task lists (cash, consume) become one row per task group (cashList, consumeList).
     */
    public void loadMissionList(int type, LifecycleOwner owner) {
        // Any type other than 1 goes to followMissionListLive, so observers tell the two lists
        // apart by field, not by a type inside the data.
        LiveDataWrap<MissionListBean> live = type == 1 ? missionListLive : followMissionListLive;
        httpApi.fetchMissionList(type, new LifecycleCallback<MissionListBean>(owner) {
            @Override
            public void onSuccess(MissionListBean data) {
                // The grouped lists are set on the same bean before it is published, so observers
                // get the raw and grouped lists together.
                data.setCashList(groupTasks(data.getCash()));
                data.setConsumeList(groupTasks(data.getConsume()));
                live.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                live.setError(code, msg);
            }
        });
    }

    public void loadAuthors(String uid, LifecycleOwner owner) {
        // The returned Disposables are not kept here, and the owner's lifecycle ends each request.
        httpApi.fetchAuthorList(uid, callback(owner, authorListLive));
    }

    public void loadMissionOther(int type, String uid, LifecycleOwner owner) {
        httpApi.fetchShortUrl(type, uid, callback(owner, missionOtherLive));
    }

    public void loadRandomAnchor(LifecycleOwner owner) {
        httpApi.fetchRandomAnchor(callback(owner, randomAnchorLive));
    }

    public void loadLineService(LifecycleOwner owner) {
        httpApi.fetchLineService(callback(owner, lineServiceLive));
    }

    /**
     * One row per groupType: step counts its completed tasks, stepSum all of them, and the reward
     * is the group's total.
     */
    public static List<MissionAdapterUseDataBean> groupTasks(List<MissionItemBean> tasks) {
        // LinkedHashMap keeps the groups in the order their first task appears.
        Map<String, MissionAdapterUseDataBean> rows = new LinkedHashMap<>();
        // A null list yields an empty result.
        for (MissionItemBean task : tasks == null ? new ArrayList<MissionItemBean>() : tasks) {
            MissionAdapterUseDataBean row = rows.get(task.getGroupType());
            if (row == null) {
                // A group's name and its business, task and reward type ids come from its first
                // task. Later tasks in the group do not change them.
                row = new MissionAdapterUseDataBean();
                row.setGroupId(task.getGroupType());
                row.setGroupName(task.getGroupName());
                row.setBusinessTypeId(task.getBusinessTypeId());
                row.setTaskTypeId(task.getTaskTypeId());
                row.setRewardTypeId(task.getRewardTypeId());
                // The reward is seeded with "0" so the running sum parses from zero on the first
                // task.
                row.setRewardAmount("0");
                row.setUseList(new ArrayList<>());
                rows.put(task.getGroupType(), row);
            }
            row.getUseList().add(task);
            row.setStepSum(row.getStepSum() + 1);
            // Only a completed value of exactly "1" counts. For example, two tasks in group g1
            // with completed "1" and "0" add 1 to step and 2 to stepSum.
            row.setStep(row.getStep() + ("1".equals(task.getCompleted()) ? 1 : 0));
            // The sum is kept as a string by parsing both sides with StringParser.toLong and
            // writing the total back. For example, rewards "10" and "5" make "15".
            row.setRewardAmount(String.valueOf(StringParser.toLong(row.getRewardAmount()) + StringParser.toLong(task.getRewardAmount())));
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * Maps success to setData and failure to setError, bound to the given owner's lifecycle.
     */
    private static <T> LifecycleCallback<T> callback(LifecycleOwner owner, LiveDataWrap<T> live) {
        return new LifecycleCallback<T>(owner) {
            @Override
            public void onSuccess(T data) {
                live.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                live.setError(code, msg);
            }
        };
    }
}
