/*
 * Binds a list of Player records into player_row rows for a RecyclerView, showing the rank, flag,
 * name and points taken from the record's short-named getters. It uses the same row layout and
 * view ids as the ATP and WTA adapters and differs only in which getters feed each view.
 */
package com.brisatia.tennislivescore.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.brisatia.tennislivescore.R;
import com.brisatia.tennislivescore.models.Player;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {


    /**
     * The list is kept by reference, and both getItemCount and onBindViewHolder index it, so rows
     * follow this list's order.
     */
    private ArrayList<Player> dataList;

    public PlayerAdapter(ArrayList<Player> data)
    {
        this.dataList = data;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = layoutInflater.inflate(R.layout.player_row, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {

        holder.playerRanking.setText(dataList.get(position).getSd_rank());

        // The country code is lowercased before the flag lookup, so "FRA" becomes "fra". The ATP
        // and WTA adapters pass their codes unchanged.
        int id = World.getFlagOf(dataList.get(position).getCn().toLowerCase());

        holder.playerCountry.setImageResource(id);


       holder.playerName.setText(dataList.get(position).getPn());
       // Rank and points come from the sd_ fields, while the name comes from getPn.
       holder.playerPoints.setText(dataList.get(position).getSd_points());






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
        LinearLayout linearLayout;
        CardView cardView;

        PlayerViewHolder(View itemView)
        {
            super(itemView);
            // Each view is resolved once for each holder, and later binds only set text and
            // images.
            playerRanking = itemView.findViewById(R.id.ranking);
            playerCountry = itemView.findViewById(R.id.country_code);
            playerName = itemView.findViewById(R.id.player_name);
            playerPoints = itemView.findViewById(R.id.points);

        }


    }

}
