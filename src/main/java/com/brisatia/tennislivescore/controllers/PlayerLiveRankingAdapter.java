/*
 * Binds live-ranking rows into player_live_ranking_row views showing the rank, flag, name, points,
 * the points and place changes, and an optional second row with the current tournament and a
 * YouTube icon. A stored Context is used to resolve colors and to start YoutubePlayerActivity,
 * passing the item's link as the "video" extra. Because holders are recycled, every bind sets each
 * optional view explicitly, either filling it or blanking or hiding it, so nothing from an earlier
 * item is left showing.
 */
package com.brisatia.tennislivescore.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.brisatia.tennislivescore.YoutubePlayerActivity;
import com.brisatia.tennislivescore.models.PlayerLiveRanking;

import java.util.ArrayList;

public class PlayerLiveRankingAdapter extends RecyclerView.Adapter<PlayerLiveRankingAdapter.PlayerLiveViewHolder> {


    private ArrayList<PlayerLiveRanking> dataList;
    /**
     * This context serves two jobs: it resolves the green and red colors and it launches the video
     * player when the icon is clicked.
     */
    private Context context;


    public PlayerLiveRankingAdapter(Context context, ArrayList<PlayerLiveRanking> data)
    {

        this.context = context;
        this.dataList = data;

    }

    @Override
    public PlayerLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.player_live_ranking_row, parent, false);
        return new PlayerLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerLiveViewHolder holder, final int position) {

        holder.playerRanking.setText(dataList.get(position).getRk());

        int id = World.getFlagOf(dataList.get(position).getCountry());

        holder.playerCountry.setImageResource(id);

        holder.playerName.setText(dataList.get(position).getName());

            // Null points are shown as a single space instead of leaving the old text, so a
            // recycled row never shows the previous player's value.
            if(dataList.get(position).getPoints()!=null)
               holder.playerPoints.setText(dataList.get(position).getPoints());
            else
                holder.playerPoints.setText(" ");

            if(dataList.get(position).getPoints_win_loose()!=null)
                holder.pointsWL.setText(dataList.get(position).getPoints_win_loose());
            else
                holder.pointsWL.setText(" ");



            // A value containing "+" is drawn green. Anything else, including values without a
            // sign, is drawn red. A missing value is blanked like the points.
            if(dataList.get(position).getPlace_win_loose()!=null)
            {
                //check for +/-
                if(dataList.get(position).getPlace_win_loose().contains("+"))
                {
                    holder.rankingWL.setText(dataList.get(position).getPlace_win_loose());
                    // Text and color are set together in both branches, so a recycled view never
                    // keeps the other branch's color.
                    holder.rankingWL.setTextColor(context.getResources().getColor(R.color.green));
                }
                else
                {
                    holder.rankingWL.setText(dataList.get(position).getPlace_win_loose());
                    holder.rankingWL.setTextColor(context.getResources().getColor(R.color.red));
                }

            }
            else
                holder.rankingWL.setText(" ");

            // The second row is shown only when the tournament name is non-null and non-empty.
            if(dataList.get(position).getTournament_current()!=null && !dataList.get(position).getTournament_current().isEmpty())
            {
                holder.linearLayoutSecond.setVisibility(View.VISIBLE);
                // Fresh MATCH_PARENT by WRAP_CONTENT params are needed here because the other
                // branch shrinks this row's params to zero on a holder that may be reused.
                holder.linearLayoutSecond.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.currentTournament.setText(dataList.get(position).getTournament_current());

                // The link is used only when it is non-null, non-empty and not the literal string
                // "false". A value such as "abc123" shows the icon, while "false" hides it.
                if(dataList.get(position).getYtb_link()!=null && !dataList.get(position).getYtb_link().isEmpty() && !dataList.get(position).getYtb_link().equals("false"))
                {
                    holder.youtubeImg.setVisibility(View.VISIBLE);
                    // Each bind installs a new listener, which replaces any listener left from an
                    // earlier item on this holder.
                    holder.youtubeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent is built with the application context but started through
                            // the stored context.
                            Intent intent = new Intent(context.getApplicationContext(), YoutubePlayerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("video", dataList.get(position).getYtb_link());
                            intent.putExtras(bundle);

                            context.startActivity(intent);
                        }
                    });

                }
                else
                {
                    holder.youtubeImg.setVisibility(View.GONE);
                }


            }

            else
            {
                // Besides setting GONE, this branch sets width and height to 0 on the existing
                // params object, which is why the visible branch installs new params.
                holder.linearLayoutSecond.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = holder.linearLayoutSecond.getLayoutParams();
                params.height = 0;
                params.width = 0;
                holder.linearLayoutSecond.setLayoutParams(params);
            }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class  PlayerLiveViewHolder extends RecyclerView.ViewHolder {

        TextView playerRanking;
        ImageView playerCountry;
        TextView playerName;
        TextView playerPoints;
        TextView rankingWL;
        TextView pointsWL;
        LinearLayout linearLayout;
        LinearLayout linearLayoutSecond;
        TextView currentTournament;
        ImageView youtubeImg;
        TextView youtubeLink;
        CardView cardView;

        PlayerLiveViewHolder(View itemView)
        {
            super(itemView);
            playerRanking = itemView.findViewById(R.id.ranking);
            playerCountry = itemView.findViewById(R.id.country_code);
            playerName = itemView.findViewById(R.id.player_name);
            playerPoints = itemView.findViewById(R.id.points);
            rankingWL = itemView.findViewById(R.id.rk_wl);
            pointsWL = itemView.findViewById(R.id.points_wl);
            currentTournament = itemView.findViewById(R.id.current_tournament);
            youtubeImg = itemView.findViewById(R.id.youtoube_img);
            // These ids must exist in player_live_ranking_row, or findViewById returns null.
            linearLayoutSecond = itemView.findViewById(R.id.linearLayoutSecond);

            // Both optional views start hidden, and onBindViewHolder decides for each item whether
            // to show them.
            linearLayoutSecond.setVisibility(View.GONE);
            youtubeImg.setVisibility(View.GONE);



        }


    }

}
