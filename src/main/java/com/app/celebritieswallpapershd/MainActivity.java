/*
 * Builds the launcher screen from its view binding, with the toolbar as the action bar. A pager
 * adapter takes four fragments, each with its tab label, and the tab layout is tied to the pager,
 * so selecting a tab or swiping a page moves the other. It then requests the banner and starts
 * loading both interstitials and the rewarded ad.
 */
package com.app.celebritieswallpapershd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.celebritieswallpapershd.adapter.ViewPagerAdapter1;
import com.app.celebritieswallpapershd.databinding.ActivityMainBinding;
import com.app.celebritieswallpapershd.fragment.CategoryFragment;
import com.app.celebritieswallpapershd.fragment.CricketerFragment;
import com.app.celebritieswallpapershd.fragment.HomeFragment;
import com.app.celebritieswallpapershd.fragment.PopularFragment;
import com.app.celebritieswallpapershd.utility.InterstitialAdUtil;
import com.app.celebritieswallpapershd.utility.RewardVideoAdUtil;
import com.google.android.gms.ads.AdRequest;

/**
 * The launcher screen: the four tabs over a ViewPager, the banner, and the first loads of the ads.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar1);

        // The order of the addFragment calls fixes the tab positions: 0 All, 1 Popular, 2
        // Category, 3 Cricketers. The tests select tabs by these numbers.
        ViewPagerAdapter1 adapter = new ViewPagerAdapter1(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "All");
        adapter.addFragment(new PopularFragment(), "Popular");
        adapter.addFragment(new CategoryFragment(), "Category");
        adapter.addFragment(new CricketerFragment(), "Cricketers");
        ViewPager viewPager = findViewById(R.id.viewpager1);
        viewPager.setAdapter(adapter);
        // The tab layout takes its labels from the titles given to addFragment above.
        binding.tablayout1.setupWithViewPager(viewPager);

        binding.adView.loadAd(new AdRequest.Builder().build());
        InterstitialAdUtil.loadAd(this);
        // Loads a second interstitial under its own ad unit id from resources, apart from the
        // default one loaded just above.
        InterstitialAdUtil.loadAd(this, R.string.interstitial_download_success_ad_id);
        RewardVideoAdUtil.loadAd(this);
    }
}
