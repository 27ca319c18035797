/*
 * Advances the home banner pager by one slide per run and wraps back to the first slide after the
 * last. The position lives in the activity's selectedItem.
 */
package app.home;

import com.qualetec.android.HomeActivity;
import com.qualetec.android.model.SliderData;

import java.util.List;

public final class SlideAdvancer implements Runnable {
  public final HomeActivity activity;
  public final List<SliderData> slides;

  @Override public final void run() {
    HomeActivity it = activity;
    List slideList = slides;
    // The wrap check runs before the slide is shown. With 4 slides, runs show 0, 1, 2 and 3;
    // selectedItem then reads 4 and is reset to 0.
    if (it.selectedItem == slideList.size()) {
      it.selectedItem = 0;
    }
    it.bannerPager.setCurrentItem(it.selectedItem++, true);
  }

  public SlideAdvancer(HomeActivity homeActivity, List<SliderData> list) {
    activity = homeActivity;
    slides = list;
  }
}
