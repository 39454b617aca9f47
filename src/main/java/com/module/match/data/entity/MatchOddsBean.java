package com.module.match.data.entity;

/**
 * Odds of one match from the odds feed, one item per play type.
 */
public class MatchOddsBean {
    public int matchId;
    public MatchOddsItemBean hdp;
    public MatchOddsItemBean euroOdds;
    public MatchOddsItemBean overUnder;
    public MatchOddsItemBean ouHcp;
    public MatchOddsItemBean halfCard;
    public MatchOddsItemBean ouHcb;
    public MatchOddsItemBean htEuro;
    public MatchOddsItemBean halfGameFullMatchCard;
    public MatchOddsItemBean inPlayOdds;
    public MatchOddsItemBean alsOdds;
}
