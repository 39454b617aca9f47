package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Multi-item list entry whose view type is always 0.
 */
public class CircleDetailMultiItemBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

}
