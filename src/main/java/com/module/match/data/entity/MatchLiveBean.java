package com.module.match.data.entity;

/**
 * A match's live or replay info (fields added by the screens that read them).
 */
public class MatchLiveBean {
}
