/*
 * Declares the Retrofit endpoints for ranking data. Each method is a GET on api.php, resolved
 * against the base URL of the Retrofit instance that creates the service, and the command query
 * parameter picks the data set. Each endpoint deserializes into one of four list types, and no
 * request is sent until the returned Call is executed or enqueued.
 */
package com.brisatia.tennislivescore.controllers;

import com.brisatia.tennislivescore.models.ATPPlayerList;
import com.brisatia.tennislivescore.models.PlayerList;
import com.brisatia.tennislivescore.models.PlayerLiveRankingList;
import com.brisatia.tennislivescore.models.WTAPlayerList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetPlayerDataService {

    /**
     * The ATP singles, doubles and race endpoints share the PlayerList shape with the non-official
     * WTA endpoints.
     */
    @GET("api.php?command=get_atp_ranking")
    public Call<PlayerList> getATPPlayer();

    @GET("api.php?command=get_atp_double_ranking")
    public Call<PlayerList> getATPDoublePlayer();

    @GET("api.php?command=get_atp_race_ranking")
    public Call<PlayerList> getATPRacePlayer();

    @GET("api.php?command=get_wta_ranking")
    public Call<PlayerList> getWTAPlayer();

    @GET("api.php?command=get_wta_double_ranking")
    public Call<PlayerList> getWTADoublePlayer();

    /**
     * Both live-ranking endpoints, WTA here and ATP below, return the separate
     * PlayerLiveRankingList type.
     */
    @GET("api.php?command=get_wta_live_ranking")
    public Call<PlayerLiveRankingList> getWTALiveRanking();


    @GET("api.php?command=get_wta_race_ranking")
    public Call<PlayerList> getWTARacePlayer();

    @GET("api.php?command=get_atp_500_ranking")
    public Call<ATPPlayerList> getATP500Player();

    @GET("api.php?command=get_atp_live_ranking")
    public Call<PlayerLiveRankingList> getATPLiveRanking();

    /**
     * The three official WTA endpoints share WTAPlayerList, unlike their non-official
     * counterparts, which return PlayerList.
     */
    @GET("api.php?command=get_wta_ranking_official")
    public Call<WTAPlayerList> getWTAOfficialPlayer();

    @GET("api.php?command=get_wta_double_ranking_official")
    public Call<WTAPlayerList> getWTAOfficialDoublePlayer();

    @GET("api.php?command=get_wta_race_ranking_official")
    public Call<WTAPlayerList> getWTAOfficialRacePlayer();





}
