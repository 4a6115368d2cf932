package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the nested "player" object of a WTA entry.
 */
public class PlayerInfo {

    @SerializedName("fullName")
    private String fullName;
    @SerializedName("countryCode")
    private String countryCode;

    public String getFullName() {
        return fullName;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
