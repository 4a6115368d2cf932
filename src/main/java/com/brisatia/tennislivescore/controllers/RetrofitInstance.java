package com.brisatia.tennislivescore.controllers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the ranking server whose base URL Conf holds.
 */
public class RetrofitInstance {

    /**
     * A client for the given base URL, which must end with "/", parsing JSON bodies with Gson.
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
