/*
 * Callback that lets a host react when the user opens a mission from a mission list.
 */
package com.dravitro.modulemine.ui.fragment;

import com.dravitro.modulemine.entity.MissionAdapterUseDataBean;

public interface MissionListDelegate {
    /**
     * 当打开某一个任务时被调用
     * @param bean 被打开的任务详情
     */
    void onMissionSelected(MissionAdapterUseDataBean bean);
}
