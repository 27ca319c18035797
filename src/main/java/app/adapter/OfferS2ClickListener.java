/*
 * Opens DetailsActivity for the offer of a tapped OfferS2Adapter row, sending the offer's id under
 * "offerId"; it differs from OfferDetailsClickListener only in the adapter type it holds.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.model.OfferListData;

public class OfferS2ClickListener implements View.OnClickListener {

    public final OfferS2Adapter adapter;

    public final OfferListData.OfferList offer;

    public OfferS2ClickListener(final OfferS2Adapter adapter, final OfferListData.OfferList offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("offerId", offer.getId());
        adapter.context.startActivity(intent);
    }
}
