/*
 * Hosts one CommonFragment for a wallpaper list chosen from the intent: a "category" extra picks
 * the constructor and toolbar title, otherwise "title" with "titleId" builds a title-based list.
 * The status bar colour follows the "darkTheme" flag stored in shared preferences. On recreation
 * the fragment manager restores the earlier fragment, so fragmentRestored stops a second one being
 * added, while the toolbar title is still set again.
 */
package com.app.celebritieswallpapershd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.celebritieswallpapershd.fragment.CommonFragment;

public class WallpapersActivity extends AppCompatActivity {
    private Toolbar toolbar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    boolean isDarkMode = false;
    /**
     * True when the activity is recreated from saved state: the fragment manager has then put the
     * saved fragment back in the container itself, and no other is added.
     */
    boolean fragmentRestored = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        fragmentRestored = savedInstanceState != null;

        // The "theme" file and its "darkTheme" key must match wherever the theme is toggled.
        // Missing means day mode.
        sharedPreferences = getSharedPreferences("theme",MODE_PRIVATE);
        editor = sharedPreferences.edit();
        isDarkMode = sharedPreferences.getBoolean("darkTheme",false);

        toolbar = findViewById(R.id.toolbarwallpapers);
        // From Android 6 (M) the translucent flag is cleared and system bar backgrounds are drawn,
        // so setStatusBarColor takes effect; older versions keep their default status bar.
        if (!isDarkMode) {
            //day mode
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            {

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }


        } else {
            //dark mode
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            {

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_light));
            }
        }

        toolbar.setTitleTextAppearance(this, R.style.ToolbarTextAppearance);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent wallpaperIntent = getIntent();
        final String category = wallpaperIntent.getStringExtra("category");
        final String tags = wallpaperIntent.getStringExtra("tags");
        final String title = wallpaperIntent.getStringExtra("title");
        final String titleId = wallpaperIntent.getStringExtra("titleId");
        // categoryId falls back to -1 when the extra is absent and is boxed to Integer for the
        // fragment constructors.
        final Integer categoryId = wallpaperIntent.getIntExtra("categoryId",-1);
        // category wins when present. The title route needs both title and titleId, and titleId is
        // a string extra parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        if(category!=null) {
            findFragment(category,tags,categoryId);
            Log.d("alex", " In category "+categoryId);
        }
        else if(title!=null && titleId!=null){
            Log.d("alex", "In title "+titleId);
            findFragmentForTitle(title,Integer.valueOf(titleId));
        }
        else {
            // With neither route available, findFragment gets a null category and returns at once,
            // leaving the container empty.
            Log.d("alex", "In outsied "+categoryId);
            findFragment(category,tags,categoryId);
        }
    }

    /**
     * The title is set on every creation because the action bar is rebuilt, but the new fragment
     * is added only on a fresh start.
     */
    private void findFragmentForTitle(String title, Integer titleId){
        getSupportActionBar().setTitle(title);
        Fragment fragment = new CommonFragment(title,titleId);
        if (!fragmentRestored)
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragmentview, fragment, null)
                    .commit();
    }

    private void findFragment(String category,String tags,Integer categoryId){
        // Switching on a null String throws NullPointerException, so a null category has to return
        // before the switch.
        if (category == null) {
            return;
        }
        Fragment fragment;
        // singer, actor and actress build the fragment from category and categoryId, while couple,
        // movie and others build it from tags alone. Any other value matches no case, so it
        // changes no title and adds no fragment.
        switch (category){
            case "singer":
                getSupportActionBar().setTitle("Singers");
                fragment = new CommonFragment(category,categoryId,null);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;
            case "actor":
                getSupportActionBar().setTitle("Actors");
                fragment = new CommonFragment(category,categoryId,null);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;
            case "actress":
                getSupportActionBar().setTitle("Actresses");
                fragment = new CommonFragment(category,categoryId,null);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;
            case "couple":
                getSupportActionBar().setTitle("Couples");
                // For couple, movie and others only the tags extra reaches the fragment;
                // categoryId is ignored.
                fragment = new CommonFragment(tags);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;
            case "movie":
                getSupportActionBar().setTitle("Movies");
                fragment = new CommonFragment(tags);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;
            case "others":
                getSupportActionBar().setTitle("Others");
                fragment = new CommonFragment(tags);
                if (!fragmentRestored)
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(R.id.fragmentview, fragment, null)
                            .commit();
                break;

        }
    }
}
