package com.brisatia.tennislivescore.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the nested "player" object of an ATP singles entry.
 */
public class PlayerATPInfo {

    @SerializedName("name")
    private String name;
    @SerializedName("country_code")
    private String country_code;

    public String getName() {
        return name;
    }

    public String getCountry_code() {
        return country_code;
    }
}
