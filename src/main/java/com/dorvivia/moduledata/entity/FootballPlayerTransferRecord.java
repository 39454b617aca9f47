/*
 * Gson holder of transfer records; each RecordItem is one move, with both teams' logos, the start
 * time and the fee kept as text as sent, and typeReason readable through its getter.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A football player's transfer records (one RecordItem each), newest first.
 */
public class FootballPlayerTransferRecord {
    public static class RecordItem {
        @SerializedName("typeReason")
        public String typeReason;
        @SerializedName("fromTeamLogo")
        public String fromTeamLogo;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("transferFee")
        public String transferFee;

        public String getTypeReason() {
            return typeReason;
        }
    }
}
