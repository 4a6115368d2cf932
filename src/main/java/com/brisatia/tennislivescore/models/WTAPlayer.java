/*
 * Holds one row of the WTA ranking as Gson reads it: a nested PlayerInfo object under "player",
 * plus ranking, points, tournaments played and movement as strings. WTAPlayerList wraps a list of
 * these under "players".
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

public class WTAPlayer {

    /**
     * Its JSON keys differ from ATPPlayer's ("ranking", "tournamentsPlayed", "movement" against
     * "rank", "tournaments_played", "ranking_movement"), so the two payload shapes cannot share
     * one class as written.
     */
    @SerializedName("player")
    PlayerInfo PlayerInfo;

    @SerializedName("ranking")
    private String ranking;
    @SerializedName("points")
    private String points;
    @SerializedName("tournamentsPlayed")
    private String tournamentsPlayed;
    @SerializedName("movement")
    private String movement;

    /**
     * Arguments are stored as given, with no checks.
     */
    public WTAPlayer(PlayerInfo PlayerInfo, String ranking, String points, String tournamentsPlayed, String movement) {
        this.PlayerInfo = PlayerInfo;

        this.ranking = ranking;
        this.points = points;
        this.tournamentsPlayed = tournamentsPlayed;
        this.movement = movement;
    }

    public PlayerInfo getPlayerInfo() {
        return PlayerInfo;
    }

    public void setPlayerInfo(PlayerInfo PlayerInfo) {
        this.PlayerInfo = PlayerInfo;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTournamentsPlayed() {
        return tournamentsPlayed;
    }

    public void setTournamentsPlayed(String tournamentsPlayed) {
        this.tournamentsPlayed = tournamentsPlayed;
    }

    public String getMovement() {
        return movement;
    }

    public void setMovement(String movement) {
        this.movement = movement;
    }
}
