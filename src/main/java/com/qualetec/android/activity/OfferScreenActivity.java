/*
 * Runs the main screen: a navigation drawer opened from the toolbar, a fragment container that
 * starts on CreditGuideFragment, and two shortcut panels for rewards and invites. Choosing a
 * drawer item closes the drawer, then either swaps the container through replaceFragment or passes
 * this activity to ShareData or MyDialog to open another activity, an external link or a policy
 * dialog. Back press returns from OffersFragment to the credit guide and otherwise asks before
 * exiting. On every resume the activity makes itself the app-wide connectivity listener, but its
 * connectivity callback does nothing.
 */
package com.qualetec.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.qualetec.android.R;
import com.qualetec.android.utils.MyApp;
import com.qualetec.android.utils.MyDialog;
import com.qualetec.android.utils.NetworkStateReceiver;
import com.qualetec.android.utils.ShareData;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.screens.InviteClickListener;
import app.screens.RewardsClickListener;
import app.screens.DialogDismissListener;
import app.fragment.CreditGuideFragment;
import app.fragment.OffersFragment;
import app.fragment.RewardsFragment;

public class OfferScreenActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, NetworkStateReceiver.ConnectivityReceiverListener {
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public AlertDialog exitDialog;

    /**
     * Sent as the "amount_key" argument to each CreditGuideFragment built in onCreate or from the
     * drawer's home item. Nothing in this class changes it, so it stays "0" here.
     */
    public String amount="0";

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    /**
     * Swaps the fragment in R.id.container without adding to the back stack, so Back never pops it
     * and always reaches onBackPressed. commit() only schedules the swap, and it throws
     * IllegalStateException if called after the activity state is saved. The return value is
     * always true.
     */
    public final boolean replaceFragment(Fragment frag){
            FragmentManager fr = getSupportFragmentManager();
            FragmentTransaction transaction=fr.beginTransaction();
            transaction.replace(R.id.container,frag);
            transaction.commit();

        return true;
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Runs before the switch, so any selection closes the drawer, even for items the switch
        // does not handle.
        drawerLayout.closeDrawer(GravityCompat.START);
switch (item.getItemId()){

    case R.id.nav_share:
        ShareData.goActivity(OfferScreenActivity.this, InviteActivity.class);
        break;
    case R.id.nav_redeem:
        ShareData.goActivity(OfferScreenActivity.this, RewardsActivity.class);
        break;
    // Home always builds a new credit guide that carries the current amount, unlike the back-press
    // path, which passes no arguments.
    case R.id.nav_home:
        Fragment homeFrag=new CreditGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount_key", amount);
        homeFrag.setArguments(bundle);
        replaceFragment(homeFrag);

        break;
    case R.id.nav_transaction:
        ShareData.goActivity(OfferScreenActivity.this, TransactionActivity.class);
        break;
    // Each social item hands a fixed profile URL to ShareData.followUs. Only the URL differs
    // between these cases.
    case R.id.nav_telegram:
        String t_url = "https://t.me/ExampleChannel";
        ShareData.followUs(OfferScreenActivity.this, t_url);
        break;
    case R.id.nav_facebook:
        String f_url = "https://www.facebook.com/exampleapp";
        ShareData.followUs(OfferScreenActivity.this, f_url);
        break;
    case R.id.nav_contact:
        ShareData.ContactUs(OfferScreenActivity.this);
        break;
    case R.id.nav_instagram:
        String i_url = "https://www.instagram.com/sampleapp/";
        ShareData.followUs(OfferScreenActivity.this, i_url);
        break;

    case R.id.nav_twitter:
        String t_weet = "https://twitter.com/exampleapp";
        ShareData.followUs(OfferScreenActivity.this, t_weet);
        break;
        case R.id.nav_rate:
        ShareData.rateUs(OfferScreenActivity.this);
        break;
    // Privacy and terms both go through MyDialog.setPolicy, with a localized title string and a
    // fixed page URL.
    case R.id.nav_privacy:
        String mmsa= getString(R.string.privacy_policy);
        String murl="https://app.example/privacy-policy.html";
        MyDialog.setPolicy(OfferScreenActivity.this, mmsa, murl);
        break;

    case R.id.nav_term:
        String mm= getString(R.string.terms_of_service);
        String murl1="https://app.example/terms-conditions.html";
        MyDialog.setPolicy(OfferScreenActivity.this, mm, murl1);
        break;

}

        // Returning true tells NavigationView the event was handled and the item should show as
        // selected. This also applies to ids with no case, such as nav_version.
        return true;
    }


    /**
     * Only OffersFragment in the container sends Back to a new CreditGuideFragment, and that one
     * gets no amount argument. Any other fragment, the credit guide included, opens the exit
     * dialog. super.onBackPressed is never called, so Back alone never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof OffersFragment) {
            replaceFragment(new CreditGuideFragment());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(OfferScreenActivity.this,R.style.AlertDialogTheme);
            // Icon, title, message and buttons are set on the builder's params.
            builder.setIcon(R.drawable.logo_rp);
            builder.setTitle("Exit ?");
            Spanned spanned= Html.fromHtml("<font color='#8D8383'>Do you want to Exit?</font>");
            builder.setMessage(spanned);
            // A null listener means "Close" only dismisses the dialog. Leaving goes through
            // DialogDismissListener on "Exit".
            builder.setNegativeButton("Close", null);
            builder.setPositiveButton("Exit", new DialogDismissListener(OfferScreenActivity.this));
            // Each back press builds a new dialog, and the field keeps only the most recent one.
            exitDialog = builder.create();
            exitDialog.show();
        }
    }
    /**
     * setSupportActionBar must run before the toggle is built so the toolbar is the action bar the
     * toggle drives. setNavigationIcon comes after syncState, so the custom menu drawable replaces
     * the toggle's icon.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_home);
        toolbar = findViewById(R.id.oh_toolbar);
        drawerLayout = findViewById(R.id.drawer);
setSupportActionBar(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigation_menu);
        toolbar.setNavigationIcon(R.drawable.ic_menu_b);
        navigationView.setNavigationItemSelectedListener(this);
// The version item's title is set from a fixed string, not read from the package.
MenuItem ver= navigationView.getMenu().findItem(R.id.nav_version);
String vers="Version: 1.0";
ver.setTitle(vers);
        // savedInstanceState is not checked, so this runs on every creation, including recreation.
        // It replaces any restored container fragment with a fresh credit guide.
        Fragment fragment=new CreditGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount_key", amount);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
        LinearLayout wallet = findViewById(R.id.container_wallet);
        LinearLayout invite = findViewById(R.id.container_invite);
        wallet.setOnClickListener(new RewardsClickListener(OfferScreenActivity.this));
        invite.setOnClickListener(new InviteClickListener(OfferScreenActivity.this));
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only request code 1200 with RESULT_OK switches the container to RewardsFragment. Any other
     * result leaves the current fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1200 && resultCode == RESULT_OK){
replaceFragment(new RewardsFragment());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the shared listener points at whichever activity is in front.
        MyApp.getInstance().setConnectivityListener(this);
    }

}
