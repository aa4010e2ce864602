/*
 * Runs the download-count update off the main thread. strings[0] must be the wallpaper id, and the
 * result is FINISHED whether or not the request succeeded.
 */
package com.app.celebritieswallpapershd.utility;

import android.os.AsyncTask;
import android.util.Log;

public class UpdateDownloadBackgroundTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... strings) {
       Log.d("HHHH",strings[0] + " CALLED");
        WallpaperApiService.updateWallpaperDownloadCount(strings[0]);
        return "FINISHED";
    }
}
