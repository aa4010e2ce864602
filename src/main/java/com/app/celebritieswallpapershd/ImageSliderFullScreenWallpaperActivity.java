/*
 * Shows the wallpapers passed in by the launching intent in a swipeable full-screen pager. It
 * tints the background from the current image, offers a floating menu to download or share the
 * shown wallpaper, and fetches more pages from the REST API as the user nears the end. onCreate
 * reads the list, paging state and filter extras, then wires the pager callbacks and buttons.
 * onPageSelected calls getDataFromServer, whose Retrofit callback appends to the same list the
 * adapter displays and moves page forward. Downloads go through GlideImageLoader with a progress
 * dialog; sharing reuses a saved file or hands off to BackgroundTask, which can reach
 * closeProgress through the static act field. Storage permission is checked and requested only
 * below Android R.
 */
package com.app.celebritieswallpapershd;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.app.celebritieswallpapershd.adapter.ImageSliderAdapter;
import com.app.celebritieswallpapershd.model.CustomPage;
import com.app.celebritieswallpapershd.model.WallpaperModel;
import com.app.celebritieswallpapershd.module.GlideImageLoader;
import com.app.celebritieswallpapershd.utility.ApiClient;
import com.app.celebritieswallpapershd.utility.ApiRest;
import com.app.celebritieswallpapershd.utility.BackgroundTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ImageSliderFullScreenWallpaperActivity extends AppCompatActivity {

    ConstraintLayout layout;
    private ViewPager2 viewPager2;
    private ImageSliderAdapter imageSliderAdapter;
    private List<WallpaperModel> list;
    private AdView mAdView;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    FloatingActionButton downloadFab;
    FloatingActionButton shareFab;
    FloatingActionButton mainFab;
    TextView downloadActionText;
    TextView shareActionText;
    /**
     * Boxed flag for whether the download and share buttons are expanded; it is set to false in
     * onCreate before any click can unbox it in the main button listener.
     */
    Boolean isAllFabsVisible;
    Animation rotateForward;
    Animation rotateBackward;

    /**
     * Next page number to request from the server; getDataFromServer replaces it with the server's
     * page number and then adds one.
     */
    int page = 1;
    /**
     * Page size sent with every request and the value totalItems is compared against to decide
     * whether more pages may exist.
     */
    int limit = 40;
    /**
     * Number of items in the most recently received page; a page shorter than limit stops further
     * loading.
     */
    int totalItems = 0;
    /** True while a page request is out, so swipes near the end ask for each page once. */
    boolean isLoading = false;
    private ConstraintLayout constraintLayout;

    /**
     * Static so that closeProgress, called without an instance, can start the share chooser; null
     * once the activity that set it is destroyed.
     */
    static Activity act;

    private String category;
    private String categoryId;
    private String title;
    private String titleId;
    private String tags;
    private boolean all;
    private boolean isPopular;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Read from the "theme" preferences under "darkTheme", defaulting to false when never saved.
     */
    boolean isDarkMode =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider_full_screen_wallpaper);

        toolbar = findViewById(R.id.toolbar_image_slider_full_screen);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTextAppearance);
        setSupportActionBar(toolbar);

        layout=findViewById(R.id.image_slider_full_screen);
        viewPager2 = findViewById(R.id.view_pager_image_slider);
        constraintLayout=findViewById(R.id.image_slider_full_screen);
        mainFab = findViewById(R.id.main_fab);
        downloadFab = findViewById(R.id.fab_download);
        shareFab = findViewById(R.id.fab_share);
        downloadActionText = findViewById(R.id.download_action_text);
        shareActionText = findViewById(R.id.share_action_text);

        downloadFab.setVisibility(View.INVISIBLE);
        shareFab.setVisibility(View.INVISIBLE);
        downloadActionText.setVisibility(View.GONE);
        shareActionText.setVisibility(View.GONE);
        isAllFabsVisible=false;
        rotateForward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);

        // Stored statically so that the static closeProgress can start the share chooser from this
        // activity. onDestroy lets go of it again.
        act=this;
        // set status bar color
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        sharedPreferences = getSharedPreferences("theme", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        isDarkMode = sharedPreferences.getBoolean( "darkTheme",false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The launching intent must carry a serializable list under "list"; without it the size
        // log below throws before the pager is set up.
        list = (List<WallpaperModel>) getIntent().getSerializableExtra("list");
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // A caller that omits the paging extras gets page 1 and a totalItems equal to limit, so
        // loading more stays enabled by default.
        page  = getIntent().getIntExtra("currentPage", 1);
        totalItems  = getIntent().getIntExtra("currentTotalItems", limit);
        category=getIntent().getStringExtra("category");
        categoryId=getIntent().getStringExtra("categoryId");
        title=getIntent().getStringExtra("title");
        titleId=getIntent().getStringExtra("titleId");
        tags=getIntent().getStringExtra("tags");
        all=getIntent().getBooleanExtra("all", false);
        isPopular=getIntent().getBooleanExtra("isPopular", false);

        Log.d("MYTAG", list.size()+" size");
        // The adapter shares this exact list instance, which is why appending to list in
        // getDataFromServer followed by notifyDataSetChanged shows the new pages.
        imageSliderAdapter = new ImageSliderAdapter( getApplicationContext(),list);
        viewPager2.setAdapter(imageSliderAdapter);
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes
        // the edge glow at the first and last page.
        viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Jumps to the wallpaper the user tapped in the previous screen, animating the scroll.
        viewPager2.setCurrentItem(currentPosition, true);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(30));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Scales pages by distance from the centre: position 0 gives r 1 and full height,
                // position 1 or -1 gives r 0 and 0.85, and position 0.5 gives 0.925.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("MYTAG","laoded" );
                // Decoding the current wallpaper at only 2 by 2 pixels means that, stretched over
                // the whole layout as a background, it shows just a soft colour wash of the image
                // rather than the picture itself.
                Glide.with(getApplicationContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(list.get(position).getUrl()).override(2,2).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Log.d("MYTAG","ready");
                        constraintLayout.setBackground(resource);
                    }
                });
                Log.d("MYTAGS","position "+position + " total items "+totalItems + " logic "+(list.size() - 1 - 3) +" page "+page);
                // More pages are requested only while the last page came back full; after a short
                // page, say 25 of 40, this stays false for the rest of the session.
                if (totalItems == limit) {
                    // The request fires once the selected position is within the last three items.
                    // With 40 items the threshold is 40 - 1 - 3 = 36, so positions 37, 38 and 39
                    // trigger a load, unless one is already on its way.
                    if (position > (list.size() - 1 - 3) && !isLoading) {
                        Log.d("MYTAGS", "loade more data");
                        isLoading = true;
                        getDataFromServer();
                    }
                }

            }
        });


        // Toggles the secondary buttons and their labels together and rotates the main button
        // forward or back to match the new state.
        mainFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAllFabsVisible) {
                    mainFab.startAnimation(rotateForward);
                    downloadFab.show();
                    shareFab.show();
                    downloadActionText.setVisibility(View.VISIBLE);
                    shareActionText.setVisibility(View.VISIBLE);
                    isAllFabsVisible = true;
                }
                else {
                    mainFab.startAnimation(rotateBackward);
                    downloadFab.hide();
                    shareFab.hide();
                    downloadActionText.setVisibility(View.GONE);
                    shareActionText.setVisibility(View.GONE);
                    isAllFabsVisible = false;
                }
            }
        });


        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time from the pager's current position, so it
                // follows any swipe made after the menu opened.
                String wallpaperUrl=list.get(viewPager2.getCurrentItem()).getUrl();
                String imgName=list.get(viewPager2.getCurrentItem()).getName();
                String wallpaperId=list.get(viewPager2.getCurrentItem()).getId();
                Log.d("MYTAG", wallpaperUrl+" " + viewPager2.getCurrentItem());
                // On Android R and later checkPermission always returns true, so the download
                // starts without any runtime request.
                if (checkPermission()) {
                    downloadWithProgress(wallpaperUrl, imgName, wallpaperId);
                }
                else {
                    requestPermission();
                }
            }
        });



        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wallpaperUrl=list.get(viewPager2.getCurrentItem()).getUrl();
                String imgName=list.get(viewPager2.getCurrentItem()).getName();
                if (checkPermission()) {
                    // Same path that downloadWithProgress writes to, so a wallpaper saved by the
                    // download button is reused here instead of being fetched again.
                    String imagePath = "/storage/emulated/0/Pictures/Bollywood Wallpapers/" + imgName + ".jpg";
                    Uri imageUri = null;
                    // From Android N a content URI from the app's FileProvider, with authority
                    // package name plus ".provider", is needed; earlier versions accept a plain
                    // file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(imagePath));

                        System.out.println("%%%%%%%%%%%% " + imageUri.toString());
                    } else {
                        imageUri = Uri.fromFile(new File(imagePath));
                        System.out.println("DEMO " + imageUri);
                    }
                    System.out.println("DEMO SS " + imageUri);
                    // A missing file is fetched by BackgroundTask, which gets the URI built above
                    // and this activity; an existing file is shared at once.
                    if (!new File(imagePath).exists()) {
                        new BackgroundTask(wallpaperUrl, getApplicationContext(), imgName, layout, true, imageUri, ImageSliderFullScreenWallpaperActivity.this).execute();
                    } else {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The grant flags let the app chosen in the chooser open the content URI
                        // without storage permission of its own.
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                    }
                }
                else {
                    requestPermission();
                }

            }
        });



    }


    /**
     * Builds a horizontal, non-cancelable progress dialog and passes it to GlideImageLoader
     * together with the layout, name and id, unless the target file already exists.
     */
    public void downloadWithProgress(String wallpaperUrl, String imgName, String wallpaperId) {

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        progressDialog.setTitle("Downloading...");
        String externalPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? Objects.toString(getExternalFilesDir(Environment.DIRECTORY_DCIM)): Environment.getExternalStorageDirectory().toString();

        File folder = new File("/storage/emulated/0/Pictures/Bollywood Wallpapers");
        // The result of mkdirs is not checked; when the folder already exists the call simply does
        // nothing.
        folder.mkdirs();
        String fname = "/storage/emulated/0/Pictures/Bollywood Wallpapers/" + imgName + ".jpg";
        File image = new File(fname);
        // Files are keyed by wallpaper name alone, so two wallpapers with the same name map to one
        // file and the second shows the already-downloaded message.
        if (image.exists()) {
            Snackbar.make(layout,"Wallpaper Already Dowloaded",Snackbar.LENGTH_LONG).show();
        } else {

            RequestOptions options = new RequestOptions().priority(Priority.HIGH);
            GlideImageLoader imageLoader = new GlideImageLoader(progressDialog, this);
            imageLoader.setLayout(layout);
            imageLoader.setImgName(imgName);
            imageLoader.setWallpaperId(wallpaperId);
            imageLoader.load(wallpaperUrl, options);
            Log.d("COMPLETED ", "HHHHHHHHHHHHH");
        }

    }

    /**
     * The share chooser opens only if the dialog is still showing and the slider is still open.
     * Otherwise sharing is skipped.
     */
    public static void closeProgress(ProgressDialog progressDialog, Uri uri){
        // Close progress dialog
        if(progressDialog.isShowing() && act != null){
            Log.d("kaka", "KAKA");
            progressDialog.dismiss();
            Intent shareIntent=new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            act.startActivity(Intent.createChooser(shareIntent,"Share via"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the static field still points at this instance, so destroying an older
        // slider does not drop the reference held for a newer one.
        if (act == this) {
            act = null;
        }
    }

    /**
     * Dismisses the given dialog unconditionally, without the isShowing check or the share step of
     * closeProgress.
     */
    public static void updateUI(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    private int STORAGE_PERMISSION_CODE = 100;
    private String TAG = "PERMISSION_TAG";

    public void requestPermission() {

        // On Android R and later nothing is requested, matching checkPermission, which reports
        // permission as held there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is only logged or toasted; the download or share that triggered the request
        // is not retried, so the user has to tap the button again.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0) {

                boolean write = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean read = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (write && read) {
                    Log.d(TAG, "onRequestPermissionsResult : permisson granted below R");
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : permisson denied below R ");
                    Toast.makeText(this, "Storage permisson denied below R ", Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    public boolean checkPermission(){


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        } else {
            int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Picks one endpoint by the first filter that is set, in the order tags, category, title, all,
     * popular, and falls back to the category id; every call uses the current page and limit.
     */
    public void getDataFromServer() {
        ApiRest apiRest=ApiClient.getClient().create(ApiRest.class);
        Call<CustomPage<WallpaperModel>> call;
        if (tags!=null) {
            call=apiRest.getWallpapersByTags(tags, page, limit);
        }
        else if(category != null){
            // categoryId and titleId are parsed with Integer.valueOf, so when these branches or
            // the fallback are taken the ids must be numeric strings.
            call=apiRest.getWallpapersByCategory(Integer.valueOf(categoryId), page, limit);
        }
        else if(title != null){
            call=apiRest.getWallpapersByTitle(Integer.valueOf(titleId), page, limit);
        }
        else if(all){
            call = apiRest.getAllWallpapers(page, limit, false);
        }
        else if(isPopular){
            call = apiRest.getAllWallpapers(page, limit, true);
        }
        else{
            call = apiRest.getWallpapersByCategory(Integer.valueOf(categoryId), page, limit);
        }

        call.enqueue(new Callback<CustomPage<WallpaperModel>>() {
            @Override
            public void onResponse(Call<CustomPage<WallpaperModel>> call, Response<CustomPage<WallpaperModel>> response) {
                // Cleared first on both success and failure, so a later swipe into the last three
                // items can ask for a page again.
                isLoading = false;
                try{
                    CustomPage<WallpaperModel> body=response.body();
                    // The server's page number is stored and then incremented at the end; for a
                    // reply numbered 2 the next request asks for page 3.
                    page = body.getNumber();
                    // Feeds the check in onPageSelected: a page of 40 keeps paging open, anything
                    // smaller closes it.
                    totalItems = body.getNumberOfElements();
                    list.addAll(body.getContent());
                    // Appends to the list the adapter already holds; existing positions are
                    // unchanged, so the current page stays where it is.
                    imageSliderAdapter.notifyDataSetChanged();
                    page++;
                }catch (Exception e){
                    Timber.tag("appdev").e(e);
                    Toast.makeText(getApplicationContext(), "Application is under maintenance, Please check after some times", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CustomPage<WallpaperModel>> call, Throwable t) {
                // The network failure path leaves page and totalItems unchanged, so the next
                // qualifying swipe repeats the same request.
                isLoading = false;
                Toast.makeText(getApplicationContext(),"Unable to fetch wallpapers check your internet connection or Restart you App",Toast.LENGTH_LONG).show();
                Timber.tag("appdev").d("Unable to fetch wallpapers check your internet connection or Restart you App");
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    public void getDataVolley() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    /**
     * Category takes precedence over tags; when both are null the action bar title stays as it
     * was.
     */
    private void setToolbarTitle(String category, String tags) {
        if (category != null)
            getSupportActionBar().setTitle(category);
        else if (tags != null)
            getSupportActionBar().setTitle(tags);
    }
}
