/*
 * Shows one wallpaper full screen from the "url" intent extra and lets the user save or share the
 * full-size "originalUrl" image through a main floating button that toggles two action buttons.
 * Saving goes through downloadWithProgress, which builds a fixed path under Pictures from
 * "imgName", shows a snackbar if that file already exists, and otherwise hands the load to
 * GlideImageLoader together with a progress dialog. Sharing reuses the same path: if the file is
 * there the chooser opens at once, and if not a BackgroundTask receives the share URI and this
 * activity. The static closeProgress and updateUI let code that holds only a ProgressDialog
 * dismiss it, and closeProgress reaches the live screen through act, which onDestroy clears.
 */
package com.app.celebritieswallpapershd;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.app.celebritieswallpapershd.module.GlideImageLoader;
import com.app.celebritieswallpapershd.utility.BackgroundTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class WallpaperFullScreenActivity extends AppCompatActivity {
    /**
     * The preview view; setWallpaper and saveImageFromImageView cast its current drawable to
     * BitmapDrawable and use whatever bitmap is displayed at that moment.
     */
    private ImageView imageView,imageView1;
    ProgressBar progressBarHorizontal;
    FloatingActionButton mainFab,downloadFab,shareFab;
    TextView downloadActionText,shareActionText;
    ConstraintLayout layout;
    /**
     * Tracks whether the two action buttons and their labels are shown; the main button's click
     * reads it to pick an animation and then flips it.
     */
    Boolean isAllFabsVisible;
    ProgressDialog progressDialog;
    Animation rotateForward, rotateBackward;
    static Activity act;
    /**
     * Null until a save writes a file or the share button fills in the fixed Pictures path; later
     * share taps reuse whatever value is stored here.
     */
    String downloadedImagePath = null;
    String TAG = "PERMISSION_TAG";
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult, so both must use
     * this same value.
     */
    int STORAGE_PERMISSION_CODE = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated, so the image screen opens
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper_full_screen);

        progressBarHorizontal = findViewById(R.id.pBar);
        imageView = findViewById(R.id.img_full_screen);
        layout = findViewById(R.id.fullscreen_rl);
        mainFab = findViewById(R.id.main_fab);
        downloadFab = findViewById(R.id.fab_download);
        shareFab = findViewById(R.id.fab_share);
        downloadActionText = findViewById(R.id.download_action_text);
        shareActionText = findViewById(R.id.share_action_text);

        // The secondary buttons and labels start hidden, which matches isAllFabsVisible being set
        // to false just below.
        downloadFab.setVisibility(View.INVISIBLE);
        shareFab.setVisibility(View.INVISIBLE);
        downloadActionText.setVisibility(View.GONE);
        shareActionText.setVisibility(View.GONE);

        isAllFabsVisible = false;

        rotateForward = AnimationUtils.loadAnimation(
                this, R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(
                this, R.anim.rotate_backward);

        // Kept static so the static closeProgress can start the share chooser. It points at the
        // most recently created instance of this screen until that one is destroyed.
        act = this;

        // Each tap alternates between two states: forward rotation with both buttons and labels
        // shown, or backward rotation with them hidden.
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAllFabsVisible) {

                    mainFab.startAnimation(rotateForward);
                    downloadFab.show();
                    shareFab.show();
                    downloadActionText.setVisibility(View.VISIBLE);
                    shareActionText.setVisibility(View.VISIBLE);

                    isAllFabsVisible = true;
                } else {

                    mainFab.startAnimation(rotateBackward);
                    downloadFab.hide();
                    shareFab.hide();
                    downloadActionText.setVisibility(View.GONE);
                    shareActionText.setVisibility(View.GONE);

                    isAllFabsVisible = false;
                }
            }
        });

        // The preview comes from the "url" extra, with a local loading drawable as a thumbnail
        // until it arrives; getExtras() must be non-null, so the caller has to pass extras.
        Glide.with(this).load(getIntent().getExtras().getString("url"))
                .thumbnail(
                        Glide.with(getApplicationContext()).load(R.drawable.loading3)
                )
                .centerCrop()
                .into(imageView);


        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 11 the save starts only when both storage permissions are already
                // held; otherwise the system dialog appears, and the user must tap again after
                // granting.
                if(checkPermission()){
                    downloadWithProgress();
                }
                else{
                    requestPermission();
                }

            }
        });


        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an earlier save this session, the path is built the same way as in
                // downloadWithProgress; for example, imgName "abc" gives .../Bollywood
                // Wallpapers/abc.jpg.
                final String imgName = getIntent().getExtras().getString("imgName");
                if(downloadedImagePath == null){
                    downloadedImagePath = "/storage/emulated/0/Pictures/Bollywood Wallpapers/"+imgName+".jpg";
                }

                Uri downloadedImageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downloadedImageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(downloadedImagePath));
                } else {
                    downloadedImageUri = Uri.fromFile(new File(downloadedImagePath));
                    System.out.println("DEMO " + downloadedImageUri);
                }

                System.out.println("DEMO SS " + downloadedImageUri);
                File checkFileExists = new File(downloadedImagePath);
                // A missing file goes to BackgroundTask with the original URL, name, layout, the
                // true flag, the share URI and this activity; an existing file is shared straight
                // away below.
                if(!checkFileExists.exists()){
                    new BackgroundTask(getIntent().getExtras().getString("originalUrl"),getApplicationContext(),getIntent().getExtras().getString("imgName"),layout,true,downloadedImageUri,WallpaperFullScreenActivity.this).execute();
                }
                else{
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("image/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, downloadedImageUri);
                    sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //temporary permission for receiving app to read this file
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            }
        });

    }

    /**
     * Shares only while the dialog is still showing and the screen is still open, so a second
     * call after dismissal does nothing. The chooser is started from act, not from a caller
     * context.
     */
    public static void closeProgress(ProgressDialog dialog,Uri downloadedImageUri) {

        if(dialog.isShowing() && act != null){
            Log.d("kaka", "KAKA");
            dialog.dismiss();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, downloadedImageUri);
            sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //temporary permission for receiving app to read this file
            // Starting from act uses an activity context, so the chooser opens in this screen's
            // task.
            act.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

    }

    /**
     * Sets the displayed bitmap as wallpaper: from Android 7 (N) "home" and "lock" each target one
     * screen and "both" sets the whole wallpaper, while any other value does nothing. Older
     * devices always take the single-argument call. An IOException is only printed.
     */
    private void setWallpaper(String wall){
        Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (wall.equals("home")){
                    wallpaperManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_SYSTEM);
                }
                else if(wall.equals("lock")){
                    wallpaperManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_LOCK);
                }
                else if(wall.equals("both")){
                    wallpaperManager.setBitmap(bitmap);
                }
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        }
        catch (IOException e){
            e.printStackTrace();
            System.out.println("DEMO ERROR " + e.getMessage());
        }
    }




    /**
     * Saves the original image through MediaStore.insertImage, whose returned string the
     * snackbar's VIEW action opens. A null return makes Uri.parse throw, so the catch shows the
     * failure snackbar.
     */
    public void downloadImg(){

        final String imgName = getIntent().getExtras().getString("imgName")+".jpg";
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getExtras().getString("originalUrl"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            final String path  = MediaStore.Images.Media.insertImage(getContentResolver(), resource, imgName, "images");
                            final Uri savedImageUri = Uri.parse(path);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File f = new File(path);
                            Uri contentUri = Uri.fromFile(f);
                            mediaScanIntent.setData(contentUri);
                            sendBroadcast(mediaScanIntent);
                            Snackbar.make(layout,"Wallpaper Dowloaded successfully "+savedImageUri,
                                    Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent wallpaperIntent = new Intent(Intent.ACTION_VIEW);
                                    wallpaperIntent.setData(savedImageUri);
                                    startActivity(wallpaperIntent);
                                }
                            }).show();
                        }
                        catch (Exception e){
                            System.out.println("DEMO ERROR"+e.getMessage());
                            e.printStackTrace();
                            Snackbar.make(layout,"Wallpaper could not be saved", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Does the same fixed-path save as downloadWithProgress but with no dialog: the decoded
     * original bitmap is written as a JPEG at quality 100, and only when the file is absent.
     */
    private void downloadImgViaFile()
    {
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getExtras().getString("originalUrl"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {

                            String imgName = getIntent().getExtras().getString("imgName");
                            String external_path = Environment.getExternalStorageDirectory().toString();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                external_path = Objects.toString(getExternalFilesDir(Environment.DIRECTORY_DCIM));
                            } else {
                                external_path = Environment.getExternalStorageDirectory().toString();
                            }
                            File myDir = new File("/storage/emulated/0/Pictures"+"/Bollywood Wallpapers");
                            // mkdirs returns false when the folder already exists, so the result
                            // is only logged and never treated as a failure.
                            boolean result = myDir.mkdirs();
                            System.out.println("DEMO DIR"+result);
                            String fileName = "/storage/emulated/0/Pictures" + "/Bollywood Wallpapers/" +imgName+".jpg";
                            File file = new File(fileName);
                            if (file.exists()) {
                                Snackbar.make(layout,"Wallpaper Already Dowloaded",
                                        Snackbar.LENGTH_LONG).show();
                            } else {
                                // try-with-resources closes the stream before the scan broadcast,
                                // so the scanner sees the finished file.
                                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                }
                                // Set only after the write succeeds, so a failed write leaves the
                                // share button on its default path.
                                downloadedImagePath = fileName;
                                // A media scan request for the new file, so gallery apps list it.
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                File f = new File(fileName);
                                Uri contentUri = Uri.fromFile(f);
                                mediaScanIntent.setData(contentUri);
                                sendBroadcast(mediaScanIntent);
                                System.out.println("DEMO 1 "+contentUri);
                                Snackbar.make(layout,"Wallpaper Dowloaded successfully ", Snackbar.LENGTH_LONG).show();
                            }

                        }
                        catch (Exception e){
                            System.out.println("DEMO ERROR"+e.getMessage());
                            e.printStackTrace();
                            Snackbar.make(layout,"Wallpaper could not be saved", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });

    }


    /**
     * Hands the original URL, name and layout to BackgroundTask with no share URI or activity, the
     * shorter form of the call the share button makes.
     */
    public void downloadWall(){
        new BackgroundTask(getIntent().getExtras().getString("originalUrl"),getApplicationContext(),getIntent().getExtras().getString("imgName"),layout).execute();
    }


    /**
     * Writes the bitmap currently shown in imageView, not the original-resolution image, to the
     * fixed path. There is no exists check, so an earlier file with the same name is overwritten.
     * Exceptions are printed, and no failure snackbar is shown.
     */
    private void saveImageFromImageView() {
        try {
            String imgName = getIntent().getExtras().getString("imgName");
            Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
            String external_path = Environment.getExternalStorageDirectory().toString();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                external_path = Objects.toString(getExternalFilesDir(Environment.DIRECTORY_DCIM));
            } else {
                external_path = Environment.getExternalStorageDirectory().toString();
            }
            File myDir = new File("/storage/emulated/0/Pictures"+"/Bollywood Wallpapers");
            boolean result = myDir.mkdirs();
            System.out.println("DEMO DIR"+result);
            final String fileName = "/storage/emulated/0/Pictures" + "/Bollywood Wallpapers/" +imgName+".jpg";
            File file = new File(fileName);
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }
                downloadedImagePath = fileName;
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(fileName);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                System.out.println("DEMO 1 "+contentUri);
                Snackbar.make(layout,"Wallpaper Dowloaded successfully ", Snackbar.LENGTH_LONG).show();

        }
        catch (Exception e){
            System.out.println("DEMO ERROR"+e.getMessage());
            e.printStackTrace();
        }

    }



    /**
     * Builds a horizontal dialog that cannot be cancelled by the user but does not show it here.
     * GlideImageLoader receives it together with the preview view, layout, name and this context,
     * and loads originalUrl at high priority.
     */
    public void downloadWithProgress(){

        progressDialog= new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Downloading...");

        final String imgName = getIntent().getExtras().getString("imgName");
        String external_path = Environment.getExternalStorageDirectory().toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            external_path = Objects.toString(getExternalFilesDir(Environment.DIRECTORY_DCIM));
        } else {
            external_path = Environment.getExternalStorageDirectory().toString();
        }
        File myDir = new File("/storage/emulated/0/Pictures"+"/Bollywood Wallpapers");
        // The folder is created before the existence check, so the directory is in place before
        // any load starts.
        boolean result = myDir.mkdirs();
        final String fileName = "/storage/emulated/0/Pictures" + "/Bollywood Wallpapers/" +imgName+".jpg";
        File file = new File(fileName);

        // Any file already saved under the same imgName counts as downloaded, so a repeat tap
        // shows only a snackbar and no dialog or load.
        if(file.exists()){
            Snackbar.make(layout,"Wallpaper Already Dowloaded",
                    Snackbar.LENGTH_LONG).show();
        }
        else{
            RequestOptions options = new RequestOptions().priority(Priority.HIGH);
            GlideImageLoader imgLoader = new GlideImageLoader(imageView,progressDialog);
            imgLoader.setLayout(layout);
            imgLoader.setImgName(imgName);
            imgLoader.setmContext(this);

            imgLoader.load(getIntent().getExtras().getString("originalUrl"),options);
        }
    }

    /**
     * Unlike closeProgress, this dismisses without checking isShowing or act and starts no share.
     */
    public static void updateUI(ProgressDialog dialog){
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears act only if it still points here, so destroying an older instance does not drop a
        // newer one's reference.
        if (act == this) {
            act = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Asks for write and then read, in that order; onRequestPermissionsResult reads grantResults
     * by the same positions.
     */
    public void requestPermission(){
        // Storage permissions are only requested below Android 11 (R)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Index 0 is the write result and index 1 the read result. An empty grantResults, as when
        // the request is interrupted, skips both branches, and a grant only logs without starting
        // the save.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                boolean writeExternalStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (writeExternalStoragePermission && readExternalStoragePermission) {
                    Log.d(TAG, "onRequestPermissionsResult : permisson granted below R");
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : permisson denied below R ");
                    Toast.makeText(this, "Storage permission denied ", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Returns true on Android 11 (R) and above without checking anything; below that, it returns
     * true only when both write and read are granted.
     */
    public boolean checkPermission(){
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android is Android 11 (R) or above 30 sdk
            return true;
        }
        else {
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if(writePermission == PackageManager.PERMISSION_GRANTED && readExternalPermission == PackageManager.PERMISSION_GRANTED){
                result = true;
            }
            else{
                result = false;
            }
        }

        return result;
    }
}
