/*
 * Runs Robolectric tests of the sign-in path against a local BackendServer that is started before
 * each test and stopped after it. The splash's app-open check is covered for a stored session, a
 * forced update, a rejected session and being offline. The login screen is covered for the Google
 * sign-in result, for the install-referrer lookup and for the policy links. Tests steer the
 * outcome through the backend's public fields (minVersionCode, packAge, refusal), through
 * preferences written via MyPreference, and through the emulated connectivity. They read back
 * started intents, toasts and dialogs from Robolectric's shadows.
 */
package com.qualetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.qualetec.android.activity.ErrorActivity;
import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.SplashActivity;
import com.qualetec.android.model.RewardsListData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.Request;
import com.qualetec.android.utils.MyPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The Robolectric application; preferences written through it are the stored session the
     * activities under test start from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A new backend for each test, so field changes such as minVersionCode or refusal made by
        // one test do not carry into the next.
        backend = TestSupport.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Keeps asking TestSupport.nextStarted until an intent appears, then returns that intent.
     */
    private static Intent awaitStarted(Activity activity) {
        // A one-element array, because the lambda cannot assign a local variable but must hand
        // back the intent it found.
        Intent[] next = {null};
        TestSupport.await(() -> (next[0] = TestSupport.nextStarted(activity)) != null);
        return next[0];
    }

    private static SplashActivity splashAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds of emulated time so the splash's delay runs out and
        // its app-open check starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private void goOffline() {
        // With no active network info the app sees no connection, so its network checks take their
        // offline branch.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void storedSessionGoesThroughTheAppOpenCheckToTheOfferScreenWithTheCurrencyStored() throws Exception {
        // The app-open check has to fetch and store the currency itself, because the one left by
        // sign-up is removed here.
        TestSupport.signUp(context, "g-100");
        MyPreference.editPreference(context).remove("userCurrency").commit();
        SplashActivity splash = splashAfterItsDelay();
        assertEquals(OfferScreenActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
        assertEquals("₹", MyPreference.getPreference(context).getString("userCurrency", null));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forceUpdateShowsAnUncancellableDialogWhoseButtonOpensTheStorePageOfPackAge() throws Exception {
        // A minimum version above the installed one makes the app-open answer demand an update;
        // packAge names the package whose store page the button must open.
        backend.minVersionCode = 2;
        backend.packAge = "com.example.newer";
        TestSupport.signUp(context, "g-101");
        SplashActivity splash = splashAfterItsDelay();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must not be cancellable and the splash must not finish, so the user cannot
        // get past a forced update.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(splash.isFinishing());
        // The button opens the store page for the backend's packAge, "com.example.newer", not for
        // the app's own package.
        dialog.findViewById(R.id.update_bt).performClick();
        Intent store = TestSupport.nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newer", store.getDataString());
    }

    @Test
    public void appOpenAnswerWithoutSuccessOpensErrorActivityShowingTheMessage() {
        // A session the backend never issued (user 77, token "stale"), with no signUp, so the
        // app-open answer comes back without success.
        MyPreference.editPreference(context).putInt("userId", 77).putString("securityToken", "stale").commit();
        Intent error = awaitStarted(splashAfterItsDelay());
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // Builds ErrorActivity from the very intent the splash started, to check the message
        // travels in that intent.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        assertEquals("Invalid session, please sign in again",
                ((TextView) screen.findViewById(R.id.e_msg_tv)).getText().toString());
    }

    @Test
    public void appOpenCheckOfflineShowsTheToastAndStaysOnTheSplash() throws Exception {
        TestSupport.signUp(context, "g-102");
        // Offline only after signing up, so there is a stored session but the app-open check
        // cannot reach the backend.
        goOffline();
        SplashActivity splash = splashAfterItsDelay();
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        // No next screen is started and the splash stays open; the toast is the only response.
        assertNull(TestSupport.nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    /** Plays Google Play services' part: the chosen account comes back as the sign-in result. */
    private static ShadowActivity.IntentForResult tapSignIn(LoginActivity login) {
        ((ViewGroup) login.findViewById(R.id.google_sign_bt)).getChildAt(0).performClick();
        // Request code 123 is what the login screen uses for the sign-in launch, so the result
        // sent back later is matched to it.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        // Takes the same launch out of the plain started-intent queue as well, so later
        // nextStarted calls see only what the sign-in result causes.
        TestSupport.nextStarted(login);
        return request;
    }

    @Test
    public void googleSignInRegistersTheAccountStoresTheSessionAndOpensTheOfferScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult request = tapSignIn(login);
        // Returns the account for "g-200" as a successful sign-in result, which starts
        // registration with the backend.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                TestSupport.googleSignIn(context, "g-200"));
        assertEquals(OfferScreenActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A positive userId shows that registration stored a session; 0 is the default for a
        // missing id.
        assertTrue(MyPreference.getPreference(context).getInt("userId", 0) > 0);
        // Reads the profile with a request built from the stored session, which shows that the
        // backend kept the account's name, email and image under that session.
        RewardsListData profile = ApiClient.getApiInterface().getRewardsList(Request.CreateRequest(context)).execute().body();
        assertEquals("Success", profile.getMessage());
        assertEquals("User g-200", profile.getUserName());
        assertEquals("g-200@example.com", profile.getEmail());
        assertEquals("https://img.example/g-200.png", profile.getImgUrl());
    }

    @Test
    public void failedGoogleSignInShowsItsToastAndCallsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A cancelled result with no data must fail at once.
        shadowOf(login).receiveResult(tapSignIn(login).intent, Activity.RESULT_CANCELED, null);
        // One second of idling would let any queued work run, so the absent dialog and intent mean
        // none was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Sign In Failed", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(TestSupport.nextStarted(login));
        assertEquals(0, MyPreference.getPreference(context).getInt("userId", 0));
    }

    @Test
    public void googleSignInOfflineShowsTheToastAndRegistersNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult request = tapSignIn(login);
        // Offline only after the tap, so the sign-in launch still happens but registering with the
        // backend cannot.
        goOffline();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                TestSupport.googleSignIn(context, "g-201"));
        // The offline toast is awaited; afterwards no screen opens and no userId is stored.
        TestSupport.await(() -> "Network Not Available".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.nextStarted(login));
        assertEquals(0, MyPreference.getPreference(context).getInt("userId", 0));
    }

    @Test
    public void failedSignInRefusedOrFailedSignUpClosesTheDialogAndSaysSo() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A sign-in without an id token, a sign-up that the server refuses, one that cannot reach it.
        String[][] cases = {{"no token", "Failed"}, {"refused", "Sign-up is closed"}, {"unreachable", "Something is wrong"}};
        for (String[] item : cases) {
            // refusal is set only for the refused case and cleared otherwise, so a refusal from
            // one case cannot leak into the next.
            backend.refusal = item[0].equals("refused") ? item[1] : null;
            // The backend is stopped only in the last case, so the earlier cases can still reach
            // it; the rows must keep this order.
            if (item[0].equals("unreachable")) backend.stop();
            // A default account carries no id token, which must end in "Failed" before any sign-up
            // call.
            Intent result = item[0].equals("no token") ? new Intent().putExtra("googleSignInAccount",
                    GoogleSignInAccount.createDefault()) : TestSupport.googleSignIn(context, "g-202");
            shadowOf(login).receiveResult(tapSignIn(login).intent, Activity.RESULT_OK, result);
            TestSupport.await(() -> item[1].equals(ShadowToast.getTextOfLatestToast()));
            // Whatever the failure, the progress dialog raised for sign-in must be closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // None of the three cases may open a next screen.
        assertNull(TestSupport.nextStarted(login));
    }

    /** Plays the Play store's part: its install-referrer service answers with the given referrer. */
    private void playStoreAnswersReferrer(String referrer) throws Exception {
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(context.getPackageManager()).installPackage(store);
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to the service hands back this in-process stub in place of a remote service.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(service,
                new IGetInstallReferrerService.Stub() {
                    {
                        // Attaching the interface lets the client's interface lookup return this
                        // stub directly, so calls stay in process.
                        attachInterface(this, IGetInstallReferrerService.class.getName());
                    }

                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    @Test
    public void installReferrerIsSplitIntoTheDecodedUtmFields() throws Exception {
        // A referrer with an encoded space in the campaign and no utm_term.
        String referrer = "utm_source=google&utm_medium=cpc&utm_campaign=spring%20sale";
        playStoreAnswersReferrer(referrer);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The referrer arrives through an asynchronous service binding, so the test waits for the
        // fields to be filled.
        TestSupport.await(() -> login.utmSource != null && login.referrerUrl != null);
        assertEquals("google", login.utmSource);
        assertEquals("cpc", login.utmMedium);
        // "spring%20sale" must be URL-decoded to "spring sale".
        assertEquals("spring sale", login.utmCampaign);
        // A key missing from the referrer leaves its field null.
        assertNull(login.utmTerm);
        // referrerUrl keeps the raw, still encoded string.
        assertEquals(referrer, login.referrerUrl);
    }

    @Test
    public void privacyAndTermsLinksOpenThePolicyDialogWithTheirTitlesAndPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row gives which link to tap, the dialog title it must show, and the page its
        // WebView must load.
        String[][] links = {
                {"privacy", login.getString(R.string.privacy_policy), "https://policies.example/privacy-policy.html"},
                {"terms", login.getString(R.string.terms_of_service), "https://policies.example/terms-conditions.html"}};
        for (String[] link : links) {
            login.findViewById(link[0].equals("privacy") ? R.id.privacy_policy_tv : R.id.terms_of_service_tv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(link[1], ((TextView) dialog.findViewById(R.id.p_dialog_title)).getText().toString());
            assertEquals(link[2], shadowOf((WebView) dialog.findViewById(R.id.policy_wev)).getLastLoadedUrl());
            // The done button must close the dialog before the next link is tried.
            dialog.findViewById(R.id.done_bt).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
