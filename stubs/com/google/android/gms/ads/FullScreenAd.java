/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: it lets the app's own ad code run.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and rewarded stand-ins share: a load hands back an ad on the main thread,
 * and showing one runs its callback as if it were shown and closed.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <T> void deliver(AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showAndClose(Runnable whileShown) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        whileShown.run();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
