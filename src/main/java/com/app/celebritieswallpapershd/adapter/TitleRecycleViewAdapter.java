/*
 * Shows title cards, marks premium titles that are not yet unlocked, and on a tap chooses between
 * an unlock dialog, an interstitial ad or opening WallpapersActivity directly. onBindViewHolder
 * builds the dialog only for locked premium titles. Its positive button shows the shared rewarded
 * ad held on Constant, and earning the reward records the purchase through Constant.purchaseTitle.
 * Before either shared ad is shown, addInterstitialAdListener or addRewardAdListener installs a
 * callback that, on dismissal, clears the ad on Constant, asks for the next one to load and opens
 * the title. The context must be an Activity, because both ad show calls cast it.
 */
package com.app.celebritieswallpapershd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.WallpapersActivity;
import com.app.celebritieswallpapershd.model.Title;
import com.app.celebritieswallpapershd.utility.Constant;
import com.app.celebritieswallpapershd.utility.InterstitialAdUtil;
import com.app.celebritieswallpapershd.utility.RewardVideoAdUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

public class TitleRecycleViewAdapter extends RecyclerView.Adapter<TitleRecycleViewAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list, indexed by the bind position both in onBindViewHolder and later inside
     * the click and dialog callbacks.
     */
    private List<Title> listdata;

    private int flag = 0;

    public TitleRecycleViewAdapter(Context mContext, List<Title> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView imgView;
        TextView titleTextView;
        ImageView premiumImageview;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.title_rl);
            imgView = view.findViewById(R.id.title_imageview);
            titleTextView = view.findViewById(R.id.title_textview);
            premiumImageview = view.findViewById(R.id.premium_imageview);

        }
    }

    @Override
    public TitleRecycleViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.titlecardview, parent, false);
        return new TitleRecycleViewAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TitleRecycleViewAdapter.MyViewHolder myViewHolder, final int i) {
        final Title title = listdata.get(i);
        Glide.with(mContext)
                .load(title.getUrl())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(myViewHolder.imgView);

        myViewHolder.titleTextView.setText(title.getTitle());

        // ResourcesCompat.getFont loads the bundled amarante font resource on every bind.
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.amarante);
        myViewHolder.titleTextView.setTypeface(typeface);

        // Reset to INVISIBLE on every bind because holders are recycled, and an earlier item may
        // have left the badge visible. INVISIBLE keeps the badge's layout space, unlike the GONE
        // set after a reward.
        myViewHolder.premiumImageview.setVisibility(View.INVISIBLE);
        AlertDialog.Builder builder = null;
        AlertDialog alertDialog = null;
        // A title counts as locked only if it is premium and Constant.isTitlePurchased reports it
        // as not bought. Only then is the badge shown and a dialog built, so unlocked cards keep
        // builder and alertDialog null.
        if (listdata.get(i).isPremium() && !Constant.isTitlePurchased(listdata.get(i).getTitle(), mContext)) {
            Log.d("GHGH", "" + listdata.get(i).getTitle() + " : " + listdata.get(i).isPremium());

            myViewHolder.premiumImageview.setVisibility(View.VISIBLE);
            builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setTitle(mContext.getString(R.string.ad_dialog_title))
                    .setMessage(mContext.getString(R.string.ad_dialog_desc)).setCancelable(false);
            builder.setPositiveButton(mContext.getString(R.string.watch_and_unlock), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                    // Without a loaded rewarded ad, the dialog opens the title at once without
                    // recording a purchase, so the badge and dialog return on the next bind.
                    if (Constant.rewardedAd != null) {
                        // The callback must be installed before show() so that the dismissal
                        // handler, which opens the title, is in place when the ad closes.
                        addRewardAdListener(mContext, listdata.get(i).getTitle(), listdata.get(i).getId());
                        Constant.rewardedAd.show((Activity) mContext, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                // Recording the purchase makes later binds and clicks skip the
                                // badge and dialog for this title; setting GONE hides the badge on
                                // this holder right away.
                                Constant.purchaseTitle(listdata.get(i).getTitle(), mContext);
                                myViewHolder.premiumImageview.setVisibility(View.GONE);
                            }
                        });

                    } else {
                        Intent intent = new Intent(mContext, WallpapersActivity.class);
                        intent.putExtra("title", title.getTitle());
                        intent.putExtra("titleId", title.getId());
                        mContext.startActivity(intent);
                    }

                }
            });

            // Because of setCancelable(false), the back button and outside taps do not close the
            // dialog, so Later is the way to leave without watching.
            builder.setNegativeButton(mContext.getString(R.string.later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

        }

        if (builder != null) {
            alertDialog = builder.create();
        }

        // Copied into a final local so the anonymous click listener can capture it; it is null for
        // cards that were not locked at bind time.
        final AlertDialog finalAlertDialog = alertDialog;
        myViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The lock state is checked again at tap time, so a title unlocked after binding
                // goes straight to the ad-or-open path. A title that is locked but had no dialog
                // built at bind time also falls through to that path.
                if (listdata.get(i).isPremium() && !Constant.isTitlePurchased(listdata.get(i).getTitle(), mContext)) {

                    if (finalAlertDialog != null) {

                        finalAlertDialog.show();
                        return;
                    }

                }
                // The interstitial is shown only when one is loaded and Constant.isCardAdShow()
                // allows it, and its listener opens the title after the ad. Otherwise the title
                // opens immediately.
                if (Constant.mInterstitialAd != null && Constant.isCardAdShow()) {
                    addInterstitialAdListener(mContext, listdata.get(i).getTitle(), listdata.get(i).getId());
                    Constant.mInterstitialAd.show((Activity) mContext);
                } else {
                    Intent intent = new Intent(mContext, WallpapersActivity.class);
                    intent.putExtra("title", title.getTitle());
                    intent.putExtra("titleId", title.getId());
                    // Only this direct path adds FLAG_ACTIVITY_NEW_TASK; the ad callbacks start
                    // WallpapersActivity without it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Replaces any earlier callback on the shared interstitial with one bound to this title and
     * id, so the ad's dismissal opens the title that was tapped.
     */
    private void addInterstitialAdListener(Context context, String title, String id) {
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("Interstitial_AD", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d("Interstitial_AD", "Ad dismissed fullscreen content.");
                // Clearing the shared ad makes later taps take the direct path until
                // Constant.mInterstitialAd holds an ad again; loadAd is then asked for a
                // replacement.
                Constant.mInterstitialAd = null;
                InterstitialAdUtil.loadAd(context);
                Intent intent = new Intent(mContext, WallpapersActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("titleId", id);
                mContext.startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("Interstitial_AD", "Ad failed to show fullscreen content.");
                // When the ad fails to show, it is cleared, a new load starts and the title opens,
                // as after a dismissed ad.
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("Interstitial_AD", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("Interstitial_AD", "Ad showed fullscreen content.");
            }
        });
    }


    /**
     * Installs a callback on the shared rewarded ad for this title. The reward itself is handled
     * by the OnUserEarnedRewardListener passed to show(), not here.
     */
    public void addRewardAdListener(Context context, String title, String titleId) {
        Constant.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("REWARD_VIDEO_AD", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d("REWARD_VIDEO_AD", "Ad dismissed fullscreen content.");

                // Dismissal clears and reloads the ad and opens the title, whether or not the
                // reward was earned.
                Constant.rewardedAd = null;
                RewardVideoAdUtil.loadAd(context);

                Intent intent = new Intent(mContext, WallpapersActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("titleId", titleId);
                mContext.startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("REWARD_VIDEO_AD", "Ad failed to show fullscreen content.");
                // Unlike the interstitial failure path, a rewarded ad that fails to show is only
                // cleared: no reload starts and the title does not open, so the user stays on this
                // list.
                Constant.rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("REWARD_VIDEO_AD", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("REWARD_VIDEO_AD", "Ad showed fullscreen content.");
            }
        });
    }
}
