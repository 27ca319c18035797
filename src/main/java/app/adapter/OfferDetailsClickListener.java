/*
 * Opens the offer details screen when an OfferS4Adapter row is tapped, passing the offer's id
 * under the key "offerId" and starting the activity from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.model.OfferListData;

public final class OfferDetailsClickListener implements View.OnClickListener {

    public final OfferS4Adapter adapter;

    public final OfferListData.OfferList offer;

    public OfferDetailsClickListener(final OfferS4Adapter adapter, final OfferListData.OfferList offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("offerId", offer.getId());
        adapter.context.startActivity(intent);
    }
}
