/*
 * Walks the browsing screens against AppTest's local server data. It covers the All and Popular
 * grids of MainActivity, the fixed category list, a category's titles, WallpapersActivity filtered
 * by title or by tag, and the full-screen slider. Most tests open a screen, wait for a count,
 * scroll past the point where the next page is requested, and wait for the new count. Pages hold
 * 40, and a page shorter than that ends the paging. Failure cases point the app at a port nobody
 * listens on, a path the server lacks, or a socket that never answers, then check toasts and
 * spinners.
 */
package com.app.celebritieswallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.celebritieswallpapershd.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTest {

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static List<WallpaperModel> wallpapers(Intent sliderIntent) {
        // The slider gets the grid's loaded list as a Serializable extra, hence the unchecked
        // cast.
        return (List<WallpaperModel>) sliderIntent.getSerializableExtra("list");
    }

    @Test
    public void allWallpapersLoadTheNextPageAtSevenFromTheEndUntilAShortPage() throws IOException {
        MainActivity activity = startMain();
        RecyclerView grid = activity.findViewById(R.id.home_recycle);
        // 40 is one full page, shown in two columns.
        waitFor("the first page", () -> count(grid) == 40);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Position 20 is well short of the trigger, so no request goes out and the count stays 40.
        scrollTo(grid, 20);
        assertEquals(40, count(grid));
        // 33 is seven from the end of 40 (40 - 7), the trigger for the second page.
        scrollTo(grid, 33);
        waitFor("the second page", () -> count(grid) == 80);
        // The third page (trigger 80 - 7 = 73) is requested from a dead port, fails with a toast,
        // and the count stays 80.
        pointAt(noServer());
        scrollTo(grid, 76); // a fling past position 73
        waitFor("the failed third page", () -> latestToast() != null);
        pointAt(server.url());
        // Scrolling again after the failure requests the same page anew, and this time it answers,
        // giving 120.
        scrollTo(grid, 79);
        waitFor("the third page", () -> count(grid) == 120);
        // 113 = 120 - 7. The server holds 130 in all, so this fourth page has 10 and is short.
        scrollTo(grid, 113);
        waitFor("the short last page", () -> count(grid) == 130);

        // 123 = 130 - 7 would trigger again, but the short page ended the paging: after 500 ms the
        // count is still 130 and the bottom spinner is hidden.
        scrollTo(grid, 123);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(130, count(grid));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_home).getVisibility());
    }

    @Test
    public void popularWallpapersOpenTheSliderAtTheTappedOneWithTheLoadedList() {
        // Tab 1 is Popular, by MainActivity's order.
        RecyclerView grid = tab(startMain(), 1).findViewById(R.id.popular_recycle);
        waitFor("the popular page", () -> count(grid) == 40);

        tapItem(grid, 3, R.id.lLayout);
        Intent intent = startedActivity();
        assertEquals(ImageSliderFullScreenWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("currentPosition", -1));
        assertTrue(intent.getBooleanExtra("isPopular", false));
        assertEquals(40, wallpapers(intent).size());
        for (WallpaperModel wallpaper : wallpapers(intent)) {
            // Popular wallpapers have even ids in the server data, so each item proves the filter
            // was applied.
            assertEquals("popular ones have even ids here", 0, Integer.parseInt(wallpaper.getId()) % 2);
        }
        // originalUrl is the tapped wallpaper's url, taken from the same list.
        assertEquals(wallpapers(intent).get(3).getUrl(), intent.getStringExtra("originalUrl"));

        scrollTo(grid, 36); // a fling past position 33
        // 65 in all: the second popular page holds 25, short of 40, so paging ends there.
        waitFor("the second popular page", () -> count(grid) == 65);
    }

    @Test
    public void categoriesOpenTheirTitlesOrTheirTaggedWallpapers() {
        RecyclerView list = tab(startMain(), 2).findViewById(R.id.category_recycle);
        // Six cards, checked without a wait because the list is fixed, not fetched.
        assertEquals(6, count(list));
        scrollTo(list, 0);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_textview);
        assertEquals("ACTORS", first.getText().toString());

        // Position 4 has subcategories, so it opens the titles screen with its name and id 3.
        tapItem(list, 4, R.id.category_rl);
        Intent singers = startedActivity();
        assertEquals(BollywoodTitleActivity.class.getName(), singers.getComponent().getClassName());
        assertEquals("Singers", singers.getStringExtra("category"));
        assertEquals(3, singers.getIntExtra("categoryId", -1));

        // Position 2 has none, so it opens the wallpapers of its tags directly.
        tapItem(list, 2, R.id.category_rl);
        Intent couple = startedActivity();
        assertEquals(WallpapersActivity.class.getName(), couple.getComponent().getClassName());
        assertEquals("couple", couple.getStringExtra("category"));
        assertEquals("couple", couple.getStringExtra("tags"));
    }

    @Test
    public void titlesOfACategoryShowTheirPremiumBadgeAndOpenTheirWallpapers() {
        Intent intent = new Intent().putExtra("category", "Actors").putExtra("categoryId", 1);
        BollywoodTitleActivity activity = Robolectric.buildActivity(BollywoodTitleActivity.class, intent).setup().get();
        // The category extra becomes the toolbar title.
        assertEquals("Actors", ((Toolbar) activity.findViewById(R.id.toolbartitle)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.title_recycle);
        waitFor("the titles", () -> count(list) == 4);

        scrollTo(list, 2);
        // Position 2 is Arjun, the premium title, so its badge shows. Free titles keep theirs
        // INVISIBLE, as position 0 shows below.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.premium_imageview).getVisibility());
        tapItem(list, 0, R.id.title_rl);
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.premium_imageview).getVisibility());
        Intent opened = startedActivity();
        assertEquals(WallpapersActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Rohan", opened.getStringExtra("title"));
        assertEquals("1", opened.getStringExtra("titleId"));
    }

    @Test
    public void titlesPageOnAfterAFlingPastTheTriggerAndAfterAFailedPage() throws IOException {
        // Builds fifty free titles of category 1 as JSON: a first page of 40 and a second of 10.
        StringBuilder titles = new StringBuilder();
        for (int id = 1; id <= 50; id++) {
            titles.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"categoryId\":1,\"title\":\"T")
                    .append(id).append("\",\"premium\":false}");
        }
        WallpaperServer many = startServerWith("{\"categories\":[{\"id\":1,\"name\":\"Actors\"}],\"titles\":[" + titles
                + "],\"wallpapers\":[],\"cricketers\":[]}");
        try {
            Intent intent = new Intent().putExtra("category", "Actors").putExtra("categoryId", 1);
            RecyclerView list = Robolectric.buildActivity(BollywoodTitleActivity.class, intent).setup().get().findViewById(R.id.title_recycle);
            waitFor("the first page", () -> count(list) == 40);
            // The page after the first is requested from a dead port and fails with the titles
            // screen's toast.
            pointAt(noServer());
            scrollTo(list, 35); // a fling past position 33
            waitFor("the failed page", () -> "Unable to fetch wallpapers check your internet connection ERROR".equals(latestToast()));
            pointAt(many.url());
            // One more row in view requests the page again after the failure, and its 10 titles
            // make 50.
            scrollTo(list, 36);
            waitFor("the page asked for again", () -> count(list) == 50);
        } finally {
            many.stop();
        }
    }

    private static Intent couple() {
        // A tag-only category: tags set and categoryId -1.
        return new Intent().putExtra("category", "couple").putExtra("categoryId", -1).putExtra("tags", "couple");
    }

    @Test
    public void aRecreatedWallpapersScreenKeepsOneGridOfItsTag() {
        ActivityController<WallpapersActivity> controller = Robolectric.buildActivity(WallpapersActivity.class, couple()).setup();
        waitFor("the first page", () -> count(controller.get().findViewById(R.id.home_recycle)) == 40);

        // recreate rebuilds the activity as on a configuration change. A single fragment
        // afterwards proves no second grid was added on top of the restored one.
        WallpapersActivity activity = controller.recreate().get();
        assertEquals("Couples", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        RecyclerView grid = activity.findViewById(R.id.home_recycle);
        waitFor("the first page again", () -> count(grid) == 40);
        tapItem(grid, 0, R.id.lLayout);
        // The recreated grid still carries the tag into the slider intent.
        assertEquals("couple", startedActivity().getStringExtra("tags"));
    }

    @Test
    public void failuresThatArriveAfterTheScreenWasLeftShowNothing() throws IOException {
        View home, popular, common;
        // A server that takes the connections and answers none until it is closed.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            pointAt("http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            home = main.get().findViewById(R.id.progress_home_center);
            popular = main.get().findViewById(R.id.progress_popular_center);
            // The screen is destroyed while its requests still wait for an answer.
            main.pause().stop().destroy();
            ActivityController<WallpapersActivity> tagged = Robolectric.buildActivity(WallpapersActivity.class, couple()).setup();
            common = tagged.get().findViewById(R.id.progress_home_center);
            tagged.pause().stop().destroy();
        }

        // Closing the socket fails the waiting calls. Their handlers hide the center spinners, but
        // with the screens gone they show no toast.
        waitFor("the failures", () -> home.getVisibility() == View.GONE && popular.getVisibility() == View.GONE
                && common.getVisibility() == View.GONE);
        assertNull(latestToast());
    }

    /**
     * WallpapersActivity for the intent: its toolbar title, a first page of 40, and the rest of the
     * same filter (total in all) in the grid past seven from the end and, on a second screen (the
     * slider shares its list here, where intents are not parcelled), in the slider at sliderPosition.
     */
    private static void assertPagesByItsFilter(Intent intent, String toolbarTitle, int sliderPosition, int total) {
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class, intent).setup().get();
        assertEquals(toolbarTitle, activity.getSupportActionBar().getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.home_recycle);
        waitFor("the first page", () -> count(grid) == 40);
        scrollTo(grid, 35); // a fling past position 33
        // total counts every wallpaper of the filter, and the second page, short of 40, ends the
        // paging.
        waitFor("the rest in the grid", () -> count(grid) == total);

        // A fresh second screen, so the slider starts from a list of only the first page and must
        // fetch the rest itself.
        RecyclerView second = Robolectric.buildActivity(WallpapersActivity.class, intent).setup().get().findViewById(R.id.home_recycle);
        waitFor("the first page", () -> count(second) == 40);
        ViewPager2 pager = openSlider(second, 0).findViewById(R.id.view_pager_image_slider);
        // A position near the end of the first 40, so the slider requests the next page.
        pager.setCurrentItem(sliderPosition, false);
        waitFor("the rest in the slider", () -> pager.getAdapter().getItemCount() == total);
    }

    @Test
    public void wallpapersOfATitlePageByTitleInTheGridAndInTheSlider() {
        // Rohan has 50 wallpapers: a page of 40, then 10.
        assertPagesByItsFilter(new Intent().putExtra("title", "Rohan").putExtra("titleId", "1"), "Rohan", 38, 50);
    }

    @Test
    public void wallpapersOfATagPageByTagInTheGridAndInTheSlider() {
        // The couple tag has 43: a page of 40, then 3.
        assertPagesByItsFilter(couple(), "Couples", 37, 43);
    }

    @Test
    public void sliderOpensAtTheTapPagesOnTintsAndTogglesItsButtons() {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.home_recycle);
        waitFor("the first page", () -> count(grid) == 40);
        ImageSliderFullScreenWallpaperActivity slider = openSlider(grid, 2);
        ViewPager2 pager = slider.findViewById(R.id.view_pager_image_slider);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(40, pager.getAdapter().getItemCount());
        View background = slider.findViewById(R.id.image_slider_full_screen);

        // Page 36 is still within the first 40. The background gets a drawable once the page
        // shows, and no new page arrives yet.
        pager.setCurrentItem(36, false);
        waitFor("the tint of the page", () -> background.getBackground() != null);
        assertEquals(40, pager.getAdapter().getItemCount());
        pager.setCurrentItem(37, false);
        pager.setCurrentItem(38, false); // swipes before the page has arrived
        pager.setCurrentItem(39, false);
        // Several swipes before the answer arrives add only one page: 80 after the wait, and still
        // 80 after 500 ms more.
        waitFor("the next page of all wallpapers", () -> pager.getAdapter().getItemCount() >= 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(80, pager.getAdapter().getItemCount());

        View download = slider.findViewById(R.id.fab_download);
        View label = slider.findViewById(R.id.share_action_text);
        // The download button starts hidden; main_fab toggles it, the share button and the share
        // label together.
        assertEquals(View.INVISIBLE, download.getVisibility());
        slider.findViewById(R.id.main_fab).performClick();
        waitFor("the buttons to show", () -> download.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, slider.findViewById(R.id.fab_share).getVisibility());
        assertEquals(View.VISIBLE, label.getVisibility());
        slider.findViewById(R.id.main_fab).performClick();
        // The label is hidden at once, while the buttons go only later, hence the wait.
        assertEquals(View.GONE, label.getVisibility());
        waitFor("the buttons to hide", () -> download.getVisibility() != View.VISIBLE);
    }

    @Test
    public void anEmptyFirstPageShowsNotFound() throws IOException {
        // Empty data, so the first page returns no wallpapers.
        WallpaperServer emptyServer = startServerWith("{\"categories\":[],\"titles\":[],\"wallpapers\":[],\"cricketers\":[]}");
        try {
            MainActivity activity = startMain();
            View notFound = tab(activity, 0).findViewById(R.id.textview_not_found);
            waitFor("the not-found text", () -> notFound.getVisibility() == View.VISIBLE);
            // The center spinner is hidden as well, once the not-found text shows.
            assertEquals(View.GONE, activity.findViewById(R.id.progress_home_center).getVisibility());
        } finally {
            emptyServer.stop();
        }
    }

    @Test
    public void failedAnswersShowTheirToasts() throws IOException {
        // A base path the server does not serve gives the maintenance toast.
        pointAt(server.url() + "missing/");
        startMain();
        waitFor("the maintenance toast", () -> latestToast() != null);
        assertEquals("Application is under maintenance, Please check after some times", latestToast());

        // A dead port fails the call itself, which gives the connection toast instead.
        pointAt(noServer());
        startMain();
        waitFor("the no-server toast", () -> latestToast().startsWith("Unable to fetch wallpapers check your internet connection or Restart"));

        Intent intent = new Intent().putExtra("category", "Actors").putExtra("categoryId", 1);
        Robolectric.buildActivity(BollywoodTitleActivity.class, intent).setup();
        // The titles screen has its own wording for the connection toast.
        waitFor("the titles' no-server toast", () -> latestToast().equals("Unable to fetch wallpapers check your internet connection ERROR"));
        assertNotNull(latestToast());
    }
}
