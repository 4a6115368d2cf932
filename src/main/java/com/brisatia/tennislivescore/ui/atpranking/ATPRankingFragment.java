/*
 * Shows the ranking returned by getATP500Player in a RecyclerView and adds a banner ad when a
 * network is active. Unlike the doubles and race screens, it reads ATPPlayerList, whose rows nest
 * a PlayerATPInfo object, and binds them through PlayerATPAdapter instead of PlayerAdapter.
 * onCreateView queues the call only when DetectConnection reports a connection. The callback runs
 * after the view exists and calls generatePlayerList, which builds the adapter, layout manager and
 * divider and attaches them to the list.
 */
package com.brisatia.tennislivescore.ui.atpranking;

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
import com.brisatia.tennislivescore.controllers.PlayerATPAdapter;
import com.brisatia.tennislivescore.controllers.RetrofitInstance;
import com.brisatia.tennislivescore.models.ATPPlayer;
import com.brisatia.tennislivescore.models.ATPPlayerList;
import com.brisatia.tennislivescore.models.Conf;
import com.brisatia.tennislivescore.utils.DetectConnection;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ATPRankingFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Typed to PlayerATPAdapter because the rows are ATPPlayer, not Player; changing the response
     * type means changing this too.
     */
    private PlayerATPAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_atp_ranking, container, false);
        // The base address comes from Conf.getRanking(), the same one the doubles and race screens
        // use; only the endpoint method differs.
        GetPlayerDataService service = RetrofitInstance.getRetrofitInstance(Conf.getInstance().getRanking()).create(GetPlayerDataService.class);
        if (!DetectConnection.checkInternetConnection(getContext())) Toast.makeText(getContext(), R.string.nointernet, Toast.LENGTH_SHORT).show();
        else {
            // The Call is a local variable, so nothing here cancels it; the getView() checks in
            // the callback handle a response that arrives after the view is gone.
            Call<ATPPlayerList> call = service.getATP500Player();
            call.enqueue(new Callback<ATPPlayerList>() {
                @Override
                public void onResponse(Call<ATPPlayerList> call, Response<ATPPlayerList> response) {
                    // The screen was left before the answer came: its view is gone.
                    if (getView() == null) return;
                    // An error status brings no body.
                    if (response.body() != null) generatePlayerList(response.body().getPlayerArrayList());
                    else Toast.makeText(getContext(),"Something went wrong...", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onFailure(Call<ATPPlayerList> call, Throwable t) {
                    if (getView() == null) return;
                    Toast.makeText(getContext(),"Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });
        }
        ConnectivityManager conn = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conn.getActiveNetworkInfo();
        // A null NetworkInfo from getActiveNetworkInfo means there is no active network, and the
        // ad block is skipped.
        if (network != null && network.isConnected() && network.isAvailable()) {
            LinearLayout ll = root.findViewById(R.id.admob);
            // The app id and the ad unit id below are plain strings passed straight to the Mobile
            // Ads SDK.
            MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AdView mAdView = new AdView(getContext());
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            ll.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // loadAd runs after the view is added, so the request is made for a banner that is
            // already in the container.
            mAdView.loadAd(adRequest);
        }
        return root;
    }

    private void generatePlayerList(ArrayList<ATPPlayer> playerArrayList) {
        // Each response builds a fresh adapter over the given list; an empty list yields an empty
        // RecyclerView with no message.
        recyclerView = getView().findViewById(R.id.recycler_view_player_list);
        adapter = new PlayerATPAdapter(playerArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }
}
