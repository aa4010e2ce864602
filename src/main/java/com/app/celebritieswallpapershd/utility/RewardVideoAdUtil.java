package com.app.celebritieswallpapershd.utility;

import android.content.Context;
import android.util.Log;

import com.app.celebritieswallpapershd.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one rewarded ad in Constant.rewardedAd; null means none is loaded.
 */
public class RewardVideoAdUtil {
    private static String TAG = "REWARD_VIDEO_AD";

    public static void loadAd(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, context.getString(R.string.reward_ad), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                Constant.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Constant.rewardedAd = rewardedAd;
                Log.d(TAG, "Reward Ad was loaded.");
            }
        });
    }

    public static void addRewardAdListener(Context context){
        // Constant.rewardedAd must be non-null before this is called.
        Constant.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Nothing reloads after dismissal, so loadAd must be called again before the next
                // rewarded ad.
                Constant.rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                Constant.rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
            }
        });
    }

}
