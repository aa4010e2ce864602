/*
 * Runs the app once against a local WallpaperServer loaded from stubs/wallpaperserver/data.json,
 * pointing Constant's three URLs at it before MainActivity is built. It then steps the main
 * looper, sleeping between steps, until the first grid is filled and laid out, and allows about
 * two more seconds for the thumbnails. Finally it prints the title, the tabs and the grid size,
 * and draws the decor view into a PNG.
 */
package com.app.celebritieswallpapershd;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.utility.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import wallpaperserver.WallpaperServer;

/**
 * Starts the app as Android would, here under Robolectric, against the wallpaper server stand-in:
 * opens MainActivity, waits for the first tab's wallpapers, prints what the screen shows and
 * writes a screenshot (system property "screenshot"). Not one of the tests: README's start runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when the "port" property is unset or not a number.
        WallpaperServer server = WallpaperServer.start(Integer.getInteger("port", 0),
                Paths.get("stubs/wallpaperserver/data.json"));
        Constant.BASE_URL = server.url();
        Constant.API_URL = server.url() + "api";
        Constant.APP_URL = server.url().substring(0, server.url().length() - 1);
        System.out.println("Wallpaper server at " + server.url());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.home_recycle);
        // Each round advances the main looper by 20 ms of scheduled time and also sleeps 20 ms of
        // real time so the loading threads can progress. After 30 seconds it carries on with
        // whatever has arrived.
        long deadline = System.currentTimeMillis() + 30000;
        while ((grid.getAdapter().getItemCount() == 0 || grid.getChildCount() == 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        for (int i = 0; i < 100; i++) { // let Glide put the thumbnails in place
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        TabLayout tabs = activity.findViewById(R.id.tablayout1);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Title: " + activity.getTitle());
        // The selected tab's text is read through its position.
        System.out.println("Tabs: " + names + " (selected: " + tabs.getTabAt(tabs.getSelectedTabPosition()).getText() + ")");
        System.out.println("Wallpapers in the grid of the first tab: " + grid.getAdapter().getItemCount());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the 360 by 640 dp qualifiers fix,
        // and NATIVE graphics mode lets the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        server.stop();
    }
}
