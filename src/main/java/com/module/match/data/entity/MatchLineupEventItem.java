package com.module.match.data.entity;

/**
 * An event (goal, card, substitution) of a lineup player.
 */
public class MatchLineupEventItem {
}
