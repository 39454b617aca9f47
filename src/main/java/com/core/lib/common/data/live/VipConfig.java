/*
 * Serializable noble-centre payload: the tier list, a nested UserVipInfo, and top-level balances,
 * rule and tip that repeat fields UserVipInfo also has; every accessor is a plain getter over a
 * public field.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;
import java.util.List;

/**
 * The noble centre's data: the tiers, the user's tier and coin balances, the rules.
 */
public class VipConfig implements Serializable {

    /**
     * Null unless filled, so check before iterating.
     */
    public List<VipData> vipList;
    public UserVipInfo userVipInfo;
    public String balance;
    public String rechargeBalance;
    public String vipRule;
    public String serviceTip;

    public List<VipData> getVipList() {
        return vipList;
    }

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public String getBalance() {
        return balance;
    }

    public String getRechargeBalance() {
        return rechargeBalance;
    }

    public String getVipRule() {
        return vipRule;
    }

    public String getServiceTip() {
        return serviceTip;
    }
}
