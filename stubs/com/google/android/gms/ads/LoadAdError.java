/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: it lets the app's own ad code run.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
