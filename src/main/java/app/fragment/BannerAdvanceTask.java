/*
 * Advances the credit guide banner pager one page per run, using the index kept on the fragment
 * and wrapping to the first page after the last.
 */
package app.fragment;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class BannerAdvanceTask implements Runnable {
    public final BannerResponseCallback callback;
    public final List banners;
    public final ViewPager viewPager;

    public BannerAdvanceTask(BannerResponseCallback callback, List pList, ViewPager pViewPager) {
        this.callback = callback;
        this.banners = pList;
        this.viewPager = pViewPager;
    }

    @Override
    public final void run() {
        CreditGuideFragment fragment = this.callback.fragment;
        List list = this.banners;
        ViewPager viewPager = this.viewPager;
        // With 3 banners the pages go 0, 1, 2; then the index equals 3, the size, and resets to 0.
        if (fragment.bannerIndex == list.size()) {
            fragment.bannerIndex = 0;
        }
        viewPager.setCurrentItem(fragment.bannerIndex++, true);
    }
}
