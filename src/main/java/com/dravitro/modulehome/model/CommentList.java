/*
 * A concrete subclass that fixes ResponseListBean's element type to CommitBean.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.data.entity.ResponseListBean;

public class CommentList extends ResponseListBean<CommitBean> {
}
