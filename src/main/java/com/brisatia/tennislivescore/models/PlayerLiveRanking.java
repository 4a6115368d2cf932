/*
 * Holds one row of a live ranking as Gson reads it from JSON, with every value kept as a String;
 * PlayerLiveRankingList wraps a list of these under the key "players". Each field is bound to its
 * JSON key by @SerializedName, so a Java name can change freely while the annotation text must
 * match the payload.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

public class PlayerLiveRanking {
    /**
     * A key missing from the payload leaves its field null, so code that shows a row must allow
     * null for any of these values.
     */
    @SerializedName("rk")
    private String rk;
    @SerializedName("name")
    private String name;
    @SerializedName("country")
    private String country;
    @SerializedName("points")
    private String points;
    /**
     * Both win/loss fields are text, so whatever the payload sends is kept verbatim and must be
     * parsed before any arithmetic.
     */
    @SerializedName("place_win_loose")
    private String place_win_loose;
    @SerializedName("points_win_loose")
    private String points_win_loose;
    @SerializedName("tournament_current")
    private String tournament_current;
    @SerializedName("ytb_link")
    private String ytb_link;

    /**
     * Assigns the eight arguments in declaration order; swapping two String arguments still
     * compiles but stores values in the wrong fields.
     */
    public PlayerLiveRanking(String rk, String name, String country, String points, String place_win_loose,
                             String points_win_loose, String tournament_current, String ytb_link) {
        this.rk = rk;
        this.name = name;
        this.country = country;
        this.points = points;
        this.place_win_loose = place_win_loose;
        this.points_win_loose = points_win_loose;
        this.tournament_current = tournament_current;
        this.ytb_link = ytb_link;
    }

    public String getRk() {
        return rk;
    }

    public void setRk(String rk) {
        this.rk = rk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPlace_win_loose() {
        return place_win_loose;
    }

    public void setPlace_win_loose(String place_win_loose) {
        this.place_win_loose = place_win_loose;
    }

    public String getPoints_win_loose() {
        return points_win_loose;
    }

    public void setPoints_win_loose(String points_win_loose) {
        this.points_win_loose = points_win_loose;
    }

    public String getTournament_current() {
        return tournament_current;
    }

    public void setTournament_current(String tournament_current) {
        this.tournament_current = tournament_current;
    }

    public String getYtb_link() {
        return ytb_link;
    }

    public void setYtb_link(String ytb_link) {
        this.ytb_link = ytb_link;
    }
}
