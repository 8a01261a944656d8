/*
 * RecyclerView adapter over a List<Object> whose rows are bound as RewardData, each showing a
 * title and creation time. Tapping a row builds a deep-link URI from BASE_URI, the entry's token
 * and END_URI. The token is marked as used through CommonUtils, the link is opened, and the row is
 * dimmed. getItemViewType is not overridden, so every position reports type 0 and is bound as a
 * reward row.
 */
package com.cyvedex.spincoin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int REWARD_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private List<Object> mReward;
    /**
     * The tap target is BASE_URI + token + END_URI. For a token abc, the URI is BASE_URI, then
     * abc, then END_URI, with the token inserted unencoded as the campaign value.
     */
    public static String BASE_URI = "coinmaster://promotions?af_deeplink=true&campaign=";
    public static String END_URI = "&media_source=FB_PAGE";
    public Context mContext;

    public RewardAdapter(Context mContext, List<Object> mReward) {
        this.mContext = mContext;
        this.mReward = mReward;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // default falls into REWARD_ITEM_VIEW_TYPE, so any unknown type gets a reward row, while
        // the native-ad type yields null.
        switch (viewType) {
            default:
            case REWARD_ITEM_VIEW_TYPE:
                return new RewardViewHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.spins_item_layout, parent, false));

            case UNIFIED_NATIVE_AD_VIEW_TYPE:

                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is always REWARD_ITEM_VIEW_TYPE here, so the cast below requires every element of
        // mReward to be a RewardData.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                break;
            default:
            case REWARD_ITEM_VIEW_TYPE:
                RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
                final RewardData rewardData = (RewardData) mReward.get(position);
                rewardViewHolder.numberSpin.setText(rewardData.getTitle());
                rewardViewHolder.description.setText("Collect more now!");
                rewardViewHolder.date.setText(rewardData.getCreatedTime());

                rewardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URI + rewardData.getToken() + END_URI));
                            // startActivity from a Context that is not an Activity requires
                            // NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The token is marked used before launching. If startActivity throws,
                            // for example because no app handles the URI, the catch resets it to
                            // false, so only launched links stay marked.
                            CommonUtils.setDataUsed(mContext, rewardData.getToken(),true);
                            mContext.startActivity(intent);
                            // Dims the tapped row at once; later binds take the alpha from
                            // getDisplayUsed instead.
                            v.setAlpha(0.6f);
                        } catch (Exception e) {
                            CommonUtils.setDataUsed(mContext, rewardData.getToken(),false);
                            Toast.makeText(mContext,"Game Coin Master has not installed, please install now!",Toast.LENGTH_LONG).show();
                        }


                    }
                });
                // Alpha is set in both branches because holders are recycled. A dimmed holder
                // reused for an unused token would otherwise stay faded.
                boolean isDataUsed = CommonUtils.getDisplayUsed(mContext,rewardData.getToken());

                if (isDataUsed) {
                    rewardViewHolder.itemView.setAlpha(0.6f);
                } else {
                    rewardViewHolder.itemView.setAlpha(1.0f);
                }

                break;
        }
    }


    @Override
    public int getItemCount() {

        // Counts every element of mReward; no extra rows are added for ads.
        return mReward.size();
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView numberSpin;
        public TextView description;
        public TextView date;
        private ImageView showNext;

        private RewardViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            numberSpin = itemLayoutView.findViewById(R.id.text_spins_item);
            description = itemLayoutView.findViewById(R.id.text_description_item);
            date = itemLayoutView.findViewById(R.id.text_date_item);
            showNext = itemLayoutView.findViewById(R.id.next_ic);
        }
    }

}
