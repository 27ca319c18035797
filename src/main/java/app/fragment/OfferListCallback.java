/*
 * Fills OffersFragment from the offer list response and ignores any body whose message is not
 * "Success". Otherwise it stops the offer shimmer and shows the offers in a vertical RecyclerView.
 * It writes the wallet and invite amounts, with the saved currency prefix, into the activity
 * header and builds the banner slider from the response's banners. A Timer stored on the fragment
 * then posts OfferBannerAdvanceTask through BannerPostTask every 3000 ms after a 500 ms delay,
 * until onDestroyView cancels it. A failed call shows a toast and stops both shimmers.
 */
package app.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.R;
import com.qualetec.android.model.OfferListData;

import app.adapter.OfferS4Adapter;
import app.adapter.SliderPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferListCallback implements Callback<OfferListData> {
    public final OffersFragment fragment;

    public OfferListCallback(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public void onResponse(Call<OfferListData> call, Response<OfferListData> response) {
        OfferListData offerListData = response.body();
        // matches tests the whole string against a pattern with no special characters, so only an
        // exact "Success" gets past this check.
        if (offerListData == null || !offerListData.getMessage().matches("Success")) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.fragment.activity);
        String localCurrency = sharedPreferences.getString("userCurrency", "");
        ShimmerFrameLayout offerShimmerFrameLayout = (ShimmerFrameLayout) this.fragment.rootView.findViewById(R.id.shimmer_view_container);
        offerShimmerFrameLayout.stopShimmer();
        // Without an offer list the shimmer stays visible as a placeholder.
        offerShimmerFrameLayout.setVisibility(offerListData.getOfferList() != null ? View.GONE : View.VISIBLE);
        if (offerListData.getOfferList() != null) {
            OffersFragment offersFragment = this.fragment;
            List<OfferListData.OfferList> offerDataList = offerListData.getOfferList();
            RecyclerView recyclerView = (RecyclerView) offersFragment.rootView.findViewById(R.id.offer_recycler);
            OfferS4Adapter offerS4Adapter = new OfferS4Adapter(offersFragment.activity, offerDataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(offersFragment.activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(offerS4Adapter);
        }
        // Header amounts and banners are set even when the offer list is null.
        OffersFragment offers = this.fragment;
        String balance = offerListData.getAmountBalance();
        String invite = offerListData.getInviteAmount();
        TextView invi = (TextView) offers.activity.findViewById(R.id.invite_amount);
        ((TextView) offers.activity.findViewById(R.id.wallet_amount)).setText(localCurrency + (balance == null ? "" : balance));
        TextView textView = invi;
        textView.setText(localCurrency + (invite != null ? invite : ""));
        // A fresh list is built for each response and shared by the pager adapter and the advance
        // task.
        ArrayList<String> bannerImages = new ArrayList<>();
        for (OfferListData.Banner banner : offerListData.getBanner()) {
            bannerImages.add(banner.getImgUrl());
        }
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.fragment.rootView.findViewById(R.id.shimmer_slider_placeholder);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
        ViewPager bannerViewPager = (ViewPager) offers.rootView.findViewById(R.id.o_banner_vp);
        TabLayout tabIndicator = (TabLayout) offers.rootView.findViewById(R.id.o_tab_indicator);
        bannerViewPager.setAdapter(new SliderPagerAdapter(offers.activity, bannerImages));
        tabIndicator.setupWithViewPager(bannerViewPager);
        // Bound to the thread running onResponse, so BannerPostTask moves pages there rather than
        // on the timer thread.
        final Handler bannerHandler = new Handler();
        final Runnable Update = new OfferBannerAdvanceTask(offers, bannerImages, bannerViewPager);
        Timer bannerTimer = new Timer();
        // Stored so that OffersFragment.onDestroyView can cancel it.
        offers.bannerTimer = bannerTimer;
        bannerTimer.schedule(new BannerPostTask(offers, bannerHandler, Update), 500, 3000);
    }

    @Override
    public void onFailure(Call<OfferListData> call, Throwable t) {
        // The shimmers are stopped but their visibility is not changed, so the placeholders stay
        // on screen.
        Toast.makeText(fragment.activity, "Something is wrong", Toast.LENGTH_SHORT).show();
        ((ShimmerFrameLayout) fragment.rootView.findViewById(R.id.shimmer_view_container)).stopShimmer();
        ((ShimmerFrameLayout) fragment.rootView.findViewById(R.id.shimmer_slider_placeholder)).stopShimmer();
    }
}
