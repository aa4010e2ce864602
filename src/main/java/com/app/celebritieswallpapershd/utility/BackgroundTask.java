/*
 * Saves remote wallpapers to shared storage and reports progress through the caller's layout. The
 * constructor picks plain or share mode, and onPreExecute shows the blocking dialog in share mode.
 * doInBackground only builds the Glide request, and onPostExecute starts it and writes the file
 * once the bitmap arrives. Feedback goes through Snackbars on the given layout and Toasts. In
 * share mode every path ends either in a closeProgress call or in saveFailed, and those are the
 * only places the non-cancelable dialog is dismissed.
 */
package com.app.celebritieswallpapershd.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.celebritieswallpapershd.ImageSliderFullScreenWallpaperActivity;
import com.app.celebritieswallpapershd.WallpaperFullScreenActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Loads the image at path with Glide and saves it as a JPEG in Pictures/Bollywood Wallpapers. In
 * share mode it shows a progress dialog and passes that dialog to the closeProgress of the
 * activity that started it after saving.
 */
public class BackgroundTask extends AsyncTask<String, String, RequestBuilder<Bitmap> > {
    String path;
    String imgName;
    ConstraintLayout layout;
    Context mContext;
    /**
     * Only the share constructor creates this dialog. Every use of it is guarded by share, so the
     * null left by the plain constructor is never touched.
     */
    ProgressDialog progressDialog;
    /**
     * Stays false with the plain constructor. It decides whether the dialog is shown and whether
     * completion is handed to an activity's closeProgress.
     */
    boolean share = false;
    /**
     * Passed unchanged to closeProgress; this task does not derive it from the file it saves.
     */
    Uri uri;
    Activity activity;

    public BackgroundTask(String path, Context mContext, String imgName, ConstraintLayout layout) {
        this.path = path;
        this.mContext = mContext;
        this.imgName = imgName;
        this.layout = layout;
    }

    /**
     * Share-mode constructor. The activity is the dialog's context, and its class picks the
     * closeProgress that opens the chooser.
     */
    public BackgroundTask(String path, Context mContext, String imgName, ConstraintLayout layout, boolean share, Uri uri, Activity activity) {
        this.path = path;
        this.mContext = mContext;
        this.imgName = imgName;
        this.layout = layout;
        this.share = share;
        this.uri = uri;
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
        if (share) {
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    @Override
    protected RequestBuilder<Bitmap> doInBackground(String... strings) {
        // Only builds the request; no network or decoding happens here. The load actually starts
        // in onPostExecute on the main thread when into is called, and Glide does the work on its
        // own threads.
        return Glide.with(mContext).asBitmap().load(path);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        Log.d("DEMOSS",values.toString());
        System.out.println("DEMOSS "+ values.toString());
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(RequestBuilder<Bitmap> bitmapRequestBuilder) {
        // SimpleTarget asks for the original image size, so the saved JPEG keeps the source
        // resolution.
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    File appDirectory;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        appDirectory = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/" + imgName);

                    } else {
                        appDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/" + imgName);
                    }

                    File folder = new File("/storage/emulated/0/Pictures/Bollywood Wallpapers");
                    // mkdirs returns false both when the folder already exists and when it cannot
                    // be made. The result is only printed, so a missing folder surfaces later as
                    // an exception from FileOutputStream.
                    boolean check = folder.mkdirs();
                    System.out.println("DEMO DIR" + check);
                    // The file name is imgName plus .jpg; for example, an imgName of actor_12
                    // gives actor_12.jpg in this folder.
                    String filePath = "/storage/emulated/0/Pictures/Bollywood Wallpapers/" + imgName + ".jpg";
                    File imageFile = new File(filePath);
                    // An existing file with the same name is never overwritten; downloading the
                    // same wallpaper again keeps the first copy, and sharing shares that copy.
                    if (imageFile.exists()) {
                        Snackbar snackbar = Snackbar
                                .make(layout, "Wallpaper Already Dowloaded", Snackbar.LENGTH_LONG);
                        Toast.makeText(mContext.getApplicationContext(), "Downloading Completed!", Toast.LENGTH_SHORT).show();
                        snackbar.show();
                        // In share mode the existing copy is shared. Which closeProgress runs
                        // depends only on the class of activity, and the slider activity is the
                        // fallback.
                        if (share && activity instanceof WallpaperFullScreenActivity) {
                            WallpaperFullScreenActivity.closeProgress(progressDialog, uri);
                        } else if (share) {
                            ImageSliderFullScreenWallpaperActivity.closeProgress(progressDialog, uri);
                        }
                    } else {
                        System.out.println("DEMOSS" + Uri.fromFile(new File(filePath)));
                        // try-with-resources closes the stream even if compress throws. That
                        // exception then reaches the outer catch and saveFailed.
                        try (OutputStream outputStream = new FileOutputStream(imageFile)) {
                            // Quality 100 is the JPEG maximum. Any transparency in the source is
                            // lost because JPEG has no alpha channel.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                        }
                        // Asks the media scanner to index the new file so it appears in gallery
                        // apps without waiting for a rescan.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(filePath));
                        mediaScanIntent.setData(contentUri);
                        mContext.sendBroadcast(mediaScanIntent);
                        System.out.println("DEMO" + Uri.fromFile(new File(filePath)));
                        Snackbar.make(layout, "Wallpaper Dowloaded successfully ", Snackbar.LENGTH_LONG).show();

                        // The success Toast appears only in plain mode; in share mode
                        // closeProgress takes over after the Snackbar.
                        if (! share) {
                            Toast.makeText(mContext.getApplicationContext(), "Downloading Completed!", Toast.LENGTH_SHORT).show();
                        }
                        else if (activity instanceof WallpaperFullScreenActivity)
                        {
                            WallpaperFullScreenActivity.closeProgress(progressDialog,uri);
                        }
                        else
                        {
                            ImageSliderFullScreenWallpaperActivity.closeProgress(progressDialog,uri);
                        }
                    }
                }
                catch (Exception e) {
                    System.out.println("DEMO ERROR"+ e.getMessage());
                    e.printStackTrace();
                    saveFailed();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Reached when Glide cannot fetch or decode path. Calling saveFailed here keeps
                // the share dialog from staying on screen, since the user cannot close it.
                saveFailed();
            }
        });

    }

    /** Closes the share dialog, which the user cannot close, and tells that nothing was saved. */
    private void saveFailed() {
        if (share) {
            progressDialog.dismiss();
        }
        Snackbar.make(layout, "Wallpaper could not be saved", Snackbar.LENGTH_LONG).show();
    }
}
