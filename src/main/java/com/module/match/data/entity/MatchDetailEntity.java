package com.module.match.data.entity;

/**
 * Match detail (header, teams, scores); its fields come with the detail screens that read them.
 */
public class MatchDetailEntity {
}
