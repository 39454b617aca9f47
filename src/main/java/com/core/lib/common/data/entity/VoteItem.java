package com.core.lib.common.data.entity;

/**
 * One option of a post's vote (fields added by the screens that read them).
 */
public class VoteItem {
}
