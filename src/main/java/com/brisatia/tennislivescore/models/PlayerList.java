/*
 * Wraps the JSON object whose "players" array Gson reads into an ArrayList of Player for the
 * doubles and race ranking screens.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayerList {

    @SerializedName("players")
    private ArrayList<Player> playerList;

    public ArrayList<Player> getPlayerArrayList() {
        return playerList;
    }

    public void setPlayerArrayList(ArrayList<Player> playerList) {
        this.playerList = playerList;
    }
}
