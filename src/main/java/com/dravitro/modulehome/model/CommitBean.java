package com.dravitro.modulehome.model;

/**
 * The comment of CommentList: the same bean as the community package's CommitBean.
 */
public class CommitBean extends com.dravitro.modulehome.community.data.bean.CommitBean {
}
