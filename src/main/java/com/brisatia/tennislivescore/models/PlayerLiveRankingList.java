/*
 * Wraps the JSON object whose "players" array Gson reads into an ArrayList of PlayerLiveRanking; a
 * missing key leaves the list null.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayerLiveRankingList {
    @SerializedName("players")
    private ArrayList<PlayerLiveRanking> playerList;

    public ArrayList<PlayerLiveRanking> getPlayerArrayList() {
        return playerList;
    }

    public void setPlayerArrayList(ArrayList<PlayerLiveRanking> playerList) {
        this.playerList = playerList;
    }
}
