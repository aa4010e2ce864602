/*
 * Sends the blocking download-count PUT. execute() runs on the calling thread, and any exception,
 * including a network failure, is printed and dropped.
 */
package com.app.celebritieswallpapershd.utility;

public class WallpaperApiService {

    //Update download count
    public static void updateWallpaperDownloadCount(String id){
        try{
            ApiClient.getClient()
                    .create(ApiRest.class)
                    .updateDownloadCount(id).execute();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
