/*
 * Covers the guide, tips, web, redeem, offer and menu screens and the push-message service, each
 * driven through Robolectric, with started intents passed on by hand to build the next screen. The
 * guide list is checked against the app's doc.json asset, and a subclass swaps in an asset set
 * whose doc.json lacks one key to show how a missing entry affects the list. Push tests post a
 * message straight to the service and read the newest notification posted.
 */
package com.qualetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;
import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.activity.GuidActivity;
import com.qualetec.android.activity.OfferActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.activity.ReadTipsActivity;
import com.qualetec.android.activity.RedeemActivity;
import com.qualetec.android.activity.UcActivity;
import com.qualetec.android.activity.WebActivity;
import com.qualetec.android.model.GData;
import com.qualetec.android.notification.MyFirebaseMessagingService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void guideListsTheDocJsonGuidesAndATapReadsOneWithItsBannerAd() throws Exception {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ListView list = guide.findViewById(R.id.guide_list);
        // Five guides are expected, one for each key from main_1 to main_5.
        assertEquals(5, list.getAdapter().getCount());
        // The banner container's first child is expected to be the ad view added during setup.
        assertTrue(((ViewGroup) guide.findViewById(R.id.fb_container_2)).getChildAt(0) instanceof AdView);
        JSONObject doc;
        try (InputStream in = context.getAssets().open("doc.json")) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            doc = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        for (int i = 0; i < 5; i++) {
            // Guide i, counting from 0, is expected to carry the text under key main_(i+1).
            assertEquals(doc.getString("main_" + (i + 1)), ((GData) list.getAdapter().getItem(i)).getDescription());
        }

        // Clicking the row view built by the adapter is what starts the tips screen; index 2 is
        // the third guide, so its text must equal main_3.
        list.getAdapter().getView(2, null, list).performClick();
        Intent tip = TestSupport.nextStarted(guide);
        ReadTipsActivity read = Robolectric.buildActivity(ReadTipsActivity.class, tip).setup().get();
        assertEquals("Online Surveys", read.getSupportActionBar().getTitle());
        assertEquals(doc.getString("main_3"), ((TextView) read.findViewById(R.id.g_des)).getText().toString());
        assertTrue(((ImageView) read.findViewById(R.id.g_img)).getDrawable() != null);
        assertTrue(read.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void upArrowOfGuideAndReadTipsGoesBack() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ListView list = guide.findViewById(R.id.guide_list);
        list.getAdapter().getView(0, null, list).performClick();
        ReadTipsActivity read = Robolectric.buildActivity(ReadTipsActivity.class, TestSupport.nextStarted(guide)).setup().get();
        // android.R.id.home is the id of the action bar's up arrow; each screen is expected to
        // finish on it.
        shadowOf(read).clickMenuItem(android.R.id.home);
        assertTrue(read.isFinishing());
        shadowOf(guide).clickMenuItem(android.R.id.home);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void webRedeemAndOfferScreensShowWhatTheirCodeSetsAndGoBack() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The web screen is expected to load the privacy-policy address as soon as it is set up.
        assertEquals("https://policy.example/privacypolicy", shadowOf(web.webView).getLastLoadedUrl());
        // Before loading finishes, progress 40 replaces the window title with "Loading...".
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals("Loading...", web.getTitle().toString());
        // At 100 the action bar title switches to the privacy_policy string.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(context.getString(R.string.privacy_policy), web.getSupportActionBar().getTitle().toString());
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());

        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        assertEquals("Rewards", redeem.getSupportActionBar().getTitle().toString());
        shadowOf(redeem).clickMenuItem(android.R.id.home);
        assertTrue(redeem.isFinishing());

        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class).setup().get();
        assertTrue(offer.findViewById(R.id.banner_vp) instanceof ViewPager);
    }

    /** A guide screen whose doc.json lacks main_3. */
    public static class GuidActivityWithoutMain3 extends GuidActivity {
        /**
         * Built on first use and reused, so every read goes to the same temporary archive.
         */
        private AssetManager assets;

        @Override
        public AssetManager getAssets() {
            if (assets == null) {
                try {
                    // A zip with an assets/doc.json entry has the layout of an APK's asset folder,
                    // so once added as an asset path, open("doc.json") finds this file.
                    File apk = File.createTempFile("doc", ".zip");
                    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                        zip.putNextEntry(new ZipEntry("assets/doc.json"));
                        // The JSON holds main_1, main_2, main_4 and main_5 but not main_3.
                        zip.write("{\"main_1\":\"one\",\"main_2\":\"two\",\"main_4\":\"four\",\"main_5\":\"five\"}"
                                .getBytes(StandardCharsets.UTF_8));
                    }
                    // AssetManager's no-argument constructor and addAssetPath are reached through
                    // reflection because they are not part of the public SDK API.
                    assets = AssetManager.class.getConstructor().newInstance();
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
                } catch (Exception e) {
                    // Any failure building the archive becomes an AssertionError, so the test
                    // fails instead of running on the real assets.
                    throw new AssertionError(e);
                }
            }
            return assets;
        }
    }

    @Test
    public void aMissingDocJsonKeyLeavesThatGuideAndTheOnesAfterItWithoutText() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivityWithoutMain3.class).setup().get();
        ListView list = guide.findViewById(R.id.guide_list);
        assertEquals(5, list.getAdapter().getCount());
        // A guide before the gap keeps its text.
        assertEquals("two", ((GData) list.getAdapter().getItem(1)).getDescription());
        // Guide 2 has no text, and guide 4 is expected to have none either even though main_5 is
        // in the file: every guide from the missing key on is left empty.
        assertNull(((GData) list.getAdapter().getItem(2)).getDescription());
        assertNull(((GData) list.getAdapter().getItem(4)).getDescription());
    }

    @Test
    public void ucMenuCardsOpenThePassFormWithCodesZeroAndOneAndTheGuide() {
        UcActivity uc = Robolectric.buildActivity(UcActivity.class).setup().get();
        // ucBtn is expected to open the pass form with code 0 and the daily title; the -1 default
        // tells a missing extra apart.
        uc.ucBtn.performClick();
        Intent daily = TestSupport.nextStarted(uc);
        assertEquals(PassFormActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals(0, daily.getIntExtra("code", -1));
        assertEquals(uc.getString(R.string.free_30_uc_daily), daily.getStringExtra("title"));
        // Building the pass form from that intent checks only that setup completes without an
        // exception.
        Robolectric.buildActivity(PassFormActivity.class, daily).setup();

        // passBtn leads to code 1 and the royale-pass title.
        uc.passBtn.performClick();
        Intent pass = TestSupport.nextStarted(uc);
        assertEquals(1, pass.getIntExtra("code", -1));
        assertEquals(uc.getString(R.string.free_royale_pass), pass.getStringExtra("title"));

        uc.helpBtn.performClick();
        assertEquals(GuidActivity.class.getName(), TestSupport.nextStarted(uc).getComponent().getClassName());
    }

    /**
     * Sends one message to a freshly created service and returns the newest notification posted so
     * far, or null if none has been.
     */
    private Notification push(String offerKey, boolean withNotification) {
        Bundle bundle = new Bundle();
        if (withNotification) {
            // The title and body are sent under the gcm.n.* keys, alongside the gcm.n.e flag;
            // without them the message carries data only.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "New offer");
            bundle.putString("gcm.n.body", "Earn 50 coins");
        }
        if (offerKey != null) {
            bundle.putString("OfferKey", offerKey);
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // onMessageReceived is called directly rather than through the messaging framework.
        service.onMessageReceived(new RemoteMessage(bundle));
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification is last, so repeated pushes in one test can be told apart.
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    @Test
    public void pushWithOfferKeyPostsNotificationOnTheAppChannelThatOpensThatOffer() {
        // The key " 42 " has spaces around it and still yields offerId 42.
        Notification notification = push(" 42 ", true);
        String channel = context.getString(R.string.app_name);
        // The channel id is the app's name string, and that channel must have been registered with
        // the notification manager.
        assertEquals(channel, notification.getChannelId());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel(channel) != null);
        assertEquals("New offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Earn 50 coins", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent recovers the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(42, open.getIntExtra("offerId", -1));
        // A second push must carry its own offer id, 43, rather than the first one's 42.
        Intent next = shadowOf(push("43", true).contentIntent).getSavedIntent();
        assertEquals(43, next.getIntExtra("offerId", -1));
    }

    @Test
    public void pushWithoutOfferKeyOpensTheOfferScreenAndOneWithoutNotificationPostsNothing() {
        // A message without notification fields posts nothing, so push returns null.
        assertNull(push("7", false));
        // Without an OfferKey the notification opens the offer screen instead of the details
        // screen.
        Intent open = shadowOf(push(null, true).contentIntent).getSavedIntent();
        assertEquals(OfferScreenActivity.class.getName(), open.getComponent().getClassName());
    }
}
