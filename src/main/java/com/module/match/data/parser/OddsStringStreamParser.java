/*
 * Converts odds lines into a MatchListOddsResponse mapping match id to MatchOddsBean. Each line
 * holds comma-separated entries. parseOddsItem splits one entry on the vertical line, reads
 * "playType:matchId" from its first field and the rest by position. parseMatchOdds then slots each
 * resulting item into the bean field chosen by its play type, and parse() collects one bean per
 * line from the constructor's lines.
 */
package com.module.match.data.parser;

import android.text.TextUtils;

import com.module.match.data.entity.MatchOddsBean;
import com.module.match.data.entity.MatchOddsItemBean;
import com.module.match.data.response.MatchListOddsResponse;

import java.util.HashMap;
import java.util.List;

public class OddsStringStreamParser {
    public List<String> lines;

    public OddsStringStreamParser(List<String> lines) {
        this.lines = lines;
    }

    public final MatchOddsBean parseMatchOdds(String value) {
        MatchOddsItemBean oddsItemBean = null;
        MatchOddsBean bean = new MatchOddsBean();
        if (!TextUtils.isEmpty(value)) {
            String[] allOdds = ParserUtil.split(value, KeyConst.SEPARATOR_COMMA);
            if (allOdds != null && allOdds.length > 0) {
                // Entries whose play type matches none of the branches are dropped, and a later
                // entry with the same play type overwrites an earlier one.
                for (String odds: allOdds) {
                    oddsItemBean = parseOddsItem(odds, bean); // 解析每个赔率的玩法
                    if (oddsItemBean != null) {
                        if (oddsItemBean.playType == 1) {
                            bean.hdp = oddsItemBean;
                        } else if (oddsItemBean.playType == 2) {
                            bean.euroOdds = oddsItemBean;
                        } else if (oddsItemBean.playType == 3) {
                            bean.overUnder = oddsItemBean;
                        } else if (oddsItemBean.playType == 121) {
                            bean.ouHcp  = oddsItemBean;
                        } else if (oddsItemBean.playType == 128) {
                            bean.halfCard = oddsItemBean;
                        } else if (oddsItemBean.playType == 122) {
                            bean.ouHcb = oddsItemBean;
                        } else if (oddsItemBean.playType == 9) {
                            bean.htEuro = oddsItemBean;
                        } else if (oddsItemBean.playType == 130) {
                            bean.halfGameFullMatchCard = oddsItemBean;
                        }
                    }
                }
            }
        }
        return bean;
    }

    /**
     * 解析每个赔率的玩法
     * @param sod 一每个赔率的数据
     * @param bean 球赛赔率
     * @return 玩法详情
     */
    public final MatchOddsItemBean parseOddsItem(String sod, MatchOddsBean bean) {
        MatchOddsItemBean oddsItemBean = null;
        if (!TextUtils.isEmpty(sod)) {
            String[] oneOdds = ParserUtil.split(sod, KeyConst.SEPARATOR_VERTICAL_LINE);
            if (oneOdds != null && oneOdds.length > 0) {
                try {
                    if (oneOdds.length > 0) {
                        // An entry needs a colon in its first field and at least 13 vertical-line
                        // fields; with fewer, an index throws, which is logged and yields null so
                        // the caller skips it. Example: "1:88|a|b|0.5|0.9|0|c|d|e|f|g|h|i" gives
                        // play type 1 for match 88 with null states and an empty xg.
                        String[] groupKey = ParserUtil.split(oneOdds[0], ":");
                        // 玩法类型
                        int type = ParserUtil.toInt(groupKey[0]);
                        int matchId = ParserUtil.toInt(groupKey[1]);
                        String homeOdds = oneOdds[1];
                        String drawOdds = oneOdds[2];
                        float ioratio_r = ParserUtil.toFloat(oneOdds[3]);
                        float ioratio_h = ParserUtil.toFloat(oneOdds[4]);
                        int gmin = ParserUtil.toInt(oneOdds[5]);
                        String ior_hh = oneOdds[6];
                        String ior_hc = oneOdds[7];
                        String ior_ch = oneOdds[8];
                        String ior_cc = oneOdds[9];
                        String ior_mh = oneOdds[10];
                        String ior_mc = oneOdds[11];
                        String ior_cf = oneOdds[12];
                        String states = null;
                        if (oneOdds.length > 13) {
                            states = oneOdds[13];
                        }
                        String xg = KeyConst.EMPTY;
                        if (oneOdds.length > 14) {
                            xg = oneOdds[14];
                        }
                        // The constructor takes the fields in a different order from their
                        // positions in the entry, so any change here must follow its parameter
                        // list rather than the entry order.
                        oddsItemBean = new MatchOddsItemBean(homeOdds, drawOdds, ior_ch, ior_hh, ior_cc, ior_hc, ioratio_h, gmin, ioratio_r, ior_cf, states, ior_mh, ior_mc, xg);
                        oddsItemBean.type = type;
                        oddsItemBean.playType = type;
                        // Each successful entry writes the bean's match id, so the last one parsed
                        // in a line sets it.
                        bean.matchId = matchId;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return oddsItemBean;
    }

    /**
     * 解析数据，每一行都是一次这样的赔率的数据
     *
     * @Return 多条赔率数据
     */
    public MatchListOddsResponse parse() {
        MatchListOddsResponse responses = new MatchListOddsResponse();
        HashMap<Integer, MatchOddsBean> map = new HashMap<>();
        try {
            // Produces one bean per line. A line for an existing match id replaces the earlier
            // bean, and a line with no parsable entry still adds a bean under whatever match id it
            // starts with.
            for ( String l : lines) {
                MatchOddsBean obb = parseMatchOdds(l);
                map.put(obb.matchId, obb);
            }
            // Assigned only after the loop, so if any line throws, odds keeps its initial value
            // and the partial map is discarded.
            responses.odds = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responses;
    }
}
