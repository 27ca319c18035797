/*
 * Opens the action URL from an offer-click reply through ShareData.sendBrowser. A failed call or a
 * null body shows nothing.
 */
package app.screens;

import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.model.OfferClickData;
import com.qualetec.android.utils.ShareData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClickCallback implements Callback<OfferClickData> {
  public final DetailsActivity activity;

  @Override
  public void onFailure(Call<OfferClickData> call, Throwable t) {
  }

  @Override
  public void onResponse(Call<OfferClickData> call, Response<OfferClickData> response) {
    OfferClickData res = response.body();
    // Unlike the other callbacks, this one does not check the message; any non-null body leads to
    // a browser launch.
    if (res != null) {
      ShareData.sendBrowser(activity,res.getActionUrl());  
    }
  }

  public ClickCallback(DetailsActivity activity) {
    super();
    this.activity = activity;
  }
}
