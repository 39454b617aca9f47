/*
 * Contract for a live screen that reports whether it is live and lists its recommended anchors.
 */
package com.dravitro.modulehome.ui;

import com.core.lib.common.data.live.LiveDetailEntityV4;

import java.util.List;

public interface ILiveProvider {

    boolean isLiving();
    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}
