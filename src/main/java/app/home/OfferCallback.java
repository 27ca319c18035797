/*
 * Handles the offer-list reply for the home screen: it fills the offer grid with OfferS2Adapter in
 * two columns and attaches the banner pager and tab indicator to slides made from the banner image
 * URLs. It then runs SlideAdvancer through HandlerPostTask on a Timer, and cancels the timer when
 * the activity's lifecycle reports ON_DESTROY. The activity's offerPagerAdapter, bannerPager,
 * tabIndicator and selectedItem are shared state that this callback and SlideAdvancer both use.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.HomeActivity;
import com.qualetec.android.R;
import com.qualetec.android.model.OfferListData;
import com.qualetec.android.model.SliderData;
import com.qualetec.android.utils.SpacesItemDecoration;

import app.adapter.BannerPagerAdapter;
import app.adapter.OfferS2Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the offer grid and starts banner auto-advance only for a "Success" message; a failure
 * shows a toast.
 */
public class OfferCallback implements Callback<OfferListData> {
  /**
   * Activity that owns the views and pager fields; the callback replaces its offerPagerAdapter.
   */
  public final HomeActivity activity;

  @Override
  public void onFailure(Call<OfferListData> call, Throwable t) {
    Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<OfferListData> call, Response<OfferListData> response) {
    // Retrofit gives a null body for a non-2xx reply; that case is passed over with no toast and
    // no grid.
    OfferListData res = response.body();
    if (res != null) {
      // matches tests the whole string against a regex, and this pattern has no special
      // characters, so it acts as exact equality: "success" or "Success." builds nothing.
      if (res.getMessage().matches("Success")) {
        List<OfferListData.OfferList> offerList = res.getOfferList();
        HomeActivity it = activity;
        RecyclerView list = (RecyclerView) it.findViewById(R.id.offer_recycler);
        OfferS2Adapter adapter = new OfferS2Adapter(it, offerList);
        list.setLayoutManager(new GridLayoutManager(it, 2));
        int spanCount = 2;
        int i = it.getResources().getDimensionPixelSize(R.dimen.spacing);
        list.addItemDecoration(new SpacesItemDecoration(spanCount, 10, true));
        list.setAdapter(adapter);
        // Half of recycler_spacing becomes both the list padding and each item's inset. For
        // example, 16 px gives padding 8 and inset 8, so items sit 16 from the list edge and 16
        // apart. RecyclerView adds these offsets to those from the decoration added above.
        int spacingRecycler = it.getResources().getDimensionPixelSize(R.dimen.recycler_spacing) / 2;
        list.setPadding(spacingRecycler, spacingRecycler, spacingRecycler, spacingRecycler);
        // With clipping turned off, items can draw into the padding while scrolling and past their
        // own bounds.
        list.setClipToPadding(false);
        list.setClipChildren(false);
        list.addItemDecoration(new SpacingDecoration(it, spacingRecycler));

        ArrayList<SliderData> sliderList = new ArrayList<>();
        // Each banner becomes one slide that holds only its image URL, in reply order.
        for (OfferListData.Banner banner : res.getBanner()) {
          sliderList.add(new SliderData(banner.getImgUrl()));
        }
        activity.offerPagerAdapter = new BannerPagerAdapter(activity, sliderList);
        activity.bannerPager.setAdapter(activity.offerPagerAdapter);
        activity.tabIndicator.setupWithViewPager(activity.bannerPager);
        // The handler is created on the callback's thread, so each posted advance runs on that
        // thread's looper.
        Handler handler = new Handler();
        SlideAdvancer shift = new SlideAdvancer(activity, sliderList);
        // First advance after 500 ms, then every 3000 ms, until the activity is destroyed.
        Timer timer = new Timer();
        timer.schedule(new HandlerPostTask(activity, handler, shift), 500L, 3000L);
        // Without this observer the timer thread would keep posting slide changes after the
        // activity is destroyed.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
          if (event == Lifecycle.Event.ON_DESTROY) timer.cancel();
        });
      }
    }
  }

  public OfferCallback(HomeActivity activity) {
    super();
    this.activity = activity;
  }
}
