/*
 * Drives the rewards, redeem and invite screens end to end against a local HTTP backend, with each
 * test starting from a new server and a freshly signed-up user "rw1" whose balance the tests
 * expect to be 25. Helpers open a screen, wait on the main looper until the asynchronous answer
 * has been applied, then tap rows, forms or dialogs and read back texts, errors, toasts and
 * started intents. Several tests redeem ₹10 and check that balances move from 25 to 15. Others
 * break the request path, stop the server or remove the network, and check how each screen reports
 * the failure. ApiClient.url is static, so a test that repoints it relies on the next @Before to
 * point it back at a new server.
 */
package com.qualetec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.activity.RewardsActivity;
import com.qualetec.android.activity.TransactionActivity;
import com.qualetec.android.activity.UcActivity;
import com.qualetec.android.model.RedeemData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.Request;
import com.qualetec.android.utils.MyDialog;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Rewards, redeem, pass form, redeem dialog, transactions and invite, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    /**
     * Replaced before each test and stopped after it, so no user, balance or transaction carries
     * over between tests.
     */
    private BackendServer server;
    /**
     * The Robolectric application, used as the Context for sign-up, sign-in and direct API
     * requests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: starts the server, points ApiClient at it and stores rw1's session,
     * so every screen opened afterwards is signed in.
     */
    @Before
    public void signedInUserWithTheStartBalance() throws Exception {
        server = TestSupport.backend();
        TestSupport.signUp(app, "rw1");
    }

    @After
    public void stop() {
        // Frees the server's port; ApiClient.url still names it until the next @Before sets a new
        // one.
        server.stop();
    }

    private static String text(Activity a, int id) {
        // Casts the view to TextView, so an id whose view is missing or of another type fails the
        // test with an exception rather than an assertion message.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RewardsActivity openRewards() {
        // setup() runs the activity through create, start and resume, which sends the reward list
        // request; the rows appear only once its answer is handled.
        RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        LinearLayout rows = rewards.findViewById(R.id.r_container_add);
        // Waits until at least one reward row has been added, so callers can index rows without
        // racing the network answer.
        TestSupport.await(() -> rows.getChildCount() > 0);
        return rewards;
    }

    /** Binds payout {@code col} of reward row {@code row} through the row's own adapter and taps it. */
    private static void tapPayout(Activity a, int row, int col) {
        LinearLayout rows = a.findViewById(R.id.r_container_add);
        RecyclerView list = rows.getChildAt(row).findViewById(R.id.reward_recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder for position col directly through the adapter, with view type
        // 0, so the tap reaches the click handling the adapter sets while binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, col);
        holder.itemView.performClick();
    }

    private static PassFormActivity form(Intent intent) {
        // Creates and resumes the form with the given intent, which carries the cash type, amount
        // and balance it reads.
        return Robolectric.buildActivity(PassFormActivity.class, intent).setup().get();
    }

    private static Intent redeemForm(String cashType) {
        // A pass form as a reward tap would open it: amount 10 against a balance of 25, with the
        // cash type also used as the reward hash.
        return new Intent(RuntimeEnvironment.getApplication(), PassFormActivity.class).putExtra("cashType", cashType)
                .putExtra("amount", "10").putExtra("bal", "25").putExtra("rewardHash", cashType);
    }

    /** Fills the form, taps submit and returns the errors on the first field and on the email field. */
    private static String submit(PassFormActivity f, String input, String email) {
        EditText first = f.findViewById(R.id.pf_input), mail = f.findViewById(R.id.pf_email);
        // Clears errors left by an earlier submit, so the returned string shows only what this tap
        // set.
        first.setError(null);
        mail.setError(null);
        first.setText(input);
        mail.setText(email);
        f.findViewById(R.id.pf_submit).performClick();
        // A field with no error gives the text "null", so a check that failed only on the email
        // field reads "null | Enter Email Address".
        return first.getError() + " | " + mail.getError();
    }

    @Test
    public void rewardsShowNameEmailBalanceAndOneRowOfPayoutsPerReward() {
        RewardsActivity rewards = openRewards();
        assertEquals("User rw1", text(rewards, R.id.user_name));
        assertEquals("rw1@example.com", text(rewards, R.id.user_email));
        assertEquals("25", text(rewards, R.id.u_balance_tv));
        LinearLayout rows = rewards.findViewById(R.id.r_container_add);
        // One row per reward, five in all, with Paytm Cash first and offering three payouts.
        assertEquals(5, rows.getChildCount());
        assertEquals("Paytm Cash", ((TextView) rows.getChildAt(0).findViewById(R.id.rewards_name)).getText().toString());
        RecyclerView paytm = rows.getChildAt(0).findViewById(R.id.reward_recycler);
        assertEquals(3, paytm.getAdapter().getItemCount());
    }

    @Test
    public void offerScreenShowsTheRewardsFragmentAfterARedeemAndItsPayoutsOpenThePassForm() throws Exception {
        // Stores rw1 as the last signed-in Google account before the offer screen starts.
        TestSupport.googleSignIn(app, "rw1");
        OfferScreenActivity screen = Robolectric.buildActivity(OfferScreenActivity.class).setup().get();
        // Request code 1200 with RESULT_OK is the result a finished pass form returns; here it is
        // what makes the screen show the rewards fragment.
        screen.onActivityResult(1200, Activity.RESULT_OK, null);
        // The fragment's views exist only after it is attached, so the wait checks that the
        // container exists before counting its five rows.
        TestSupport.await(() -> screen.findViewById(R.id.r_container_add) != null
                && ((LinearLayout) screen.findViewById(R.id.r_container_add)).getChildCount() == 5);
        assertEquals("25", text(screen, R.id.u_balance_tv));
        // The same balance also appears in the wallet view, with the ₹ sign in front.
        assertEquals("₹25", text(screen, R.id.wallet_amount));
        tapPayout(screen, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Payouts tapped inside the fragment still start the pass form for result under request
        // code 1200.
        assertEquals(1200, started.requestCode);
        assertEquals("10", started.intent.getStringExtra("amount"));
    }

    @Test
    public void theRewardsFragmentReloadsAfterARedeemWithOneRowPerReward() throws Exception {
        TestSupport.googleSignIn(app, "rw1");
        OfferScreenActivity screen = Robolectric.buildActivity(OfferScreenActivity.class).setup().get();
        screen.onActivityResult(1200, Activity.RESULT_OK, null);
        TestSupport.await(() -> screen.findViewById(R.id.r_container_add) != null && text(screen, R.id.u_balance_tv).equals("25"));
        // Redeems ₹10 straight through the API, outside any screen, so the server balance drops
        // from 25 to 15 while the fragment still shows 25.
        ApiClient.getApiInterface().getRedeemSubmit(Request.CreateRequest(app, "Paytm Cash", "9876543210", "10", "", "")).execute();
        // Sends the redeem result to the fragment itself; the reload is expected to show 15 and to
        // rebuild exactly five rows, not to add five more.
        screen.getSupportFragmentManager().findFragmentById(R.id.container).onActivityResult(1200, Activity.RESULT_OK, null);
        TestSupport.await(() -> text(screen, R.id.u_balance_tv).equals("15"));
        assertEquals(5, ((LinearLayout) screen.findViewById(R.id.r_container_add)).getChildCount());
    }

    @Test
    public void aMissingBalanceIsShownAsDoubleZero() throws Exception {
        // A server on a free port that gives the same reply to every request: Success with a name
        // and an empty reward list, but no balance field.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", exchange -> {
            byte[] body = "{\"message\":\"Success\",\"userName\":\"N\",\"rewardList\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        // Repoints the app at this server for this test only; the next @Before sets the URL again.
        ApiClient.url = "http://127.0.0.1:" + bare.getAddress().getPort() + "/api/v1/";
        try {
            RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class).setup().get();
            // Waiting for the name "N" shows that the reply has been applied before the balance is
            // read.
            TestSupport.await(() -> text(rewards, R.id.user_name).equals("N"));
            // With the balance field absent, the screen is expected to show "00" rather than an
            // empty text or "null".
            assertEquals("00", text(rewards, R.id.u_balance_tv));
        } finally {
            bare.stop(0);
        }
    }

    @Test
    public void tappingAPayoutWithinTheBalanceOpensThePassFormForResult() {
        RewardsActivity rewards = openRewards();
        // Payout 2 of Paytm Cash costs ₹50, more than the balance of 25, so only a toast appears
        // and nothing starts.
        tapPayout(rewards, 0, 2);
        assertEquals("Your Balance is less than ₹50", ShadowToast.getTextOfLatestToast());
        // Payout 0 costs ₹10, within the balance, so the pass form opens with the cash type,
        // amount and current balance as extras.
        tapPayout(rewards, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(rewards).getNextStartedActivityForResult();
        assertEquals(1200, started.requestCode);
        assertEquals(PassFormActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Paytm Cash", started.intent.getStringExtra("cashType"));
        assertEquals("10", started.intent.getStringExtra("amount"));
        assertEquals("25", started.intent.getStringExtra("bal"));
    }

    @Test
    public void theRedeemLimitIsCheckedBeforeTheAmount() {
        RewardsActivity rewards = openRewards();
        tapPayout(rewards, 3, 1); // Google Play: limit 30 and amount 50, both over the balance of 25
        assertEquals("Your Balance is less than minimum Redeem Amount(30 Rupees )", ShadowToast.getTextOfLatestToast());
        // Failing the limit check also leaves no started activity.
        assertNull(shadowOf(rewards).getNextStartedActivityForResult());
    }

    @Test
    public void passFormSubmitRedeemsReturnsOkAndTheRewardsReload() {
        RewardsActivity rewards = openRewards();
        tapPayout(rewards, 0, 0);
        Intent request = shadowOf(rewards).getNextStartedActivityForResult().intent;
        PassFormActivity form = form(request);
        // A ten-digit number with a valid email passes every check, so the form sends the redeem.
        submit(form, "9876543210", "rw1@example.com");
        // The redeem answer comes back asynchronously, and the form finishes only after handling
        // it.
        TestSupport.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Redeem of ₹10 for Paytm Cash"));

        // Hands the form's RESULT_OK back to the rewards screen under the original request, which
        // is what makes the list reload.
        shadowOf(rewards).receiveResult(request, Activity.RESULT_OK, null);
        // Balance 25 less the ₹10 redeem gives 15, and the reload still builds one row per reward.
        TestSupport.await(() -> text(rewards, R.id.u_balance_tv).equals("15"));
        assertEquals(5, ((LinearLayout) rewards.findViewById(R.id.r_container_add)).getChildCount());
    }

    @Test
    public void paytmFormChecksTheEmailBeforeTheNumberLength() {
        PassFormActivity f = form(redeemForm("Paytm Cash"));
        // Tracing the order for Paytm: an empty number fails first; then an empty email, then a
        // malformed email; only with a valid email does the 5-digit number fail its length check.
        assertEquals("Enter Paytm Number | null", submit(f, "", ""));
        assertEquals("null | Enter Email Address", submit(f, "98765", ""));
        assertEquals("null | Invalid Email Id", submit(f, "98765", "rw1@example"));
        assertEquals("Enter valid Number | null", submit(f, "98765", "rw1@example.com"));
        // Any failed check leaves the form open.
        assertTrue(!f.isFinishing());
    }

    @Test
    public void phoneAndEmailFormChecksTheNumberLengthBeforeTheEmail() {
        // Any cash type other than Paytm here uses the phone label and checks the length before
        // the email, the reverse of the Paytm order.
        PassFormActivity f = form(redeemForm("Google Play Code"));
        assertEquals("Enter Phone Number | null", submit(f, "", ""));
        assertEquals("Enter valid Number | null", submit(f, "98765", "bad"));
        assertEquals("null | Enter Email Address", submit(f, "9876543210", ""));
        assertEquals("null | Invalid Email Id", submit(f, "9876543210", "bad@"));
        assertTrue(!f.isFinishing());
    }

    @Test
    public void playerFormFromTheUcScreenShowsItsTitleAndChecksIdThenEmail() {
        UcActivity uc = Robolectric.buildActivity(UcActivity.class).setup().get();
        // The UC screen's button starts the pass form without a result request, so nextStarted
        // reads it.
        uc.findViewById(R.id.uc_btn).performClick();
        PassFormActivity f = form(TestSupport.nextStarted(uc));
        assertEquals(uc.getString(R.string.free_30_uc_daily), text(f, R.id.pf_title));
        // With an empty player id, only the id error is set, although the email "bad" is also
        // invalid.
        assertEquals("Enter Player Id | null", submit(f, "", "bad"));
        assertEquals("null | Enter Email Address", submit(f, "5123456", ""));
        assertEquals("null | Invalid Email Id", submit(f, "5123456", "x@"));
        assertTrue(!f.isFinishing());
    }

    private static Dialog redeemDialog(Activity host, String cashType) {
        // Opens the redeem dialog directly from a RedeemData carrying cashType twice and a balance
        // of "25", then returns it as the latest dialog shown.
        MyDialog.redeemDialog(host, new RedeemData("10", "10", null, 0, cashType, "25", cashType));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void redeemDialogSetsTheInputPerCashTypeAndSubmitsTheRedeem() {
        RewardsActivity host = openRewards();
        // The hint follows the cash type: a Pubg uc redeem asks for a PUBG Id.
        EditText pubg = redeemDialog(host, "Pubg uc").findViewById(R.id.input_id);
        assertEquals("Enter PUBG Id", pubg.getHint().toString());
        Dialog dialog = redeemDialog(host, "Paytm Cash");
        EditText input = dialog.findViewById(R.id.input_id);
        assertEquals("Enter PayTm Number", input.getHint().toString());
        // For Paytm Cash the input also switches to the phone keyboard.
        assertEquals(InputType.TYPE_CLASS_PHONE, input.getInputType());
        input.setText("9876543210");
        StringBuilder log = new StringBuilder();
        // Captures what OkHttp logs during the redeem, to check that the request is logged without
        // the number the user typed.
        Logger okHttp = Logger.getLogger("okhttp3.OkHttpClient");
        Handler handler = new Handler() {
            public void publish(LogRecord record) { log.append(record.getMessage()).append('\n'); }
            public void flush() { }
            public void close() { }
        };
        okHttp.addHandler(handler);
        dialog.findViewById(R.id.ok_bt).performClick();
        // A successful redeem from the dialog finishes the host activity, so waiting on
        // isFinishing means the answer has been handled.
        TestSupport.await(host::isFinishing);
        okHttp.removeHandler(handler);
        // The log must name the redeemSubmit call while never containing the phone number.
        assertTrue(log.toString(), log.toString().contains("redeemSubmit") && !log.toString().contains("9876543210"));
        assertTrue(!dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Redeem of ₹10 for Paytm Cash"));
    }

    @Test
    public void redeemDialogHoldsThePaytmNumberToTenDigits() {
        RewardsActivity host = openRewards();
        Dialog dialog = redeemDialog(host, "Paytm Cash");
        EditText input = dialog.findViewById(R.id.input_id);
        input.setText("987654321012");
        // The field holds at most ten characters: "987654321012" is cut to "9876543210".
        assertEquals("9876543210", input.getText().toString());
        input.setText("98765");
        dialog.findViewById(R.id.ok_bt).performClick();
        // Five digits pass the empty check but fail the length check; the dialog stays open in
        // both cases.
        assertEquals("Invalid Number", input.getError().toString());
        input.setText("");
        dialog.findViewById(R.id.ok_bt).performClick();
        assertEquals("Enter PayTm Number", input.getError().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRedeemThatGetsNoAnswerClosesItsProgressDialogAndSaysSo() {
        RewardsActivity host = openRewards();
        Dialog dialog = redeemDialog(host, "Paytm Cash");
        ((EditText) dialog.findViewById(R.id.input_id)).setText("9876543210");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The faults build on each other: first a wrong path, which the server answers with 404;
        // then no server at all; then, on top of both, no active network.
        Runnable[] faults = {() -> ApiClient.url = server.url().replace("api/v1/", "none/"), server::stop,
                () -> shadowOf(network).setActiveNetworkInfo(null)};
        for (int i = 0; i < faults.length; i++) {
            faults[i].run();
            // Clears earlier toasts so the wait below sees only the toast from this click.
            ShadowToast.reset();
            dialog.findViewById(R.id.ok_bt).performClick();
            // Read right after the click: the latest dialog is then the progress dialog the redeem
            // opened.
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
            // i = 0 and i = 1 are request failures, shown as "Something is wrong"; at i = 2 the
            // network check wins even though both earlier faults still apply.
            assertEquals(i < 2 ? "Something is wrong" : "Network Not Available", ShadowToast.getTextOfLatestToast());
            // After each failure the progress dialog is closed, while the redeem dialog and its
            // host stay open so the user can retry.
            assertTrue(!progress.isShowing() && dialog.isShowing() && !host.isFinishing());
        }
    }

    @Test
    public void transactionsShowTheBalancesAndTheNewRedeem() throws Exception {
        // Redeems ₹10 before the screen opens: 25 earned, 10 redeemed, 15 left.
        ApiClient.getApiInterface().getRedeemSubmit(Request.CreateRequest(app, "Paytm Cash", "9876543210", "10", "", "")).execute();
        TransactionActivity t = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = t.findViewById(R.id.trans_recycler);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("₹15", text(t, R.id.amount));
        assertEquals("₹10", text(t, R.id.redeem_amount));
        assertEquals("₹25", text(t, R.id.earn_amount));
        // Two entries, the sign-up credit and the redeem, with the newest one at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder newest = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(newest, 0);
        assertEquals("Redeem Paytm Cash", ((TextView) newest.itemView.findViewById(R.id.t_title)).getText().toString());
    }

    @Test
    public void transactionsAndInviteStopWaitingAndSaySoWhenTheRequestFails() {
        // With the server stopped, both screens' requests fail at connection time.
        server.stop();
        TransactionActivity t = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TestSupport.await(() -> "Something is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The failure must also hide the progress view and stop the shimmer, not only show a
        // toast.
        assertEquals(View.GONE, t.findViewById(R.id.prograss).getVisibility());
        assertFalse(((ShimmerFrameLayout) t.findViewById(R.id.shimmer_view_container)).isShimmerStarted());
        ShadowToast.reset();
        // The invite screen opens after the toast is reset, so the wait below can only be
        // satisfied by its own failure toast.
        Robolectric.buildActivity(InviteActivity.class).setup();
        TestSupport.await(() -> "Something is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog shown has been dismissed by the time the failure toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inviteShowsTheCodeCopiesAndSharesItAndAnimatesTheGift() throws Exception {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Waits for the referral code to be filled in from the invite answer before reading it.
        TestSupport.await(() -> text(invite, R.id.refer_code).length() > 0);
        String code = text(invite, R.id.refer_code);
        assertEquals("10 Rupees", text(invite, R.id.i_coin_bal));
        assertTrue(text(invite, R.id.inv_text).startsWith("Invite your friends"));

        invite.findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService("clipboard");
        // The copy button puts exactly the shown code on the clipboard.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        int[] buttons = {R.id.whatsapp_con, R.id.telegram_con, R.id.facebook_con};
        String[] apps = {"com.whatsapp", "org.telegram.messenger", "com.facebook.katana"};
        // Each share button starts an intent aimed at its own app package, with the referral code
        // in its text.
        for (int i = 0; i < buttons.length; i++) {
            invite.findViewById(buttons[i]).performClick();
            Intent share = TestSupport.nextStarted(invite);
            assertEquals(apps[i], share.getPackage());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        }

        // The timer posts the gift's start every second; task by task, as the looper would run it
        // (a whole idle() also runs the animation to its end, which clears it).
        View gift = invite.findViewById(R.id.img_gift);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Gives up after five seconds, and the assertion below then fails instead of the loop
        // running forever.
        long end = System.currentTimeMillis() + 5000;
        while (gift.getAnimation() == null && System.currentTimeMillis() < end) {
            // An idle looper means the timer has not posted yet, so the loop sleeps briefly
            // instead of spinning.
            if (main.isIdle()) {
                Thread.sleep(20);
            } else {
                // One task at a time lets the loop stop as soon as the animation is set, before
                // later tasks can finish and clear it.
                main.runOneTask();
            }
        }
        assertNotNull(gift.getAnimation());
    }
}
