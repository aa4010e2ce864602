/*
 * Keeps one Retrofit instance for the process and rebuilds it whenever Constant.BASE_URL no longer
 * equals the base it was built with. A changed base therefore takes effect on the next getClient
 * call.
 */
package com.app.celebritieswallpapershd.utility;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on Constant.BASE_URL, the server's root. Callbacks run on the main thread.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        // A string comparison against the URL Retrofit parsed. BASE_URL must end in a slash for
        // Retrofit to accept it, as AppTest.pointAt keeps it.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constant.BASE_URL)) {
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
