/*
 * Drives the download and share buttons of the wallpaper slider and of the single-wallpaper screen
 * against the wallpaper server. It checks the saved JPEG under FOLDER, the media-scan broadcast,
 * the server's download count, progress dialogs, snackbars, toasts and the share chooser; two
 * tests also cover the cricketer tab's grid and its paging. Saved files and the static ad fields
 * of Constant outlive a test, so the folder is emptied before each one, and tests that depend on
 * an ad either wait for it or set its counter.
 */
package com.app.celebritieswallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.celebritieswallpapershd.utility.Constant;
import com.app.celebritieswallpapershd.utility.InterstitialAdUtil;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest extends AppTest {
    /**
     * Saved wallpapers are expected here as the wallpaper name plus ".jpg", for example
     * "rohan-5.jpg" or "cricketer-3.jpg".
     */
    private static final File FOLDER = new File("/storage/emulated/0/Pictures/Bollywood Wallpapers");

    @Before
    public void deleteSavedWallpapers() {
        File[] saved = FOLDER.listFiles();
        if (saved != null) {
            for (File file : saved) {
                file.delete();
            }
        }
    }

    /** Starts the app and opens the slider at a wallpaper of the first tab, as a tap does. */
    private static ImageSliderFullScreenWallpaperActivity openSliderAt(int position) {
        // The first tab is ready once its adapter holds 40 wallpapers, and only then is a grid
        // position opened in the slider.
        RecyclerView grid = startMain().findViewById(R.id.home_recycle);
        waitFor("the first page", () -> grid.getAdapter().getItemCount() == 40);
        ImageSliderFullScreenWallpaperActivity slider = openSlider(grid, position);
        // The main button is tapped first, as on the single-wallpaper screen, where that tap makes
        // fab_download visible.
        slider.findViewById(R.id.main_fab).performClick();
        return slider;
    }

    private static File saved(String name) {
        return new File(FOLDER, name + ".jpg");
    }

    private static int downloadCount(int id) {
        // One page of up to 500 wallpapers is requested so the id is found without paging. Any
        // network or JSON failure becomes an AssertionError that fails the test.
        try (InputStream in = new URL(server.url() + "api/bollywood-wallpapers/wallpaper?page=0&size=500").openStream()) {
            JSONArray content = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                if (content.getJSONObject(i).getInt("id") == id) {
                    return content.getJSONObject(i).getInt("downloadCount");
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no wallpaper " + id);
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly, which is how snackbar messages under the decor view are found. The trailing space
     * of "Wallpaper Dowloaded successfully " must therefore match as well.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean scanned(File file) {
        // Robolectric records every broadcast the application sends. The file counts as scanned
        // when one of them is a media-scanner request whose data is exactly the file's URI.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(file).equals(i.getData()));
    }

    private static Intent waitForStartedActivity() {
        // A one-element array lets the lambda hand out the intent it found, because a captured
        // local must be effectively final.
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = startedActivity()) != null);
        return started[0];
    }

    private static void assertSharesTheSavedFile(Intent chooser, String name) {
        // A share is a chooser wrapping ACTION_SEND, whose stream is a content URI of the app's
        // file provider. Only the end of the path is checked, and it must point at the saved file
        // in the wallpapers folder.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.app.celebritieswallpapershd.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Pictures/Bollywood Wallpapers/" + name + ".jpg"));
    }

    @Test
    public void downloadFromTheSliderSavesTheJpegScansCountsItAndKnowsItHasIt() throws Exception {
        ImageSliderFullScreenWallpaperActivity slider = openSliderAt(4);
        View screen = slider.getWindow().getDecorView();
        // Slider position 4 is the fifth wallpaper, which is saved as "rohan-5".
        File file = saved("rohan-5");

        slider.findViewById(R.id.fab_download).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The progress dialog shows as soon as the button is tapped and closes once the file is
        // written; the saved JPEG is 360 by 640.
        waitFor("the download", () -> file.exists() && !dialog.isShowing());
        BufferedImage image = ImageIO.read(file);
        assertEquals(360, image.getWidth());
        assertEquals(640, image.getHeight());
        assertTrue(scanned(file));
        waitFor("the snackbar", () -> shows(screen, "Wallpaper Dowloaded successfully "));
        waitFor("the server to count it", () -> downloadCount(5) == 1);

        // A second tap on a wallpaper already on disk only shows a snackbar. After half a second
        // of main-looper time no new dialog has appeared, and the server still counts one
        // download.
        slider.findViewById(R.id.fab_download).performClick();
        waitFor("the already-downloaded snackbar", () -> shows(screen, "Wallpaper Already Dowloaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, downloadCount(5));
    }

    @Test
    public void theDownloadSuccessAdShowsOnTheSecondDownload() {
        ImageSliderFullScreenWallpaperActivity slider = openSliderAt(0);
        ViewPager2 pager = slider.findViewById(R.id.view_pager_image_slider);
        // The ad counts as shown when Constant.mDownloadSuccessInterstitialAd is replaced by a
        // newly loaded one. Finding the same instance after the first download therefore means no
        // ad was shown for it.
        waitFor("the ad", () -> Constant.mDownloadSuccessInterstitialAd != null);
        InterstitialAd first = Constant.mDownloadSuccessInterstitialAd;

        slider.findViewById(R.id.fab_download).performClick();
        waitFor("the first download", () -> saved("rohan-1").exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertSame(first, Constant.mDownloadSuccessInterstitialAd);

        // Moving to position 1 without animation makes the next download "rohan-2".
        pager.setCurrentItem(1, false);
        slider.findViewById(R.id.fab_download).performClick();
        waitFor("the second download", () -> saved("rohan-2").exists());
        waitFor("the ad's toast", () -> "Wallpaper Dowloaded successfully ".equals(latestToast()));
        waitFor("a fresh ad", () -> Constant.mDownloadSuccessInterstitialAd != null);
        assertNotSame(first, Constant.mDownloadSuccessInterstitialAd);
    }

    @Test
    public void shareFromTheSliderOpensTheChooserAtOnceOrAfterSaving() throws Exception {
        ImageSliderFullScreenWallpaperActivity slider = openSliderAt(0);
        File file = saved("rohan-1");

        // Two taps before the file exists each open a dialog, and no activity starts in between.
        // Each tap ends in a chooser once saving is done, and both dialogs are closed afterwards.
        slider.findViewById(R.id.fab_share).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        slider.findViewById(R.id.fab_share).performClick(); // a second tap before the file is saved
        ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(startedActivity());
        assertSharesTheSavedFile(waitForStartedActivity(), "rohan-1");
        assertSharesTheSavedFile(waitForStartedActivity(), "rohan-1");
        assertTrue(file.exists());
        assertFalse(dialog.isShowing());
        assertFalse(second.isShowing());

        // With the file already saved, the chooser starts during the tap itself, so no wait is
        // needed and no new dialog opens.
        slider.findViewById(R.id.fab_share).performClick();
        assertSharesTheSavedFile(startedActivity(), "rohan-1");
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWallpaperThatCannotBeSavedIsToldSoAndClosesItsDialogs() throws Exception {
        // A plain file put where the folder should be keeps any wallpaper from being saved there.
        // The folder is empty after the @Before step, so deleting it works.
        FOLDER.delete();
        FOLDER.getParentFile().mkdirs();
        Files.writeString(FOLDER.toPath(), "a file where the folder should be");
        try {
            ImageSliderFullScreenWallpaperActivity slider = openSliderAt(5);
            View screen = slider.getWindow().getDecorView();
            slider.findViewById(R.id.fab_download).performClick();
            ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The failure must show its own snackbar, close the download dialog, show no success
            // message and send no scan request. The share that follows closes its dialog and
            // starts no chooser.
            waitFor("the failed download", () -> shows(screen, "Wallpaper could not be saved") && !download.isShowing());
            assertFalse(shows(screen, "Wallpaper Dowloaded successfully "));
            assertFalse(scanned(saved("rohan-6")));

            slider.findViewById(R.id.fab_share).performClick();
            ProgressDialog share = (ProgressDialog) ShadowDialog.getLatestDialog();
            waitFor("the failed share to close its dialog", () -> !share.isShowing());
            assertNull(startedActivity());
        } finally {
            // Removing the plain file lets later tests create the folder again.
            FOLDER.delete();
        }
    }

    @Test
    public void cricketersPageOnAfterAFlingUntilTheLastPage() throws Exception {
        StringBuilder cricketers = new StringBuilder();
        // Builds thirty cricketers with ids 1 to 30, with a comma before every entry but the
        // first, inside an otherwise empty data set served by this test's own server.
        for (int id = 1; id <= 30; id++) {
            cricketers.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"name\":\"c-").append(id)
                    .append("\",\"tags\":\"cricket\",\"title\":\"Cricket\",\"popular\":0,\"date\":\"2022-01-11 10:30:00\"}");
        }
        WallpaperServer many = startServerWith("{\"categories\":[],\"titles\":[],\"wallpapers\":[],\"cricketers\":[" + cricketers + "]}");
        try {
            RecyclerView grid = tab(startMain(), 3).findViewById(R.id.popular_recycle);
            // The first page brings 21 of the 30 cricketers, and the page requested after the
            // fling brings the other 9.
            waitFor("the first page", () -> grid.getAdapter().getItemCount() == 21);
            scrollTo(grid, 20); // a fling past position 14
            waitFor("the last page", () -> grid.getAdapter().getItemCount() == 30);
            scrollTo(grid, 29);
            // After scrolling to the last item and idling, exactly one further page request must
            // be logged under "DEMO", so reaching the end requests nothing more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("pages asked for after the first", 1, ShadowLog.getLogsForTag("DEMO").stream()
                    .filter(log -> log.msg.equals("LOAD MORE........")).count());
        } finally {
            many.stop();
        }
    }

    @Test
    public void cricketersFillAThreeColumnGridAndOpenTheSingleWallpaper() {
        RecyclerView grid = tab(startMain(), 3).findViewById(R.id.popular_recycle);
        // The default data holds five cricketers, shown three to a row.
        waitFor("the cricketers", () -> grid.getAdapter().getItemCount() == 5);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Tapping position 1 opens the cricketer with id 2. Its thumbnail and full image sit under
        // separate paths, and its name is "cricketer-2".
        tapItem(grid, 1, R.id.lLayout);
        Intent intent = startedActivity();
        assertEquals(WallpaperFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constant.APP_URL + "/images/cricketer-thumb/2.jpg", intent.getStringExtra("url"));
        assertEquals(Constant.APP_URL + "/images/cricketer/2.jpg", intent.getStringExtra("originalUrl"));
        assertEquals("cricketer-2", intent.getStringExtra("imgName"));
    }

    /** Opens the single-wallpaper screen as a cricketer tap does. */
    private static WallpaperFullScreenActivity startSingleCricketer(int id) {
        // Carries the same three extras that the tap in the grid test sends; setup runs the
        // activity through create, start and resume.
        Intent intent = new Intent()
                .putExtra("url", Constant.APP_URL + "/images/cricketer-thumb/" + id + ".jpg")
                .putExtra("originalUrl", Constant.APP_URL + "/images/cricketer/" + id + ".jpg")
                .putExtra("imgName", "cricketer-" + id);
        return Robolectric.buildActivity(WallpaperFullScreenActivity.class, intent).setup().get();
    }

    /** Opens the single-wallpaper screen as a cricketer tap does, and waits for its image. */
    private static WallpaperFullScreenActivity openSingleCricketer(int id) {
        WallpaperFullScreenActivity activity = startSingleCricketer(id);
        ImageView image = activity.findViewById(R.id.img_full_screen);
        // The image counts as arrived once the ImageView holds a BitmapDrawable.
        waitFor("the image", () -> image.getDrawable() instanceof BitmapDrawable);
        return activity;
    }

    @Test
    public void theSingleWallpaperShowsDownloadsAndShares() throws Exception {
        WallpaperFullScreenActivity activity = openSingleCricketer(3);
        View download = activity.findViewById(R.id.fab_download);
        // The main button reveals the download button together with its label.
        activity.findViewById(R.id.main_fab).performClick();
        waitFor("the buttons", () -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_action_text).getVisibility());

        // The ad is loaded here directly because this test never starts the main screen, and its
        // instance is kept so its replacement can be seen.
        InterstitialAdUtil.loadAd(activity, R.string.interstitial_download_success_ad_id);
        waitFor("the ad", () -> Constant.mDownloadSuccessInterstitialAd != null);
        InterstitialAd ad = Constant.mDownloadSuccessInterstitialAd;
        Constant.onDownloadSuccessAdCount = 3; // this download is one that shows the ad

        download.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        File file = saved("cricketer-3");
        waitFor("the download", () -> file.exists() && !dialog.isShowing());
        // The dialog's progress reaches 100 as the image's bytes arrive.
        waitFor("the progress of the bytes received", () -> dialog.getProgress() == 100);
        assertEquals(360, ImageIO.read(file).getWidth());
        waitFor("the snackbar", () -> shows(activity.getWindow().getDecorView(), "Wallpaper Dowloaded successfully "));
        // Once shown, the ad is replaced by a freshly loaded one, and this condition waits for
        // that replacement.
        waitFor("the ad to be shown and a fresh one loaded", () -> Constant.mDownloadSuccessInterstitialAd != null
                && Constant.mDownloadSuccessInterstitialAd != ad);

        // The file now exists, so sharing starts the chooser at once.
        activity.findViewById(R.id.fab_share).performClick();
        assertSharesTheSavedFile(startedActivity(), "cricketer-3");
    }

    @Test
    public void theSingleWallpaperSharesAfterSavingWhenTheFileIsMissing() {
        ImageSliderFullScreenWallpaperActivity.act = null; // as when no slider was opened before
        WallpaperFullScreenActivity activity = startSingleCricketer(4);

        // Sharing before the image is shown still saves the file first and then opens the chooser
        // for it.
        activity.findViewById(R.id.fab_share).performClick(); // before the image has arrived
        assertSharesTheSavedFile(waitForStartedActivity(), "cricketer-4");
        assertTrue(saved("cricketer-4").exists());
    }
}
