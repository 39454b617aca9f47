/*
 * Wraps the JSON key "seasons" as a list of MatchLibSeason. The list is null, not empty, when the
 * key is missing.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;
import com.module.match.data.entity.MatchLibSeason;

import java.util.List;

public class MatchLibSeasonResponse {
    @SerializedName("seasons")
    private List<MatchLibSeason> seasons;

    public List<MatchLibSeason> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<MatchLibSeason> seasons) {
        this.seasons = seasons;
    }
}
