/*
 * Keeps one process-wide set of strings, reached through getInstance, which other classes read as
 * configuration; the ranking fragments pass getRanking() to RetrofitInstance as the address for
 * their calls. Every field starts null and only changes through its setter, so a value must be set
 * before any screen that reads it builds its request.
 */
package com.brisatia.tennislivescore.models;

public class Conf {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static Conf mInstance = new Conf();
    private String Live;
    private String Ranking;

    private String atpRanking;
    private String atpDoubleRanking;
    private String atpRaceRanking;


    private String wtaRanking;
    private String wtaDoubleRanking;
    private String wtaRaceRanking;

    /**
     * Private so that no second instance can exist beside mInstance.
     */
    private Conf() {
    }

    public static Conf getInstance() {
        return mInstance;
    }

    public String getLive() {
        return Live;
    }

    public void setLive(String live) {
        this.Live = live;
    }

    public String getRanking() {
        return Ranking;
    }

    public String getAtpRanking() {
        return atpRanking;
    }

    public void setAtpRanking(String atpRanking) {
        this.atpRanking = atpRanking;
    }

    public String getAtpDoubleRanking() {
        return atpDoubleRanking;
    }

    public void setAtpDoubleRanking(String atpDoubleRanking) {
        this.atpDoubleRanking = atpDoubleRanking;
    }

    public String getAtpRaceRanking() {
        return atpRaceRanking;
    }

    public void setAtpRaceRanking(String atpRaceRanking) {
        this.atpRaceRanking = atpRaceRanking;
    }

    public String getWtaRanking() {
        return wtaRanking;
    }

    public void setWtaRanking(String wtaRanking) {
        this.wtaRanking = wtaRanking;
    }

    public String getWtaDoubleRanking() {
        return wtaDoubleRanking;
    }

    public void setWtaDoubleRanking(String wtaDoubleRanking) {
        this.wtaDoubleRanking = wtaDoubleRanking;
    }

    public String getWtaRaceRanking() {
        return wtaRaceRanking;
    }

    public void setWtaRaceRanking(String wtaRaceRanking) {
        this.wtaRaceRanking = wtaRaceRanking;
    }

    public void setRanking(String ranking) {
        this.Ranking = ranking;
    }

}
