/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: it lets the app's own ad code run.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
