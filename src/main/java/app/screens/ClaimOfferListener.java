/*
 * Click handler for claiming an offer on the details screen. It checks for a network first, then
 * sends a clickOffer request built from the offer id and hands the reply to ClickCallback, which
 * opens the returned URL. With no network it only shows a toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.model.OfferClickData;
import com.qualetec.android.model.OfferDetailsData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import retrofit2.Call;

public final class ClaimOfferListener implements View.OnClickListener {
  /**
   * The details callback that created this listener; its activity supplies the context for the
   * request and the toasts.
   */
  public final OfferDetailsCallback host;
  public final OfferDetailsData.OfferDetails offer;

  @Override public final void onClick(View view) {
    OfferDetailsCallback it = host;
    OfferDetailsData.OfferDetails details = offer;
    DetailsActivity detailsActivity = it.activity;
    // The id is read at click time from the offer captured when the listener was built.
    Integer currentOfferId = details.getOfferId();
    DetailsActivity context = detailsActivity;
    if (NetworkHelper.isNetworkAvailable(context)) {
      ClickCallback callback = new ClickCallback(context);
      Call<OfferClickData> call = ApiClient.getApiInterface()
              .clickOffer(Request.CreateRequest(context, currentOfferId));
      // The call runs asynchronously, and its reply arrives in ClickCallback.
      call.enqueue(callback);
    } else {
      Toast.makeText(context, "Network Not Available", Toast.LENGTH_SHORT).show();
    }
  }

  public ClaimOfferListener(OfferDetailsCallback offerDetailsCallback, OfferDetailsData.OfferDetails offerDetails) {
    host = offerDetailsCallback;
    offer = offerDetails;
  }
}
