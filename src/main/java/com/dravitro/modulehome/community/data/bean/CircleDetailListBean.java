package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.common.data.entity.ResponseListBean;

/**
 * Paged list response of CircleItemBeam entries. Each entry reports view type 0, so a multi-type
 * adapter gives every entry the same layout.
 */
public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {
    public static class CircleItemBeam implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 0;
        }

    }
}
