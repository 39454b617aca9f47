package com.dravitro.modulehome.community.data.bean;

/**
 * One comment of a news page list (CommitBeanList); the lists only carry it, nothing reads its fields.
 */
public class CommitBean {
}
