/*
 * Fetches the WTA race ranking with getWTAOfficialRacePlayer and fills the fragment_wta_ranking
 * list, with a banner ad below. onCreateView checks the connection, sends an asynchronous Retrofit
 * request to the ranking base address from Conf when online, and otherwise shows a toast. The
 * main-thread callback returns early if the view is gone, then passes only a non-empty player list
 * to generatePlayerList. The ad is added behind its own network check.
 */
package com.brisatia.tennislivescore.ui.wtaranking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brisatia.tennislivescore.R;
import com.brisatia.tennislivescore.controllers.GetPlayerDataService;
import com.brisatia.tennislivescore.controllers.PlayerWTAAdapter;
import com.brisatia.tennislivescore.controllers.RetrofitInstance;
import com.brisatia.tennislivescore.models.Conf;
import com.brisatia.tennislivescore.models.WTAPlayer;
import com.brisatia.tennislivescore.models.WTAPlayerList;
import com.brisatia.tennislivescore.utils.DetectConnection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the WTA race ranking as a list. Like the ATP race screen, it shows a toast instead when the
 * result is missing or empty.
 */
public class WTARaceRankingFragment extends Fragment {
    /**
     * Assigned only in generatePlayerList, after a non-empty result.
     */
    private PlayerWTAAdapter adapter;
    private RecyclerView recyclerView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wta_ranking, container, false);
        // Built before the connection check, so it is created even when no request follows.
        GetPlayerDataService service = RetrofitInstance.getRetrofitInstance(Conf.getInstance().getRanking()).create(GetPlayerDataService.class);
        if (!DetectConnection.checkInternetConnection(getContext())) {
            Toast.makeText(getContext(), R.string.nointernet, Toast.LENGTH_SHORT).show();
        }else{
            // Asynchronous; Retrofit on Android delivers the result on the main thread, after this
            // method has returned.
            Call<WTAPlayerList> call = service.getWTAOfficialRacePlayer();
            call.enqueue(new Callback<WTAPlayerList>() {
                @Override
                public void onResponse(Call<WTAPlayerList> call, Response<WTAPlayerList> response) {
                    // The screen was left before the answer came: its view is gone.
                    if (getView() == null) return;
                    WTAPlayerList playerList = response.body();
                     // A null body comes from an HTTP error status, and an empty list would give a
                     // blank screen; both go to the toast. For example, 0 players shows the toast,
                     // and 1 or more are listed. The body's list must be non-null, since size() is
                     // called on it directly.
                     if(playerList != null && playerList.getPlayerArrayList().size() > 0) {
                         generatePlayerList(playerList.getPlayerArrayList());
                     }else {
                         // The message differs from the one in onFailure, so an unavailable
                         // ranking can be told apart from a failed request.
                         Toast.makeText(getContext(), "WTA Race Rankings is not available...", Toast.LENGTH_SHORT).show();

                     }
                }

                // Reached on transport or conversion failures, not on HTTP error statuses.
                @Override
                public void onFailure(Call<WTAPlayerList> call, Throwable t) {
                    if (getView() == null) return;
                    Toast.makeText(getContext(), "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });

        }
        // Only this check controls the banner; with no active network the admob container stays
        // empty.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.isAvailable()){
            final LinearLayout layout = root.findViewById(R.id.admob);
            // Initialises the ads SDK each time the view is created, before the ad load.
            MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();

            AdView mAdView = new AdView(this.getContext());

            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(mAdView, params);
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

        }
        return root;
    }

    /**
     * Called only after the view check and the size check, so getView() is non-null and the list
     * has at least one player.
     */
    private void generatePlayerList(ArrayList<WTAPlayer> playerArrayList) {

        recyclerView = getView().findViewById(R.id.recycler_view_player_list);
        adapter = new PlayerWTAAdapter(playerArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        // Divider orientation follows the vertical LinearLayoutManager, giving horizontal lines
        // between rows.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

    }
}
