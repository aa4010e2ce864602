/*
 * Launches MainActivity as the launcher would and checks its first screen. It expects four tabs
 * from "All" to "Cricketers" holding the home, popular, category and cricketer fragments in that
 * order, plus an action bar. It then waits for a first grid page of 40 wallpapers and for all
 * three ads to be stored in Constant's static fields.
 */
package com.app.celebritieswallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.celebritieswallpapershd.adapter.ViewPagerAdapter1;
import com.app.celebritieswallpapershd.fragment.CategoryFragment;
import com.app.celebritieswallpapershd.fragment.CricketerFragment;
import com.app.celebritieswallpapershd.fragment.HomeFragment;
import com.app.celebritieswallpapershd.fragment.PopularFragment;
import com.app.celebritieswallpapershd.utility.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsWithFourTabsTheFirstGridAndTheFirstAdLoads() {
        // The intent carries ACTION_MAIN and the launcher category, as a tap on the app icon
        // sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tablayout1);
        assertEquals(4, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Cricketers", tabs.getTabAt(3).getText().toString());
        // The pager's adapter is cast to ViewPagerAdapter1 so each page's fragment type can be
        // checked by position.
        ViewPagerAdapter1 adapter = (ViewPagerAdapter1) ((ViewPager) activity.findViewById(R.id.viewpager1)).getAdapter();
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof PopularFragment);
        assertTrue(adapter.getItem(2) instanceof CategoryFragment);
        assertTrue(adapter.getItem(3) instanceof CricketerFragment);
        assertNotNull(activity.getSupportActionBar());

        RecyclerView grid = activity.findViewById(R.id.home_recycle);
        waitFor("the first page", () -> grid.getAdapter().getItemCount() == 40);
        // The interstitial, download-success interstitial and rewarded ads arrive separately, so
        // the wait lasts until none of the three is null.
        waitFor("the ads", () -> Constant.mInterstitialAd != null
                && Constant.mDownloadSuccessInterstitialAd != null && Constant.rewardedAd != null);
    }
}
