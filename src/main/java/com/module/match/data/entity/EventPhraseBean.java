package com.module.match.data.entity;

/**
 * A football event (goal, card, corner) of a match; its fields come with the detail screens that read them.
 */
public class EventPhraseBean {
}
