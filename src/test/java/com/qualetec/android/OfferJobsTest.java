/*
 * Runs Robolectric tests of the offer screens against a BackendServer that is created before each
 * test and stopped after it. Most tests sign up a user so that profile, offer and banner calls
 * succeed, then drive OfferScreenActivity, DetailsActivity or HomeActivity and read back views,
 * started intents, toasts and dialogs. OfferScreenActivity tests go through offerScreen, which
 * waits until the wallet amount shows before returning. Banner timers are checked by comparing the
 * live "Timer-" threads before and after each screen. The blur and slide-advance helpers are also
 * tested on their own with known inputs.
 */
package com.qualetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.RedeemActivity;
import com.qualetec.android.activity.RewardsActivity;
import com.qualetec.android.activity.TransactionActivity;
import com.qualetec.android.activity.WebActivity;
import com.qualetec.android.model.SliderData;

import app.ads.OverlayView;
import app.fragment.CreditGuideFragment;
import app.fragment.OffersFragment;
import app.graphics.BitmapBlur;
import app.home.SlideAdvancer;
import app.imageblur.BlurOptions;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestSupport.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Signs up, builds the offer screen and waits until the wallet amount begins with "₹", which
     * shows the profile answer has been applied; callers rely on that before checking amounts.
     */
    private OfferScreenActivity offerScreen() throws Exception {
        TestSupport.signUp(RuntimeEnvironment.getApplication(), "offers-user");
        OfferScreenActivity activity = Robolectric.buildActivity(OfferScreenActivity.class).setup().get();
        TestSupport.await(() -> text(activity, R.id.wallet_amount).startsWith("₹"));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(OfferScreenActivity activity) {
        // The fragment currently shown in the container, which the tests switch with
        // replaceFragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String nextStartedClass(android.app.Activity activity) {
        return TestSupport.nextStarted(activity).getComponent().getClassName();
    }

    private static View navigationButton(androidx.appcompat.widget.Toolbar toolbar) {
        // Returns the first ImageButton child of the toolbar, which is its navigation (menu) icon.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
    }

    /** The host's part: frames drawn over half a second, which run the drawer's slide. */
    private static void drawFrames(android.app.Activity activity) {
        // Frames are drawn into a bitmap the size of the decor view; 30 frames of 16 ms advance
        // about 480 ms of emulated time.
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(frame));
        }
    }

    /** Live java.util.Timer threads (named "Timer-N") that are not in known. */
    private static Set<Thread> newTimers(Set<Thread> known) {
        Set<Thread> timers = new HashSet<>();
        // Scans every live thread; a thread counts only if its name has the "Timer-" prefix and it
        // was not already in known.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && !known.contains(thread)) timers.add(thread);
        }
        return timers;
    }

    private static void assertEnded(Set<Thread> timers) throws InterruptedException {
        // Each stage must have started exactly one new timer, and that timer must have ended
        // within a second of its screen going away.
        assertEquals(1, timers.size());
        for (Thread timer : timers) {
            timer.join(1000);
            assertFalse(timer.isAlive());
        }
    }

    private static void clickCard(RecyclerView cards, int position) {
        // Scrolls first so the holder for that position exists, then idles so layout runs before
        // findViewHolderForAdapterPosition is used.
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gc_card).performClick();
        // Idles again so a fragment change triggered by the click is committed before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offerScreenDrawerItemsOpenTheirScreensLinksAndDialogs() throws Exception {
        OfferScreenActivity activity = offerScreen();
        NavigationView nav = activity.findViewById(R.id.navigation_menu);
        assertEquals("Version: 1.0", nav.getMenu().findItem(R.id.nav_version).getTitle().toString());

        // Each row gives a menu id and the prefix its launch must start with: an activity class
        // name, or the data string of a link; the contact and rate items are matched only on their
        // leading part.
        Object[][] cases = {{R.id.nav_share, InviteActivity.class.getName()},
                {R.id.nav_redeem, RewardsActivity.class.getName()},
                {R.id.nav_transaction, TransactionActivity.class.getName()},
                {R.id.nav_telegram, "https://t.me/ExampleChannel"},
                {R.id.nav_facebook, "https://www.facebook.com/exampleapp"},
                {R.id.nav_instagram, "https://www.instagram.com/sampleapp/"},
                {R.id.nav_twitter, "https://twitter.com/exampleapp"},
                {R.id.nav_contact, "mailto:"}, {R.id.nav_rate, "https://play.google.com/"}};
        for (Object[] item : cases) {
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = TestSupport.nextStarted(activity);
            // A launch that names a component is checked by class name; an implicit one is checked
            // by its data string.
            String opened = next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
            assertTrue(opened, opened.startsWith((String) item[1]));
        }
        // On this screen the privacy and terms items open the policy dialog in place of an
        // activity, each titled from its string resource.
        int[][] dialogs = {{R.id.nav_privacy, R.string.privacy_policy}, {R.id.nav_term, R.string.terms_of_service}};
        for (int[] item : dialogs) {
            nav.getMenu().performIdentifierAction(item[0], 0);
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.p_dialog_title);
            assertEquals(activity.getString(item[1]), title.getText().toString());
        }
        // Moving to the offers list first lets the check show that home brings the guide back.
        activity.replaceFragment(new OffersFragment());
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Lets the fragment transaction commit before the shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof CreditGuideFragment);

        activity.findViewById(R.id.container_wallet).performClick();
        assertEquals(RewardsActivity.class.getName(), nextStartedClass(activity));
        activity.findViewById(R.id.container_invite).performClick();
        assertEquals(InviteActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void backFromTheOffersListReturnsToTheGuideAndElsewhereExitDialogDecides() throws Exception {
        OfferScreenActivity activity = offerScreen();
        activity.replaceFragment(new OffersFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // On the offers list, back returns to the guide without asking.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof CreditGuideFragment);

        // On the guide, back raises the exit dialog; its negative button only dismisses it and the
        // activity stays.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back on the guide, answered with the positive button, finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void creditGuideShowsSixCardsBannersAndAmountsAndACardOpensTheOffers() throws Exception {
        OfferScreenActivity activity = offerScreen();
        // The amounts a freshly signed-up user gets from the backend.
        assertEquals("₹25", text(activity, R.id.wallet_amount));
        assertEquals("₹0", text(activity, R.id.invite_amount));
        View guide = shown(activity).getView();
        RecyclerView cards = guide.findViewById(R.id.gc_recycler);
        // The guide holds six game cards and three banners.
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.o_banner_vp)).getAdapter().getCount());

        clickCard(cards, 0);
        assertTrue(shown(activity) instanceof OffersFragment);
    }

    @Test
    public void gameCardPositionsPickOffersSurveyOrComingSoon() throws Exception {
        OfferScreenActivity activity = offerScreen();
        RecyclerView cards = shown(activity).getView().findViewById(R.id.gc_recycler);

        // Card positions pick different actions: 5 only shows a "Coming Soon" toast, 4 keeps the
        // guide and places an OverlayView as the top child of the content view, and 3 opens the
        // offers list.
        clickCard(cards, 5);
        assertEquals("Coming Soon this feature", ShadowToast.getTextOfLatestToast());
        clickCard(cards, 4);
        assertTrue(shown(activity) instanceof CreditGuideFragment);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof OverlayView);
        clickCard(cards, 3);
        assertTrue(shown(activity) instanceof OffersFragment);
    }

    @Test
    public void bannerTimersEndWithTheGuideTheOffersListAndTheHomeScreen() throws Exception {
        // Timers already alive before the test are the baseline; known keeps growing so each later
        // newTimers call sees only the timers started by that stage.
        Set<Thread> known = newTimers(new HashSet<>());
        OfferScreenActivity activity = offerScreen();
        Set<Thread> guide = newTimers(known);
        known.addAll(guide);
        activity.replaceFragment(new OffersFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // A set adapter means the offers list has loaded, so its banner timer has started before
        // the guide's timer is checked.
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.offer_recycler)).getAdapter() != null);
        assertEnded(guide);
        Set<Thread> offers = newTimers(known);
        known.addAll(offers);
        // Replacing the offers list with an empty fragment must end the offers list's timer.
        activity.replaceFragment(new Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEnded(offers);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.await(() -> home.get().bannerPager.getAdapter() != null);
        Set<Thread> homeTimer = newTimers(known);
        // Taking the home screen through pause, stop and destroy must end its banner timer.
        home.pause().stop().destroy();
        assertEnded(homeTimer);
    }

    @Test
    public void offersListShowsColouredCardsWithCurrencyAndOpensDetails() throws Exception {
        OfferScreenActivity activity = offerScreen();
        activity.replaceFragment(new OffersFragment());
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.offer_recycler)).getAdapter() != null);
        RecyclerView offers = activity.findViewById(R.id.offer_recycler);
        // The backend offers four items; the first is coloured #D87933, priced ₹15 and titled
        // "Puzzle Quest".
        assertEquals(4, offers.getAdapter().getItemCount());
        View first = offers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("₹15", ((TextView) first.findViewById(R.id.off_coin)).getText().toString());
        assertEquals(Color.parseColor("#D87933"),
                ((CardView) first.findViewById(R.id.offer_card)).getCardBackgroundColor().getDefaultColor());
        assertEquals("Puzzle Quest", ((TextView) first.findViewById(R.id.off_title)).getText().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.o_banner_vp)).getAdapter().getCount());

        // Tapping a card opens DetailsActivity, carrying that offer's id (1 for the first card) in
        // the "offerId" extra.
        first.performClick();
        Intent details = TestSupport.nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("offerId", 0));
    }

    @Test
    public void offerDetailsFillTheScreenAndClaimOpensTheActionUrl() throws Exception {
        TestSupport.signUp(RuntimeEnvironment.getApplication(), "details-user");
        // The offer to show is passed in the "offerId" extra; 3 selects "Cricket League".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("offerId", 3);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Details load asynchronously, so the test waits for a non-empty offer name before
        // checking the fields.
        TestSupport.await(() -> !text(activity, R.id.offer_name).isEmpty());
        assertEquals("Cricket League", text(activity, R.id.offer_name));
        assertEquals("Cricket League", text(activity, R.id.tool_title));
        assertEquals("₹20", text(activity, R.id.total_amount));
        assertEquals(3, ((ListView) activity.findViewById(R.id.payout_list)).getAdapter().getCount());

        activity.findViewById(R.id.click_to).performClick();
        // The claim click goes through an asynchronous step before anything is started, hence the
        // wait.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = TestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The action URL is the backend's address with "api/v1/" swapped for "offer/3", so a base
        // ending in ".../api/v1/" must give a URL beginning ".../offer/3".
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(backend.url().replace("api/v1/", "offer/3")));
    }

    @Test
    public void offerDetailsThatCannotLoadOrAreOfflineDismissTheDialogAndSaySo() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("offerId", 3);
        // With the backend stopped the request fails, which must end in "Something is wrong" and a
        // dismissed progress dialog.
        backend.stop();
        Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        TestSupport.await(() -> "Something is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // When offline the toast is there straight after setup, with no wait, and the dialog is
        // again not showing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeShowsTheOfferGridAndBannersAndItsDrawerOpensClosesAndNavigates() throws Exception {
        TestSupport.signUp(RuntimeEnvironment.getApplication(), "home-user");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.offer_recycler);
        TestSupport.await(() -> grid.getAdapter() != null);
        // Home shows the four offers in a two-column grid, with three banners.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, activity.bannerPager.getAdapter().getCount());
        // A selectedItem above 0 shows the banner auto-advance has already run at least once.
        TestSupport.await(() -> activity.selectedItem > 0);

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View menuIcon = navigationButton(activity.toolbar);
        // The toolbar icon toggles the drawer; frames have to be drawn each time for the slide to
        // finish before its state is read.
        menuIcon.performClick();
        drawFrames(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menuIcon.performClick();
        drawFrames(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // On the home screen the privacy item opens WebActivity and redeem opens RedeemActivity.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(WebActivity.class.getName(), nextStartedClass(activity));
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_redeem, 0);
        assertEquals(RedeemActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachHomeGridRowImageIsReplacedByItsBlurredTintedCopy() throws Exception {
        TestSupport.signUp(RuntimeEnvironment.getApplication(), "blur-user");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.offer_recycler);
        TestSupport.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.ImageView image = grid.getChildAt(i).findViewById(R.id.oc_image);
            // Waits until each grid image holds a plain BitmapDrawable, which is taken here as the
            // blurred copy having replaced the original.
            TestSupport.await(() -> image.getDrawable() != null && image.getDrawable().getClass() == BitmapDrawable.class);
            Bitmap blurred = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(image.getWidth(), blurred.getWidth());
            int centre = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
            // A 66-alpha cyan overlay, as in the blur test below, guarantees these bounds for any
            // source pixel: red at most 255 × 189/255 = 189, green and blue at least 66.
            assertTrue(Integer.toHexString(centre), Color.alpha(centre) == 255 && Color.green(centre) >= 66
                    && Color.blue(centre) >= 66 && Color.red(centre) <= 189);
        }
    }

    @Test
    public void nonSuccessOfferListLeavesTheHomeGridAndBannersEmpty() throws Exception {
        // No signUp, so the offer list answer is not a success.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits 1.5 seconds of wall time so a late answer would have had its chance, then checks
        // that neither adapter was set.
        long until = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > until);
        assertNull(((RecyclerView) activity.findViewById(R.id.offer_recycler)).getAdapter());
        assertNull(activity.bannerPager.getAdapter());
    }

    @Test
    public void bannerAutoAdvanceWrapsAroundAfterTheLastBanner() throws Exception {
        TestSupport.signUp(RuntimeEnvironment.getApplication(), "slides-user");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.await(() -> activity.bannerPager.getAdapter() != null);
        // A copy of the adapter's slides; selectedItem is reset to 0 so the run starts at the
        // first page.
        List<SliderData> slides = new ArrayList<>(activity.offerPagerAdapter.slides);
        activity.selectedItem = 0;
        SlideAdvancer advance = new SlideAdvancer(activity, slides);
        int[] pages = new int[4];
        for (int i = 0; i < pages.length; i++) {
            advance.run();
            pages[i] = activity.bannerPager.getCurrentItem();
        }
        // With three slides, four runs show pages 0, 1, 2 and then 0 again, so the page after the
        // last wraps to the first.
        assertEquals("[0, 1, 2, 0]", java.util.Arrays.toString(pages));
    }

    @Test
    public void blurScalesDownBySamplingAndTintsWithTheColour() {
        // A 40×20 source whose left half is red and right half blue.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int y = 0; y < 20; y++) {
            for (int x = 20; x < 40; x++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        BlurOptions options = new BlurOptions();
        // A sampling of 4 scales the result to 10×5; a radius of 2 blurs it; mode is the tint
        // colour laid over it.
        options.sampling = 4;
        options.radius = 2;
        options.mode = Color.argb(66, 0, 255, 255);
        Bitmap blurred = BitmapBlur.blur(RuntimeEnvironment.getApplication(), source, options);

        assertEquals(10, blurred.getWidth());
        assertEquals(5, blurred.getHeight());
        // Column 0 lies in pure red far from the seam, so only the tint acts: red 255 × (1 −
        // 66/255) = 189, and green and blue 0 + 66 = 66.
        assertEquals(Color.rgb(189, 66, 66), blurred.getPixel(0, 2));
        // Column 5 is where the halves meet (source column 20), so the blur mixes in blue: red
        // between 0 and 189, blue above 66.
        int edge = blurred.getPixel(5, 2);
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 189 && Color.blue(edge) > 66);

        // With no tint and no blur radius the scaled result keeps the source colour, so the first
        // pixel stays pure red.
        options.mode = 0;
        options.radius = 0;
        assertEquals(Color.RED, BitmapBlur.blur(RuntimeEnvironment.getApplication(), source, options).getPixel(0, 0));
    }
}
