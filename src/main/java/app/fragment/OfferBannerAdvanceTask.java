/*
 * Moves the offers banner pager to the next page on each run, using OffersFragment's bannerIndex
 * and resetting it to 0 once it equals the banner count.
 */
package app.fragment;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class OfferBannerAdvanceTask implements Runnable {
    public final OffersFragment fragment;
    public final List banners;
    public final ViewPager viewPager;

    public OfferBannerAdvanceTask(OffersFragment offersFragment, List list, ViewPager viewPager) {
        this.fragment = offersFragment;
        this.banners = list;
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        OffersFragment offersFragment = this.fragment;
        List list = this.banners;
        ViewPager viewPager = this.viewPager;
        if (offersFragment.bannerIndex == list.size()) {
            offersFragment.bannerIndex = 0;
        }
        // Shows the current index and then increments it: with 2 banners the pages go 0, 1, then
        // reset to 0.
        viewPager.setCurrentItem(offersFragment.bannerIndex++, true);
    }
}
