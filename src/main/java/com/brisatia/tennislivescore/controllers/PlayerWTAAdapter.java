/*
 * Binds a list of WTAPlayer records into player_row rows for a RecyclerView. Rank and points are
 * taken from the record, and the full name and country code from its nested player info. The
 * holder looks up only the four views it fills.
 */
package com.brisatia.tennislivescore.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.brisatia.tennislivescore.R;
import com.brisatia.tennislivescore.models.WTAPlayer;

import java.util.ArrayList;

public class PlayerWTAAdapter extends RecyclerView.Adapter<PlayerWTAAdapter.PlayerViewHolder> {


    /**
     * The list is kept by reference, and row positions are its indices.
     */
    private ArrayList<WTAPlayer> dataList;

    public PlayerWTAAdapter(ArrayList<WTAPlayer> data)
    {
        this.dataList = data;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // It shares player_row with the other ranking adapters, so the ids looked up in the holder
        // must exist in that layout.
        View view = layoutInflater.inflate(R.layout.player_row, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {

        holder.playerRanking.setText(dataList.get(position).getRanking());

        // The country code is passed to World.getFlagOf exactly as returned, with no case change,
        // and the resulting drawable id goes to the flag view.
        int id = World.getFlagOf(dataList.get(position).getPlayerInfo().getCountryCode());

        holder.playerCountry.setImageResource(id);

       holder.playerName.setText(dataList.get(position).getPlayerInfo().getFullName());
       holder.playerPoints.setText(dataList.get(position).getPoints());






    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class  PlayerViewHolder extends RecyclerView.ViewHolder {

        TextView playerRanking;
        ImageView playerCountry;
        TextView playerName;
        TextView playerPoints;

        PlayerViewHolder(View itemView)
        {
            super(itemView);
            // Each view is looked up once for each created holder, and every bind reuses these
            // references.
            playerRanking = itemView.findViewById(R.id.ranking);
            playerCountry = itemView.findViewById(R.id.country_code);
            playerName = itemView.findViewById(R.id.player_name);
            playerPoints = itemView.findViewById(R.id.points);

        }


    }

}
