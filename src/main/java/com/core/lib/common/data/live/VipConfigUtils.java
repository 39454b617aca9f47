package com.core.lib.common.data.live;

import com.dravitro.lib_common.R;

/**
 * The icon of a noble (VIP) level: 1 knight up to 5 emperor; 0 for any other level.
 */
public class VipConfigUtils {

    public static int getVipIconRes(int level) {
        switch (level) {
            case 1:
                return R.drawable.ic_vip_knight_big;
            case 2:
                return R.drawable.ic_vip_viscount_big;
            case 3:
                return R.drawable.ic_vip_marquis_big;
            case 4:
                return R.drawable.ic_vip_duke_big;
            case 5:
                return R.drawable.ic_vip_emperor_big;
            default:
                return 0;
        }
    }
}
