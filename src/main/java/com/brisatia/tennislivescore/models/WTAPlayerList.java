/*
 * Wraps the JSON object whose "players" array Gson reads into an ArrayList of WTAPlayer; a missing
 * key leaves the list null.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WTAPlayerList {

    @SerializedName("players")
    private ArrayList<WTAPlayer> playerList;

    public ArrayList<WTAPlayer> getPlayerArrayList() {
        return playerList;
    }

    public void setPlayerArrayList(ArrayList<WTAPlayer> playerList) {
        this.playerList = playerList;
    }
}
