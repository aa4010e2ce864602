/*
 * Drives the ad and push-message paths of the app against AppTest's local server. Tapping titles
 * on the Actors screen exercises the interstitial on free titles, and the dialog and rewarded ad
 * before the premium third title. Raw messaging intents started on FirebaseNotificationService
 * exercise notifications and topic subscription. AppTest resets the ad fields before each test, so
 * Constant.mInterstitialAd and Constant.rewardedAd are null until a test loads or sets them. Taps
 * go through a button press and a drained main looper before any assert, and the started intent is
 * read afterwards.
 */
package com.app.celebritieswallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.notification.FirebaseNotificationService;
import com.app.celebritieswallpapershd.utility.Constant;
import com.app.celebritieswallpapershd.utility.InterstitialAdUtil;
import com.app.celebritieswallpapershd.utility.RewardVideoAdUtil;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndNotificationsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The Actors titles: Rohan, Vikram, Arjun (premium), Kabir. */
    private static RecyclerView actorTitles() {
        // categoryId 1 is Actors in the server data. The titles arrive asynchronously, hence the
        // wait for all four rows.
        Intent intent = new Intent().putExtra("category", "Actors").putExtra("categoryId", 1);
        BollywoodTitleActivity activity = Robolectric.buildActivity(BollywoodTitleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.title_recycle);
        waitFor("the titles", () -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    private static View badge(RecyclerView list, int position) {
        // Scrolling first gets the row laid out; findViewHolderForAdapterPosition gives null for a
        // row that is not.
        scrollTo(list, position);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.premium_imageview);
    }

    private static void assertOpensTitle(String title, String titleId) {
        // getNextStartedActivity consumes the intent, so each call returns the next start, and
        // null when nothing new was started.
        Intent intent = startedActivity();
        assertEquals(WallpapersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(titleId, intent.getStringExtra("titleId"));
    }

    private static AlertDialog tapLocked(RecyclerView list) {
        tapItem(list, 2, R.id.title_rl);
        // A locked title shows a dialog instead of starting an activity; the null check proves the
        // tap started nothing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(startedActivity());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted, such as showing an ad or starting an activity,
        // before the test asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void freeTitlesOpenThroughTheInterstitialOnTheTapsTheCounterAllows() {
        // cardAdCount starts at 4 from AppTest. The first free tap uses up the loaded interstitial
        // and a new load replaces it; the second tap opens its title without showing one.
        InterstitialAdUtil.loadAd(app);
        waitFor("the interstitial", () -> Constant.mInterstitialAd != null);
        InterstitialAd first = Constant.mInterstitialAd;
        RecyclerView list = actorTitles();

        tapItem(list, 0, R.id.title_rl);
        assertOpensTitle("Rohan", "1");
        waitFor("a fresh interstitial", () -> Constant.mInterstitialAd != null);
        InterstitialAd second = Constant.mInterstitialAd;
        // A different object proves the first ad was used and a fresh load began.
        assertNotSame(first, second);

        tapItem(list, 1, R.id.title_rl);
        assertOpensTitle("Vikram", "2");
        // The same object proves the second tap opened Vikram without showing an ad.
        assertSame(second, Constant.mInterstitialAd);
    }

    @Test
    public void theRewardedAdOfTheStandInOpensALockedTitleWithoutUnlockingIt() {
        // The ad loaded here earns no reward, as the asserts below show. The positive button still
        // opens Arjun, but the purchase flag stays false and the badge stays visible.
        RewardVideoAdUtil.loadAd(app);
        waitFor("the rewarded ad", () -> Constant.rewardedAd != null);
        RewardedAd shown = Constant.rewardedAd;
        RecyclerView list = actorTitles();
        assertEquals(View.VISIBLE, badge(list, 2).getVisibility());

        AlertDialog dialog = tapLocked(list);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertOpensTitle("Arjun", "3");
        assertFalse(Constant.isTitlePurchased("Arjun", app));
        assertEquals(View.VISIBLE, badge(list, 2).getVisibility());
        // Showing the ad uses it up; the wait ends only when a different instance replaces it.
        waitFor("a fresh rewarded ad", () -> Constant.rewardedAd != null && Constant.rewardedAd != shown);
    }

    @Test
    public void anEarnedRewardUnlocksTheTitle() {
        RewardItem reward = new RewardItem() {
            public int getAmount() {
                return 1;
            }

            public String getType() {
                return "unlock";
            }
        };
        Constant.rewardedAd = new RewardedAd() { // a reward granted by the test alone
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                // Granting before super.show records the unlock within the dialog's positive
                // click, so press's idle is enough before the asserts.
                listener.onUserEarnedReward(reward);
                super.show(activity, listener);
            }
        };
        RecyclerView list = actorTitles();

        AlertDialog dialog = tapLocked(list);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertOpensTitle("Arjun", "3");
        assertTrue(Constant.isTitlePurchased("Arjun", app));
        // GONE once purchased, against VISIBLE while locked and INVISIBLE for free titles.
        assertEquals(View.GONE, badge(list, 2).getVisibility());

        // Once purchased, the title opens on the tap itself, and the earlier dialog stays closed.
        tapItem(list, 2, R.id.title_rl);
        assertOpensTitle("Arjun", "3");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterClosesTheDialogAndWithoutAnAdTheTitleOpensStillLocked() {
        // No rewarded ad is loaded here, as AppTest leaves rewardedAd null.
        RecyclerView list = actorTitles();

        AlertDialog dialog = tapLocked(list);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(startedActivity());

        tapLocked(list);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // With no rewarded ad, the positive button still opens the title, and nothing is unlocked.
        assertOpensTitle("Arjun", "3");
        assertFalse(Constant.isTitlePurchased("Arjun", app));
    }

    @Test
    public void aNotificationMessagePostsANotificationThatOpensTheApp() {
        // The action of the messaging service's intent filter. resolveService checks that the
        // manifest registers the service for this package.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertNotNull("the service is registered", app.getPackageManager().resolveService(event, 0));
        // The gcm.notification extras make this a notification message. The image URL points at
        // the local server, so the large icon can be fetched.
        event.putExtra("gcm.notification.title", "New wallpapers")
                .putExtra("gcm.notification.body", "Fresh ones today")
                .putExtra("gcm.notification.image", server.url() + "images/wallpaper/7.jpg");
        // startCommand delivers the intent to the service as the platform would.
        Robolectric.buildService(FirebaseNotificationService.class, event).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is posted asynchronously under id 0, hence the wait.
        waitFor("the notification", () -> shadowOf(manager).getNotification(0) != null);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New wallpapers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh ones today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("bollywood_wallpaper_channel_01", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("bollywood_wallpaper_channel_01"));
        assertNotNull("the fetched image", notification.getLargeIcon());
        // getSavedIntent reads the intent inside the PendingIntent: a tap opens MainActivity and
        // carries the title as an extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("New wallpapers", tap.getStringExtra("title"));
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        // Only data keys and no gcm.notification extras, so the message has no notification part.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/general").putExtra("update", "1");
        ServiceController<FirebaseNotificationService> service =
                Robolectric.buildService(FirebaseNotificationService.class, event).create().startCommand(0, 1);

        // Waiting for stopSelf proves the message was fully handled, so the count of zero is not
        // an early read.
        waitFor("the message to be handled", () -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void aNewTokenSubscribesToTheGeneralTopicForTheDay() {
        // False at the start of a fresh test; handling the new token must set it within the wait.
        assertFalse(Constant.isSubscribedForDay(app));
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1");
        Robolectric.buildService(FirebaseNotificationService.class, token).create().startCommand(0, 1);

        waitFor("the day's subscription", () -> Constant.isSubscribedForDay(app));
    }
}
