/*
 * Remembers the last odds seen for each match and turns changes into temporary text colors.
 * updateOddsTag stores a type and three values under the match id; compareOdds checks new values
 * against that stored tag and returns one color per value, with 0 meaning no highlight.
 * compareOdds must run before updateOddsTag for the same push, or it compares the new values
 * against themselves. flashTextColor shows a color for five seconds, keeping the pending reset
 * Runnable in the TextView's tag so a later flash or clearHighlight can cancel it.
 */
package com.module.match.manager;

import android.widget.TextView;

import com.core.lib.utils.Logan;
import com.core.lib.utils.StringParser;
import com.module.match.data.entity.MatchOddsTag;

import java.util.HashMap;
import java.util.Map;

public class BasketBallOddsManager {
    /**
     * Keys are the match id as a decimal string, so match 1024 is stored under "1024".
     */
    public Map<String, MatchOddsTag> tagMap = new HashMap<>();

    public void updateOddsTag(int matchId, int type,
                             String value0, String value1, String value2) {

        // An existing tag is reused, so each match keeps one entry whose values are overwritten on
        // every update.
        MatchOddsTag tag = tagMap.get(matchId + "");
        if (tag == null) {
            tag = new MatchOddsTag();
            tagMap.put(matchId + "", tag);
        }

        tag.setKey(matchId + "");
        tag.setType(type);
        tag.setValue0(value0);
        tag.setValue2(value2);
        tag.setValue1(value1);
    }

    /**
     * 刷新赔率
     */
    public int[] compareOdds(int matchId, int type,
                             String value0, String value1, String value2) {
        // Slots 0, 1 and 2 match value0, value1 and value2; a slot left at 0 means unchanged,
        // unparsable or not compared.
        int[] color = new int[]{0, 0, 0};
        MatchOddsTag tag = tagMap.get(matchId + "");
        // The first push for a match, or a push whose type differs from the stored one, never
        // produces a highlight.
        if (tag == null || tag.getType() != type) {
            return color;
        }

        if (type == 1) {
            // Double.MIN_VALUE is the parse fallback, so either side equal to it skips the slot.
            double v0 = StringParser.parseDouble(tag.getValue1(), Double.MIN_VALUE);
            double v1 = StringParser.parseDouble(value1, Double.MIN_VALUE);

            if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1) {
                // Type 1 compares only the middle value: stored 1.9, new 1.8 gives 0xfff26161, a
                // rise gives 0xff16a854. Type 3 uses the opposite sense.
                color[1] = (v0 - v1) > 0 ? 0xfff26161 : 0xff16a854;
                Logan.log("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1);
            }
        } else if (type == 2) {
            double v0 = StringParser.parseDouble(tag.getValue0(), Double.MIN_VALUE);
            double v1 = StringParser.parseDouble(value0, Double.MIN_VALUE);

            if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1) {
                // Type 2 compares only the outer values: stored 200.5 and new 201.5 give a
                // positive difference and 0xfff26161.
                color[0] = (v1 - v0) > 0 ? 0xfff26161 : 0xff16a854;
            }

            double vv0 = StringParser.parseDouble(tag.getValue2(), Double.MIN_VALUE);
            double vv1 = StringParser.parseDouble(value2, Double.MIN_VALUE);

            if (vv0 != Double.MIN_VALUE && vv1 != Double.MIN_VALUE && vv0 != vv1) {
                color[2] = (vv1 - vv0) > 0 ? 0xfff26161 : 0xff16a854;
            }

            Logan.log("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1 + "/vv0=" + vv0 + "/vv1=" + vv1);

        } else if (type == 3) {
            double v0 = StringParser.parseDouble(tag.getValue1(), Double.MIN_VALUE);
            double v1 = StringParser.parseDouble(value1, Double.MIN_VALUE);

            if (v0 != Double.MIN_VALUE && v1 != Double.MIN_VALUE && v0 != v1) {
                color[1] = (v1 - v0) > 0 ? 0xfff26161 : 0xff16a854;
                Logan.log("0xmatchhPush2", "v0=" + v0 + "/v1=" + v1);
            }
        }

        return color;
    }

    /**
     * 前推变色5秒
     */
    public void flashTextColor(TextView tv, int color) {
        if (tv == null) {
            return;
        }
        if (color != 0) {
            // Cancels the previous reset first, so an older timer cannot restore the resting color
            // partway through this flash.
            Object old = tv.getTag();
            if (old instanceof Runnable) {
                tv.removeCallbacks((Runnable) old);
            }
            tv.setTextColor(color);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (tv != null) {
                        tv.setTextColor(0xfffe9100);
                    }
                }
            };
            // After 5000 ms the text goes back to the resting color 0xfffe9100.
            tv.postDelayed(runnable, 5 * 1000);

            // The tag keeps this Runnable even after it has run, so the color-0 branch below
            // resets only views that never flashed or were cleared.
            tv.setTag(runnable);

        } else if (tv != null && color == 0 && tv.getTag() == null) {
            tv.setTextColor(0xfffe9100);
        }
    }

    /**
     * 清除赔率变色
     */
    public void clearHighlight(TextView tv) {
        if (tv == null) return;

        Object o = tv.getTag();
        if (o != null && o instanceof Runnable) {
            try {
                // Clearing the tag lets a later color-0 call reset this view again; the resting
                // color is then set in every case.
                tv.removeCallbacks((Runnable) o);
                tv.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tv.setTextColor(0xfffe9100);
    }

}
