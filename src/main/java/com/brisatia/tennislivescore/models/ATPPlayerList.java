/*
 * Wraps the JSON object whose "players" array Gson reads into an ArrayList of ATPPlayer; the list
 * stays null if that key is absent.
 */
package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ATPPlayerList {

    @SerializedName("players")
    private ArrayList<ATPPlayer> playerList;

    public ArrayList<ATPPlayer> getPlayerArrayList() {
        return playerList;
    }

    public void setPlayerArrayList(ArrayList<ATPPlayer> playerList) {
        this.playerList = playerList;
    }
}
