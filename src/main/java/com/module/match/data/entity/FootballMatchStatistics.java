/*
 * Wraps one MatchCompareView.Model so it can sit in a multi-type list adapter.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.common.widget.MatchCompareView;
import com.google.gson.annotations.SerializedName;

public class FootballMatchStatistics implements MultiItemEntity {

    @SerializedName("data")
    private MatchCompareView.Model data;

    public FootballMatchStatistics(MatchCompareView.Model data) {
        this.data = data;
    }

    public MatchCompareView.Model getData() {
        return data;
    }

    @Override
    public int getItemType() {
        // Fixed at 1, so every instance is bound with whatever layout the adapter registers for
        // type 1.
        return 1;
    }

}
