/*
 * Checks the static helpers of Constant under Robolectric: flags kept per application context, the
 * two ad counters that decide when an interstitial may show, and the conversion of a wallpaper's
 * JSON into a WallpaperPojo. The counters and APP_URL are static, so each test sets the ones it
 * relies on before using them.
 */
package com.app.celebritieswallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.celebritieswallpapershd.model.WallpaperPojo;
import com.app.celebritieswallpapershd.utility.Constant;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedFlagsAnswerWhatWasStored() {
        // Each flag starts false in a fresh Robolectric application and turns true once set; the
        // update notice turns false again once removed.
        assertFalse(Constant.isRated(context));
        Constant.setRate(context);
        assertTrue(Constant.isRated(context));

        assertFalse(Constant.isNotified(context));
        Constant.setUpdateNotify(context);
        assertTrue(Constant.isNotified(context));
        Constant.removeUpdateNotify(context);
        assertFalse(Constant.isNotified(context));

        // Purchases are kept per title, so buying "Arjun" leaves "Zoya" unpurchased.
        assertFalse(Constant.isTitlePurchased("Arjun", context));
        Constant.purchaseTitle("Arjun", context);
        assertTrue(Constant.isTitlePurchased("Arjun", context));
        assertFalse(Constant.isTitlePurchased("Zoya", context));
    }

    @Test
    public void adCountersAllowEveryFourthTapAndEveryThirdDownload() {
        // Presetting the counters fixes where each cycle starts. With 4 the tap ad shows on the
        // first call and next on the fifth. With 2 the download ad shows on the second call and
        // next on the fifth, as the two arrays below expect.
        Constant.cardAdCount = 4;
        Constant.onDownloadSuccessAdCount = 2;
        boolean[] taps = {true, false, false, false, true};
        boolean[] downloads = {false, true, false, false, true};
        for (int i = 0; i < 5; i++) {
            assertEquals("tap " + (i + 1), taps[i], Constant.isCardAdShow());
            assertEquals("download " + (i + 1), downloads[i], Constant.isOnDownloadSuccessAdShow());
        }
    }

    @Test
    public void cricketerJsonBecomesAWallpaperOrFailsOnAMissingKeyOrABadDate() throws Exception {
        Constant.APP_URL = "http://127.0.0.1:9";
        String json = "{\"id\":7,\"category\":\"cricketer\",\"name\":\"sunset.hd.jpg\",\"tags\":\"cricket\","
                + "\"thumbnail_path\":\"/t/7.jpg\",\"popular\":1,\"path\":\"/w/7.jpg\",\"date\":\"2022-01-11 10:30:00\",\"title\":\"Cricket\"}";
        WallpaperPojo wallpaper = Constant.jsonToWallpaperPoji(new JSONObject(json));
        assertEquals("sunset", wallpaper.getName());
        assertEquals("http://127.0.0.1:9/t/7.jpg", wallpaper.getThumbnailPath());
        assertEquals("http://127.0.0.1:9/w/7.jpg", wallpaper.getPath());

        JSONObject missing = new JSONObject(json);
        missing.remove("tags");
        // An absent key such as "tags" raises JSONException. A date not in the form "2022-01-11
        // 10:30:00" raises ParseException, and no wallpaper is returned in either case.
        assertThrows(JSONException.class, () -> Constant.jsonToWallpaperPoji(missing));
        JSONObject badDate = new JSONObject(json).put("date", "11/01/2022");
        assertThrows(ParseException.class, () -> Constant.jsonToWallpaperPoji(badDate));
    }
}
