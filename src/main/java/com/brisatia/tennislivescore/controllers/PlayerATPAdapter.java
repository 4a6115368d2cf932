/*
 * Binds a list of ATPPlayer records into player_row views for a RecyclerView, and each row shows
 * the rank, a country flag, the name and the points. The list is kept by reference, so changes the
 * caller makes appear only after the adapter is notified. Name and country come from the record's
 * nested player info, while rank and points come from the record itself.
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
import com.brisatia.tennislivescore.models.ATPPlayer;

import java.util.ArrayList;

public class PlayerATPAdapter extends RecyclerView.Adapter<PlayerATPAdapter.PlayerViewHolder> {


    /**
     * This is the same list the caller passed in, and getItemCount and every bind read it
     * directly.
     */
    private ArrayList<ATPPlayer> dataList;

    public PlayerATPAdapter(ArrayList<ATPPlayer> data)
    {
        this.dataList = data;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the row's layout params be resolved.
        View view = layoutInflater.inflate(R.layout.player_row, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {

        holder.playerRanking.setText(dataList.get(position).getRank());

        // The flag comes from the nested info's country code, and World.getFlagOf turns it into a
        // drawable resource id for the ImageView.
        int id = World.getFlagOf(dataList.get(position).getPlayerATPInfo().getCountry_code());

        holder.playerCountry.setImageResource(id);


       holder.playerName.setText(dataList.get(position).getPlayerATPInfo().getName());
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
        LinearLayout linearLayout;
        CardView cardView;

        PlayerViewHolder(View itemView)
        {
            super(itemView);
            // Views are looked up once for each created holder and reused on every bind, so
            // binding only sets values.
            playerRanking = itemView.findViewById(R.id.ranking);
            playerCountry = itemView.findViewById(R.id.country_code);
            playerName = itemView.findViewById(R.id.player_name);
            playerPoints = itemView.findViewById(R.id.points);

        }


    }

}
