// Stand-in for BaseRecyclerViewAdapterHelper 3.x MultiItemEntity: a row that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
