/*
 * Builds the VIP home screen state from a VipConfig fetched through LiveHttpApi. loadVipList sorts
 * the config's tier list from highest level down, fills in each tier's icon and display texts,
 * posts the list to vipListLive, and then merges the config into userVipInfo. loadUserVipInfo
 * fetches the same config but refreshes only userVipInfo. updateUserVipInfo combines homeParam,
 * which setHomeParam should supply before any load, with the balances and level from the config,
 * and posts the result to userVipInfoLive.
 */
package com.dravitro.modulehome.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.core.lib.common.api.LiveHttpApi;
import com.core.lib.common.base.BaseViewModel;
import com.core.lib.common.callback.ScopeCallback;
import com.core.lib.common.data.live.UserVipInfo;
import com.core.lib.common.data.live.VipConfig;
import com.core.lib.common.data.live.VipData;
import com.core.lib.common.data.live.VipHomeParam;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.StringParser;
import com.dravitro.lib_common.R;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VipHomeVM extends BaseViewModel {

    public LiveHttpApi liveApi = new LiveHttpApi();

    /**
     * Supplies nickname, avatar and user id. updateUserVipInfo reads it without a null check, so
     * it must stay non-null.
     */
    public VipHomeParam homeParam = new VipHomeParam();
    /**
     * One instance is updated in place and reposted, so fields from earlier configs remain unless
     * they are overwritten.
     */
    public UserVipInfo userVipInfo = new UserVipInfo();

    public MutableLiveData<LiveDataResult<UserVipInfo>> userVipInfoLive = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<VipData>>> vipListLive = new MutableLiveData<>();

    public VipHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Merges the page parameters and the VIP config into the user's VIP info and publishes it.
     *
     * @param result VIP config, may be null
     */
    public void updateUserVipInfo(VipConfig result) {
        if (userVipInfo == null) {
            userVipInfo = new UserVipInfo();
        }

        userVipInfo.setNickName(homeParam.getNickName());
        userVipInfo.setAvatar(homeParam.getAvatar());
        userVipInfo.setUserId(homeParam.getUserId());

        // With a null config, only the identity fields from homeParam are refreshed. Balances and
        // level keep their earlier values.
        if (result != null) {
            userVipInfo.setBalance(result.getBalance());
            userVipInfo.setRechargeBalance(result.getRechargeBalance());
            userVipInfo.setVipRule(result.getVipRule());
            userVipInfo.setServiceTip(result.getServiceTip());

            UserVipInfo userLevel = result.getUserVipInfo();
            if (userLevel != null) {
                // The VIP flag is set to true only when the config carries a level object. Nothing
                // here sets it back to false.
                userVipInfo.setVip(true);
                userVipInfo.setLevel(userLevel.getLevel());
                userVipInfo.setExpireTime(userLevel.getExpireTime());
                userVipInfo.setVipName(userLevel.getName());
                userVipInfo.setIcon(userLevel.getIcon());
            }
        }

        LiveDataResult<UserVipInfo> liveDataResult = new LiveDataResult<>();
        liveDataResult.setData(userVipInfo);
        userVipInfoLive.setValue(liveDataResult);
    }

    /**
     * Loads the VIP config and refreshes only the user's VIP info.
     */
    public void loadUserVipInfo() {
        // A null config and any failure are ignored, so userVipInfoLive keeps its last value.
        liveApi.getVipConfig(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig result) {
                if (result != null) {
                    updateUserVipInfo(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public VipHomeParam getHomeParam() {
        return homeParam;
    }

    public void setHomeParam(VipHomeParam homeParam) {
        this.homeParam = homeParam;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public void loadVipList() {
        liveApi.getVipConfig(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig result) {
                if (result != null) {
                    List<VipData> vipData = result.getVipList();
                    if (vipData != null && !vipData.isEmpty()) {
                        // Sorting before the decoration loop leaves the highest level first in the
                        // posted list.
                        Collections.sort(vipData, levelComparator);
                        for (VipData data : vipData) {
                            applyIcon(data);
                            applyTitleText(data);
                            applyDiscountText(data);
                            applyBadgeText(data);
                            applyBubbleText(data);
                            applyHintText(data);
                            applyBroadcastText(data);
                            applyHighlight(data);
                        }
                        LiveDataResult<List<VipData>> dataResult = new LiveDataResult<>();
                        dataResult.setData(vipData);
                        vipListLive.setValue(dataResult);
                    } else {
                        // An empty tier list is reported as an error, but execution continues, so
                        // updateUserVipInfo still runs with this config.
                        onFailed(-1, "暂无数据");
                    }
                    updateUserVipInfo(result);
                } else {
                    // These onFailed calls go to this callback's own handler, so they post an
                    // error with code -1 to vipListLive.
                    onFailed(-1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<VipData>> dataResult = new LiveDataResult<>();
                dataResult.setError(code, message);
                vipListLive.setValue(dataResult);
            }
        });
    }

    /**
     * Sorts levels in descending order. For levels "5" and "2" the diff is 3, which returns -1, so
     * level 5 comes first. Levels are parsed with StringParser.toInt.
     */
    public Comparator levelComparator = new Comparator<VipData>() {
        @Override
        public int compare(VipData vipData, VipData vipData2) {
            int diff = StringParser.toInt(vipData.getLevel()) - StringParser.toInt(vipData2.getLevel());
            if (diff > 0) {
                return -1;
            } else if (diff < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Maps the five known tier names to their large icons. Any other name leaves iconRes as it
     * was.
     */
    public final void applyIcon(VipData data) {
        String name = data.getName();
        if ("皇帝".equals(name)) {
            data.setIconRes(R.drawable.ic_vip_emperor_big);
        } else if ("公爵".equals(name)) {
            data.setIconRes(R.drawable.ic_vip_duke_big);
        } else if ("侯爵".equals(name)) {
            data.setIconRes(R.drawable.ic_vip_marquis_big);
        } else if ("子爵".equals(name)) {
            data.setIconRes(R.drawable.ic_vip_viscount_big);
        } else if ("骑士".equals(name)) {
            data.setIconRes(R.drawable.ic_vip_knight_big);
        }
    }

    /**
     * Gives each known tier a fixed two-line title. Unknown names keep whatever title they already
     * had.
     */
    public final void applyTitleText(VipData vipData) {
        String name = vipData.getName();
        if ("皇帝".equals(name)) {
            vipData.setTitleText("豪气元龙，君临天下\n高级入场特效");
        } else if ("公爵".equals(name)) {
            vipData.setTitleText("麒麟异兽，踏云而来\n高级入场特效");
        } else if ("侯爵".equals(name)) {
            vipData.setTitleText("烈焰白虎，神威如狱\n公屏入场通知");
        } else if ("子爵".equals(name)) {
            vipData.setTitleText("獠牙飞豹，震嚎八方\n公屏入场通知");
        } else if ("骑士".equals(name)) {
            vipData.setTitleText("炙热火马，赫赫威名\n公屏入场通知");
        }
    }


    /**
     * Builds the text from the tier name, so name X gives "专属身份\nX勋章".
     */
    public final void applyBadgeText(VipData data) {
        data.setBadgeText("专属身份\n" + data.getName() + "勋章");
    }

    /**
     * The discount is a fraction, scaled by ten and rounded to one decimal. For example, "0.85"
     * gives 8.5 and the text "惊喜礼遇\n续费8.5折". A discount of zero or less leaves the text empty.
     */
    public final void applyDiscountText(VipData vipData) {
        float discount = StringParser.toFloat(vipData.getDiscount());
        StringBuilder s = new StringBuilder();
        if (discount > 0) {
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 0.857 becomes 8.6.
            float per = new BigDecimal(discount * 10).setScale(1, 4).floatValue();
            s.append("惊喜礼遇\n续费").append(per).append("折");
        }
        vipData.setDiscountText(s.toString());
    }

    /**
     * For level "3" and bubble count "5" this gives "尊享3级气泡5个\n解锁1～3级粉丝弹幕". Level 1 or lower gives
     * "解锁1级粉丝弹幕" on the second line. The bubble count is appended as given, without parsing.
     */
    public final void applyBubbleText(VipData vipData) {
        int level = StringParser.toInt(vipData.getLevel());
        String bubbleLimit = vipData.getBubbleCount();
        StringBuilder s = new StringBuilder();
        s.append("尊享").append(level).append("级气泡").append(bubbleLimit).append("个\n");
        s.append("解锁");
        if (level > 1) {
            s.append("1～").append(level).append("级粉丝弹幕");
        } else {
            s.append("1级粉丝弹幕");
        }
        vipData.setBubbleText(s.toString());
    }

    public final void applyHintText(VipData vipData) {
        vipData.setHintText("上座直播间贵宾席\n彰显高贵");
    }

    /**
     * Only the tier named 皇帝, the one given the emperor icon, gets the first text. Every other
     * name gets the second.
     */
    public final void applyBroadcastText(VipData vipData) {
        if ("皇帝".equals(vipData.getName())) {
            vipData.setBroadcastText("开通续费时\n全平台广播");
        } else {
            vipData.setBroadcastText("开通续费时\n房间广播");
        }
    }

    /**
     * Highlight is true only for the 皇帝 tier. It is set to false for all others, so the flag is
     * rewritten on every pass.
     */
    public final void applyHighlight(VipData vipData) {
        if ("皇帝".equals(vipData.getName())) {
            vipData.setHighlight(true);
        } else {
            vipData.setHighlight(false);
        }
    }

}
