package com.app.celebritieswallpapershd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.celebritieswallpapershd.utility.Constant;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/**
 * The fixture of every test: the wallpaper server stand-in on this machine, the app's settings
 * pointed at it, and the app's static state as a fresh start leaves it.
 */
public abstract class AppTest {
    protected static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = WallpaperServer.start(0, Paths.get("stubs/wallpaperserver/data.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        pointAt(server.url());
        Constant.mInterstitialAd = null;
        Constant.mDownloadSuccessInterstitialAd = null;
        Constant.rewardedAd = null;
        Constant.cardAdCount = 4;
        Constant.onDownloadSuccessAdCount = 2;
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Points the app's three settings at a server root that ends in a slash. */
    protected static void pointAt(String root) {
        Constant.BASE_URL = root;
        Constant.API_URL = root + "api";
        Constant.APP_URL = root.substring(0, root.length() - 1);
    }

    /** The root of a server that is not there: a port of this machine that nothing listens on. */
    protected static String noServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Starts another server stand-in on the data given, and points the app at it. */
    protected static WallpaperServer startServerWith(String data) throws IOException {
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data);
        WallpaperServer other = WallpaperServer.start(0, file);
        pointAt(other.url());
        return other;
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Brings the item at position into view, as a user's scroll does, and taps its view id. */
    protected static void tapItem(RecyclerView list, int position, int id) {
        scrollTo(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list until the item at position is the last one wholly in view. */
    protected static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects a tab of the main screen and hands back its fragment's view. */
    protected static View tab(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager1);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Taps a wallpaper of a grid and opens the slider with the intent the app sends. */
    protected static ImageSliderFullScreenWallpaperActivity openSlider(RecyclerView grid, int position) {
        tapItem(grid, position, R.id.lLayout);
        return Robolectric.buildActivity(ImageSliderFullScreenWallpaperActivity.class, startedActivity()).setup().get();
    }

    /** The activity the app asked Android to start last. */
    protected static Intent startedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast. */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
