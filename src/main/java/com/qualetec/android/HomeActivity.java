/*
 * Home screen with a toolbar-driven navigation drawer whose menu items launch other screens. At
 * creation it requests the offer list from the server, only when a network is available, and hands
 * the response to OfferCallback along with this activity. Views are kept in public fields, and the
 * activity itself is passed to DrawerToggleListener and OfferCallback.
 */
package com.qualetec.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.activity.InviteActivity;
import com.qualetec.android.activity.RedeemActivity;
import com.qualetec.android.activity.WebActivity;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;
import com.qualetec.android.utils.ShareData;

import app.home.DrawerToggleListener;
import app.home.OfferCallback;
import app.adapter.BannerPagerAdapter;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public static final int DEFAULT_FLAG=0x00;
    public ViewPager bannerPager;
    public TabLayout tabIndicator;
    public BannerPagerAdapter offerPagerAdapter;
    public int selectedItem=0x00;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar=findViewById(R.id.h_toolbar);
        drawerLayout=findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        // The toggle links drawer open and close events to the toolbar's navigation button, using
        // the two strings as accessibility descriptions.
        drawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state,
        // so it must run after the listener is registered.
        drawerToggle.syncState();
        CardView helpBtn=findViewById(R.id.help_btn);
        CardView passBtn=findViewById(R.id.pass_btn);
        CardView ucBtn=findViewById(R.id.uc_btn);
        bannerPager=findViewById(R.id.banner_vp);
        tabIndicator=findViewById(R.id.tab_indicator);
        navigationView=findViewById(R.id.navigation_menu);
        toolbar.setNavigationIcon(R.drawable.ic_menu_b);
        navigationView.setNavigationItemSelectedListener(this);
        toolbar.setNavigationOnClickListener(new DrawerToggleListener(this));
        // When offline, only a toast is shown and the offer list is never requested, with no retry
        // from this screen.
        if(NetworkHelper.isNetworkAvailable(this)){
            ApiClient.getApiInterface().getOfferList(Request.CreateRequest(this)).enqueue(new OfferCallback(this));
        }else{
            Toast.makeText(this,"Network Not Available",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes first, whatever item was chosen.
        drawerLayout.closeDrawer(Gravity.START);
        Intent intent=null;
        // Share and rate return at once. Privacy and redeem set an intent and break out to
        // startActivity. Unknown ids return true without launching anything, so intent is never
        // null when startActivity runs.
        switch (item.getItemId()){
            case R.id.nav_share:
                ShareData.goActivity(this,InviteActivity.class);
                return true;
            case R.id.nav_rate:
                ShareData.rateUs(this);
                return true;
            case R.id.nav_privacy:
                intent=new Intent(this, WebActivity.class);
                break;
            case R.id.nav_redeem:
                intent=new Intent(this, RedeemActivity.class);
                break;
            default:
                return true;
        }
        startActivity(intent);
        return true;
    }
}
