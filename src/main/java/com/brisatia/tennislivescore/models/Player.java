/*
 * Holds one player row from a ranking response, filled by Gson from the JSON keys named in each
 * @SerializedName. PlayerList carries a list of these, and the doubles and race fragments pass it
 * to PlayerAdapter. Every value, including rank, points, wins and losses, is a String, so any
 * sorting or arithmetic needs a parse first.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

public class Player {

    /**
     * The short keys "pi", "pn", "cn" and "ag" must match the JSON exactly; renaming a Java field
     * is harmless, but editing an annotation changes which key is read.
     */
    @SerializedName("pi")
    private String pi;
    @SerializedName("pn")
    private String pn;
    @SerializedName("sd_rank")
    private String sd_rank;
    @SerializedName("sd_points")
    private String sd_points;
    @SerializedName("cn")
    private String cn;
    @SerializedName("ag")
    private String ag;
    @SerializedName("sd_wins")
    private String sd_wins;
    @SerializedName("sd_losses")
    private String sd_losses;

    /**
     * Sets every field in the order given; Gson does not call this constructor when it reads JSON.
     */
    public Player(String pi, String pn, String sd_rank, String sd_points, String cn, String ag,
                  String sd_wins, String sd_losses){
        this.pi=pi;
        this.pn=pn;
        this.sd_rank=sd_rank;
        this.sd_points=sd_points;
        this.cn=cn;
        this.ag=ag;
        this.sd_wins=sd_wins;
        this.sd_losses=sd_losses;

    }

    public String getPi() {
        return pi;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getSd_rank() {
        return sd_rank;
    }

    public void setSd_rank(String sd_rank) {
        this.sd_rank = sd_rank;
    }

    public String getSd_points() {
        return sd_points;
    }

    public void setSd_points(String sd_points) {
        this.sd_points = sd_points;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getAg() {
        return ag;
    }

    public void setAg(String ag) {
        this.ag = ag;
    }

    public String getSd_wins() {
        return sd_wins;
    }

    public void setSd_wins(String sd_wins) {
        this.sd_wins = sd_wins;
    }

    public String getSd_losses() {
        return sd_losses;
    }

    public void setSd_losses(String sd_losses) {
        this.sd_losses = sd_losses;
    }
}
