/*
 * Holds a shared current MatchScoreItem in a static field and opens a video screen for a match's
 * replay. jumpToLiveVideo copies fields from the item's replay info into a LiveVideoParams and
 * passes it under the key "params" to the ARouter route given by the caller.
 */
package com.module.match.list.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.lib.common.data.live.LiveVideoParams;
import com.module.match.data.entity.MatchScoreItem;

public class MatchjumpUtils {

    /**
     * A single static slot shared by every caller; each set replaces the previous item.
     */
    public static MatchScoreItem currentItem;

    public static MatchScoreItem getCurrentItem(){
        return currentItem;
    }

    public static void setCurrentItem(MatchScoreItem matchScoreItem){
        currentItem = matchScoreItem;
    }

    public static void jumpToLiveVideo(Context context,MatchScoreItem item,String routerPath){
        String url = "";
        item.getMatchLiveReplayInfo();
        // If the replay info or its video info is missing, the exception is logged and the play
        // URL stays empty.
        try {
            url = item.getMatchLiveReplayInfo().getVideoInfo().getPlayUrl();
        } catch (Exception e){
            e.printStackTrace();
        }

        // From here on the replay info is read without a check, so the item must carry it.
        LiveVideoParams liveVideoParams = new LiveVideoParams();
        liveVideoParams.setMatchId(item.getMatchLiveReplayInfo().getMatchId());
        liveVideoParams.setMatchType(item.getMatchLiveReplayInfo().getMatchType());
        liveVideoParams.setPlayUrl(url);
        liveVideoParams.setHomeTeamLogo(item.getMatchLiveReplayInfo().getHomeTeamLogo());
        liveVideoParams.setAwayTeamLogo(item.getMatchLiveReplayInfo().getAwayTeamLogo());
        // Concatenating with an empty string turns the detail into text, so a null detail becomes
        // "null".
        liveVideoParams.setMatchDetail(item.getMatchLiveReplayInfo().getMatchDetail() + "");
        // The status code is passed on only when present; Integer.parseInt throws
        // NumberFormatException if it is not a decimal integer.
        if (item.getMatchLiveReplayInfo().getStatusCode() != null){
            liveVideoParams.setStatusCode(Integer.parseInt(item.getMatchLiveReplayInfo().getStatusCode()));
        }

        ARouter.getInstance()
               .build(routerPath)
               .withSerializable("params", liveVideoParams)
               .navigation(context);
    }
}
