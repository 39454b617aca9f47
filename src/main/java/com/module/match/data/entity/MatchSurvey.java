package com.module.match.data.entity;

/**
 * Support vote of a match; its fields come with the detail screens that read them.
 */
public class MatchSurvey {
}
