/*
 * Downloads one wallpaper with Glide as a full-size bitmap, shows byte progress in a
 * ProgressDialog, writes the image as a JPEG into a fixed Pictures folder and asks the media
 * scanner to index it. Callers set the context, layout and image name through the setters before
 * calling load, and the Glide listener drives everything after that. Both outcomes pass through
 * onFinished, which dismisses the dialog. Only after a saved file does it report the wallpaperId
 * and possibly show the shared download-success interstitial held in Constant. The progress
 * callback registered for the URL is removed in both listener callbacks.
 */
package com.app.celebritieswallpapershd.module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.utility.Constant;
import com.app.celebritieswallpapershd.utility.InterstitialAdUtil;
import com.app.celebritieswallpapershd.utility.UpdateDownloadBackgroundTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideImageLoader {
    Uri uri;
    ProgressDialog progressDialog;
    String path;
    /**
     * Stays "0" until setWallpaperId is called. It is passed to UpdateDownloadBackgroundTask
     * when a download has been saved.
     */
    String wallpaperId = "0";
    /**
     * Base of the saved file name: "sunset" becomes sunset.jpg in the wallpaper folder, and if
     * this is never set, string concatenation yields null.jpg.
     */
    String imgName;
    /**
     * Used by Glide.with, the storage lookups, the media-scan broadcast and the Activity casts in
     * onFinished. The ImageView constructor leaves it null, so setmContext must run before load.
     */
    Context mContext;
    /**
     * Anchor view for both Snackbars, so it must be set before a download reaches the write step.
     */
    ConstraintLayout layout;
    boolean share = false;
    /**
     * Only checked for null in onFinished: when there is no ProgressDialog, a non-null value here
     * is what lets a finished download be counted.
     */
    private ImageView mImageView;

    public GlideImageLoader(ProgressDialog progressDialog, Context context) {
        this.progressDialog = progressDialog;
        this.mContext = context;
    }


    public GlideImageLoader(final ImageView imageView, final ProgressDialog progressDialog) {
        this.mImageView = imageView;
        this.progressDialog = progressDialog;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImgName(String name) {
        imgName = name;
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    public void setLayout(ConstraintLayout layout) {
        this.layout = layout;

    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(String wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * Does nothing unless both arguments are non-null. It shows the dialog, registers a progress
     * callback keyed by url, then submits a bitmap request whose listener saves the image. The
     * call returns before the download ends.
     */
    public void load(final String url, RequestOptions options) {
        if (url != null && options != null) {
            onConnecting();

            ProgressAppGlideModule.expect(url, new ProgressAppGlideModule.UIonProgressListener() {
                @Override
                public void onProgress(long bytesRead, long expectedLength) {
                    // The percentage is computed in long arithmetic before the int cast, so 512 of
                    // 2048 bytes gives 512*100/2048 = 25.
                    if (progressDialog != null) {
                        progressDialog.setProgress((int) (bytesRead * 100 / expectedLength));
                    }
                }

                @Override
                public float getGranualityPercentage() {
                    return 1.0f;
                }
            });


            // skipMemoryCache(true) keeps the bitmap out of Glide's memory cache in both
            // directions. submit starts the request with no view target, so the result is handled
            // only by the listener below.
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .apply(options.skipMemoryCache(true))
                    .listener(new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            // Unregisters the url's progress callback before reporting failure;
                            // returning false leaves Glide's own failure handling in place.
                            ProgressAppGlideModule.forget(url);
                            onFinished(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            ProgressAppGlideModule.forget(url);
                            String demoPath = "";

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                demoPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                                        + "/" + imgName + ".jpg";
                                System.out.println("DEMO_NAME" + demoPath);
                            } else {
                                demoPath = Environment.getExternalStorageDirectory().toString()
                                        + "/" + imgName + ".jpg";
                                System.out.println("DEMO_NAME_2 " + demoPath);
                            }

                            Log.d("DEMO_PUBLIC_DIR",
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                            Log.d("DEMO_PUBLIC_DIR_FILE",
                                    mContext.getFilesDir().toString());
                            Log.d("DEMO_PUBLIC_NULL_DIR",
                                    mContext.getExternalFilesDir(null).toString());
                            Log.d("DEMO_PUBLIC_DIR_QQ",
                                    mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());

                            // Save as Bitmap
                            File dir = new File("/storage/emulated/0/Pictures/Bollywood Wallpapers");
                            // mkdirs returns false when the folder already exists; the result is
                            // only printed, so an existing folder does not stop the save.
                            boolean created = dir.mkdirs();
                            System.out.println("DEMO DIR" + created);

                            // For imgName "sunset" this gives
                            // /storage/emulated/0/Pictures/Bollywood Wallpapers/sunset.jpg, and an
                            // existing file with that name is overwritten when the stream opens.
                            String imagePath = "/storage/emulated/0/Pictures/Bollywood Wallpapers/" + imgName + ".jpg";
                            File file = new File(imagePath);

                            System.out.println("DEMOSS" + Uri.fromFile(new File(imagePath)));

                            // A write error ends the download here, with a failure Snackbar and
                            // without the media scan, the success Snackbar or the count.
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                // Quality 100 is the highest JPEG setting, and try-with-resources
                                // closes the stream on both the success and the failure path.
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Snackbar.make(layout, "Wallpaper could not be saved", Snackbar.LENGTH_LONG).show();
                                onFinished(false);
                                return false;
                            }

                            // The scan broadcast asks the media scanner to index the new file so
                            // it appears in gallery apps.
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(Uri.fromFile(new File(imagePath)));
                            mContext.sendBroadcast(mediaScanIntent);
                            System.out.println("DEMO" + Uri.fromFile(new File(imagePath)));

                            Snackbar.make(layout, "Wallpaper Dowloaded successfully ", Snackbar.LENGTH_LONG).show();
                            // Success is reported only after the write and the scan request;
                            // returning false lets Glide finish the request normally.
                            onFinished(true);
                            return false;

                        }


                    })
                    .submit();

        }
    }

    /**
     * Runs after failure as well as success. Only a saved download is counted and may be followed
     * by the download-success ad. mContext must be an Activity, or the cast below throws.
     */
    private void onFinished(boolean downloaded) {
        // When both the dialog and the ImageView are null, nothing here runs, so even a saved
        // download is neither counted nor followed by an ad.
        if (progressDialog != null || mImageView != null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!downloaded) {
                return;
            }
            // The count is sent before the ad check, so it does not depend on an ad being ready.
            new UpdateDownloadBackgroundTask().execute(wallpaperId);

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The ad shows only when one is loaded and
                    // Constant.isOnDownloadSuccessAdShow() allows it. The callback is attached
                    // first so that a dismissal or a failure to show is handled.
                    if (Constant.mDownloadSuccessInterstitialAd != null && Constant.isOnDownloadSuccessAdShow()) {
                        addInterstitialAdListener(mContext);
                        Constant.mDownloadSuccessInterstitialAd.show((Activity) mContext);
                    }

                }
            });

        }

    }

    /**
     * Shows the dialog, if there is one, before the request is submitted so progress updates have
     * something visible to drive.
     */
    private void onConnecting() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    // for add interstitial ad listener
    private void addInterstitialAdListener(final Context context) {
        // The callback is set on the shared ad object in Constant, replacing any earlier one, and
        // it uses the given context for the Toast and the reload.
        Constant.mDownloadSuccessInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("Interstitial_AD", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("Interstitial_AD", "Ad dismissed fullscreen content.");
                Constant.mDownloadSuccessInterstitialAd = null;

                Toast.makeText(context, "Wallpaper Dowloaded successfully ", Toast.LENGTH_SHORT).show();

                // Requests a replacement ad under the download-success unit id once the toast has
                // been shown.
                InterstitialAdUtil.loadAd(context, R.string.interstitial_download_success_ad_id);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("Interstitial_AD", "Ad failed to show fullscreen content.");
                // On failure the reference is cleared and a fresh ad is requested for the next
                // download.
                Constant.mDownloadSuccessInterstitialAd = null;
                InterstitialAdUtil.loadAd(context, R.string.interstitial_download_success_ad_id);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("Interstitial_AD", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("Interstitial_AD", "Ad showed fullscreen content.");
            }
        });
    }


}
