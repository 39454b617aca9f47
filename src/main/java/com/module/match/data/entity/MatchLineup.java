package com.module.match.data.entity;

/**
 * Football lineups of a match; its fields come with the detail screens that read them.
 */
public class MatchLineup {
}
