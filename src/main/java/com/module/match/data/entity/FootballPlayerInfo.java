package com.module.match.data.entity;

/**
 * A football player's card in the lineup; its fields come with the detail screens that read them.
 */
public class FootballPlayerInfo {
}
