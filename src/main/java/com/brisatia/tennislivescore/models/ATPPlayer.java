/*
 * Holds one row of the ATP ranking as Gson builds it from JSON. It has a nested PlayerATPInfo
 * object under the key "player", plus rank, points, tournaments played and ranking movement, each
 * kept as text. ATPPlayerList carries a list of these, and ATPRankingFragment hands that list to
 * PlayerATPAdapter.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

public class ATPPlayer {
    /**
     * The field has the same name as its type, and Java tells them apart by context; Gson matches
     * the JSON key given in the annotation, not the field name.
     */
    @SerializedName("player")
    PlayerATPInfo PlayerATPInfo;

    @SerializedName("rank")
    private String rank;
    @SerializedName("points")
    private String points;
    @SerializedName("tournaments_played")
    private String tournaments_played;
    @SerializedName("ranking_movement")
    private String ranking_movement;

    public ATPPlayer(PlayerATPInfo PlayerATPInfo, String rank, String points, String tournaments_played, String ranking_movement) {
        this.PlayerATPInfo = PlayerATPInfo;

        this.rank = rank;
        this.points = points;
        this.tournaments_played = tournaments_played;
        this.ranking_movement = ranking_movement;
    }

    public PlayerATPInfo getPlayerATPInfo() {
        return PlayerATPInfo;
    }

    public void setPlayerATPInfo(PlayerATPInfo PlayerATPInfo) {
        this.PlayerATPInfo = PlayerATPInfo;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTournaments_played() {
        return tournaments_played;
    }

    public void setTournaments_played(String tournaments_played) {
        this.tournaments_played = tournaments_played;
    }

    public String getRanking_movement() {
        return ranking_movement;
    }

    public void setRanking_movement(String ranking_movement) {
        this.ranking_movement = ranking_movement;
    }
}
