/*
 * Loads interstitial ads into the static slots in Constant and reacts to their full-screen
 * lifecycle. The one-argument loadAd fills mInterstitialAd from the interstitial_ad_id resource.
 * The overload takes any ad unit resource id but always fills mDownloadSuccessInterstitialAd.
 * addInterstitialAdListener must run after a successful load because it dereferences
 * mInterstitialAd. It reloads that slot when the ad is dismissed, so another ad is requested for
 * the next show.
 */
package com.app.celebritieswallpapershd.utility;

import android.content.Context;
import android.util.Log;

import com.app.celebritieswallpapershd.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdUtil {
    private static String TAG = "Interstitial_AD";

    public static void loadAd(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,context.getString(R.string.interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Constant.mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // A failed load clears the slot, so callers checking for null see that no
                        // ad is ready.
                        Constant.mInterstitialAd = null;
                    }
                });
    }

    /**
     * Has the same callback shape as the other overload but writes only
     * mDownloadSuccessInterstitialAd, whichever resource id is passed.
     */
    public static void loadAd(Context context, int resId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,context.getString(resId), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Constant.mDownloadSuccessInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        Constant.mDownloadSuccessInterstitialAd = null;
                    }
                });
    }

    public static void addInterstitialAdListener(Context context){
        // Throws NullPointerException if no interstitial is loaded. The callback is tied to this
        // one ad object, so an ad loaded later needs the listener added again.
        Constant.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                Constant.mInterstitialAd = null;
                // The reload reuses the context captured by this listener, so the next ad is
                // requested as soon as this one closes.
                loadAd(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // Unlike a dismissal, a failed show does not request a new ad, so the slot stays
                // null until loadAd is called again.
                Constant.mInterstitialAd = null;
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
