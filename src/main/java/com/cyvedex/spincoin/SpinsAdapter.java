/*
 * Binds a list of RewardData to rows that show the title, a fixed description and the created
 * time. Tapping a row marks its token as used through CommonUtils and opens a deep link built from
 * the token. Row dimming is set from CommonUtils.getDisplayUsed on every bind and lowered on tap,
 * and a failed launch undoes the used mark and shows a toast.
 */
package com.cyvedex.spincoin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvedex.spincoin.Utils.CommonUtils;
import com.cyvedex.spincoin.reward.RewardData;

import java.util.List;

public class SpinsAdapter extends RecyclerView.Adapter<SpinsAdapter.MyViewHolder> {
    public Context mContext;
    private List<RewardData> mReward;

    /**
     * The URI is BASE_URI, the token and END_URI joined with no separator. A token of abc
     * therefore becomes the campaign value, followed by END_URI's media_source parameter.
     */
    public static String BASE_URI = "coinmaster://promotions?af_deeplink=true&campaign=";
    public static String END_URI = "&media_source=FB_PAGE";

    public SpinsAdapter(Context mContext, List<RewardData> mReward) {
        this.mContext = mContext;
        this.mReward = mReward;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.spins_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final RewardData rewardData = mReward.get(position);
        holder.numberSpin.setText(rewardData.getTitle());
        holder.description.setText("Collect more now!");
        holder.date.setText(rewardData.getCreatedTime());
        Log.d("spins", "onBindViewHolder: " + position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uri = SpinsAdapter.BASE_URI + rewardData.getToken() + SpinsAdapter.END_URI;
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // NEW_TASK lets startActivity run when mContext is not an Activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Log.d("spins", "onClick: " + position);
                    // The token is marked used before launching, so the catch resets the mark to
                    // false when startActivity throws, for example when no app handles the link.
                    CommonUtils.setDataUsed(mContext, rewardData.getToken(), true);
                    mContext.startActivity(in);
                    v.setAlpha(0.6f);
                } catch (Exception e) {
                    CommonUtils.setDataUsed(mContext, rewardData.getToken(), false);
                    Toast.makeText(mContext, "Game Coin Master has not installed, please install now!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Both branches set alpha because holders are recycled. Otherwise a row dimmed for one
        // token would stay dimmed when rebound to another.
        boolean used = CommonUtils.getDisplayUsed(mContext, rewardData.getToken());
        if (used) {
            holder.itemView.setAlpha(0.6f);
        } else {
            holder.itemView.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return mReward.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView numberSpin;
        public TextView description;
        public TextView date;
        private ImageView showNext;

        private MyViewHolder(View itemView) {
            super(itemView);
            numberSpin = itemView.findViewById(R.id.text_spins_item);
            description = itemView.findViewById(R.id.text_description_item);
            date = itemView.findViewById(R.id.text_date_item);
            showNext = itemView.findViewById(R.id.next_ic);
        }
    }
}
