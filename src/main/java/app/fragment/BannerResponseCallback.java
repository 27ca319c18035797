/*
 * Handles the banner list response for CreditGuideFragment. On a non-null body it appends each
 * banner image URL to the shared list and hides the slider shimmer. It writes the wallet and
 * invite amounts, with the saved currency prefix, into the activity header. It then attaches a
 * SliderPagerAdapter and tab indicator to the pager and starts a Timer that drives
 * BannerAdvanceTask. The timer is stored on the fragment so onDestroyView can cancel it, and a
 * failed call leaves the screen as it was.
 */
package app.fragment;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.R;
import com.qualetec.android.model.BannerListData;

import app.adapter.SliderPagerAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerResponseCallback implements Callback<BannerListData> {
    public final CreditGuideFragment fragment;
    public final List bannerImages;
    public final ShimmerFrameLayout shimmer;

    public BannerResponseCallback(CreditGuideFragment creditGuideFragment, List list, ShimmerFrameLayout shimmerFrameLayout) {
        this.fragment = creditGuideFragment;
        this.bannerImages = list;
        this.shimmer = shimmerFrameLayout;
    }

    @Override
    public void onResponse(Call<BannerListData> call, Response<BannerListData> response) {
        BannerListData bannerListData = response.body();
        if (bannerListData != null) {
            // The pager adapter and the advance task use this same list instance, so URLs are
            // appended rather than replaced.
            for (BannerListData.Banner imgUrl : bannerListData.getBanners()) {
                this.bannerImages.add(imgUrl.getImgUrl());
            }
            this.shimmer.stopShimmer();
            this.shimmer.setVisibility(View.GONE);
            CreditGuideFragment guideFragment = this.fragment;
            String balance = "" + bannerListData.getAmountBalance();
            String invite = "" + bannerListData.getInviteAmount();
            Objects.requireNonNull(guideFragment);
            // Header views and preferences go through the fragment's static activity field, not
            // the fragment's root view.
            String localCurrency = PreferenceManager.getDefaultSharedPreferences(CreditGuideFragment.activity).getString("userCurrency", "");
            TextView invi = (TextView) CreditGuideFragment.activity.findViewById(R.id.invite_amount);
            ((TextView) CreditGuideFragment.activity.findViewById(R.id.wallet_amount)).setText(localCurrency + (balance == null ? "" : balance));
            TextView textView = invi;
            textView.setText(localCurrency + (invite != null ? invite : ""));
            ViewPager viewPager = (ViewPager) this.fragment.rootView.findViewById(R.id.o_banner_vp);
            TabLayout indicator = (TabLayout) this.fragment.rootView.findViewById(R.id.o_tab_indicator);
            viewPager.setAdapter(new SliderPagerAdapter(CreditGuideFragment.activity, this.bannerImages));
            indicator.setupWithViewPager(viewPager);
            // Created with no Looper argument, so it posts to the thread running onResponse; the
            // timer's own thread never touches the views.
            final Handler bannerHandler = new Handler();
            final Runnable Update = new BannerAdvanceTask(this, this.bannerImages, viewPager);
            Timer timer = new Timer();
            this.fragment.bannerTimer = timer;
            // The first advance comes after 500 ms, then one every 3000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    bannerHandler.post(Update);
                }
            }, 500, 3000);
        }
    }

    @Override
    public void onFailure(Call<BannerListData> call, Throwable t) {
    }
}
