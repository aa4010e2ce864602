/*
 * Shared static state and small helpers used across the app: ad objects and counters, server base
 * addresses, a lazily created thread pool, JSON-to-model conversion and SharedPreferences flags.
 * The flags live in four preference files: ratedPref, premiumInfo, notificationTopic and
 * updateCheck. The date-based flags store today's date as yyyy-MM-dd and count as set only while
 * the stored string equals today's. As a result they reset by themselves after local midnight.
 */
package com.app.celebritieswallpapershd.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.celebritieswallpapershd.model.WallpaperPojo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Constant
{
    public static Boolean isShowAd = true;
    /**
     * These ad slots are filled by the load callbacks. They are null until a load succeeds and are
     * set back to null after a dismissal or a failed show.
     */
    public static InterstitialAd mInterstitialAd = null;
    public static RewardedAd rewardedAd = null;
    public static InterstitialAd mDownloadSuccessInterstitialAd = null;
    /**
     * Advanced by isCardAdShow and isOnDownloadSuccessAdShow; their starting values decide which
     * call shows the first ad.
     */
    public static Integer cardAdCount = 4;
    public static Integer onDownloadSuccessAdCount = 2;
    public final static int MAX_T = 10;

    public static ExecutorService pool = null;
    public static int count =0;
    public static String API_URL = "http://localhost:8086/api";
    public static String APP_URL =  "https://app.example";
    public static String BASE_URL =  "http://api.example/";
    public static String latestVersion;

    /**
     * Created on the first call with MAX_T threads and returned again on every later call.
     */
    public static ExecutorService getThreadPool(){
        if (pool == null){
            pool = Executors.newFixedThreadPool(Constant.MAX_T);
        }
        return pool;
    }

    public static WallpaperPojo jsonToWallpaperPoji(JSONObject jsonObject) throws JSONException, ParseException {
        WallpaperPojo wallpaperPojo = new WallpaperPojo();
        wallpaperPojo.setId(jsonObject.getInt("id"));
        wallpaperPojo.setCategory(jsonObject.getString("category"));
        // Keeps the text before the first dot, so actor.jpg becomes actor and a.b.jpg becomes a.
        String[] name = jsonObject.getString("name").split("\\.");
        Log.d("DEMOS",name[0]);
        wallpaperPojo.setName(name[0]);
        wallpaperPojo.setTags(jsonObject.getString("tags"));
        // Server paths are relative and get APP_URL prepended, so /img/1.jpg becomes APP_URL
        // followed by /img/1.jpg.
        wallpaperPojo.setThumbnailPath(APP_URL+jsonObject.getString("thumbnail_path"));
        // Only the integer 1 means popular, and any other number gives false. A non-numeric value
        // throws JSONException.
        if(jsonObject.getInt("popular") == 1){
            wallpaperPojo.setPopular(true);
        }
        else
            wallpaperPojo.setPopular(false);
        wallpaperPojo.setPath(APP_URL+jsonObject.getString("path"));
        // Throws ParseException unless the text matches yyyy-MM-dd HH:mm:ss. The date is read in
        // the device's default time zone.
        wallpaperPojo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jsonObject.getString("date")));
        wallpaperPojo.setTitle(jsonObject.getString("title"));
        return wallpaperPojo;
    }

    public static boolean isRated(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("ratedPref", Context.MODE_PRIVATE);
        if(sharedPreferences.contains("rated")){
            // For a missing key, the contains check and the false default give the same answer.
            return sharedPreferences.getBoolean("rated", false);
        }
        return false;
    }

    public static void setRate(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("ratedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rated", true);
        editor.commit();
    }

    public static Boolean isCardAdShow() {
        // The post-increment tests the old value. Starting at 4, successive calls see 4, 5, 6, 7,
        // 8, so the first call returns true and then every fourth after it.
        return cardAdCount++ % 4 == 0;
    }

    /**
     * Starting at 2, successive calls see 2, 3, 4, 5, 6, so the second call returns true and then
     * every third after it.
     */
    public static Boolean isOnDownloadSuccessAdShow() {return onDownloadSuccessAdCount++ % 3 == 0;}

    //Check purchased title or not
    public static Boolean isTitlePurchased(String titleId, Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "premiumInfo", Context.MODE_PRIVATE);
        // Each title id is its own boolean key, and an unknown id reads as not purchased.
        return sharedPref.getBoolean(titleId, false);
    }

    public static void purchaseTitle(String titleId, Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "premiumInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(titleId, true);
        editor.commit();
    }

    public static boolean isSubscribedForDay(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "notificationTopic", Context.MODE_PRIVATE);
        // The default NA never equals a date string, so a device that has never subscribed reads
        // false.
        return sharedPref.getString("subscribedDate", "NA").equals(getDateAsString());
    }

    public static void subscribedForDay(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(
                "notificationTopic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("subscribedDate", getDateAsString());
        editor.commit();
    }

    public static String getDateAsString(){
        Date date = new Date();
       return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static void setUpdateNotify(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("updateCheck", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("date", getDateAsString());
        editor.commit();
    }

    public static boolean isNotified(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("updateCheck", Context.MODE_PRIVATE);
        // Uses the same comparison with the default date. After removeUpdateNotify deletes the
        // key, this returns false again even on the same day.
        return sharedPref.getString("date", "date").equals(getDateAsString());
    }

    public static void removeUpdateNotify(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("updateCheck", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("date");
        editor.commit();
    }

}
