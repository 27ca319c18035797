/*
 * Retrofit callback that fills a DetailsActivity's offer screen from an OfferDetailsData response.
 * The activity supplies its inflated views at construction. A successful body sets the name,
 * title, image, subtitle, payout list, description and amount, and wires the claim button. A
 * transport failure instead shows a toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.activity.DetailsActivity;
import com.qualetec.android.model.OfferDetailsData;

import app.adapter.PayoutStepAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailsCallback implements Callback<OfferDetailsData> {
    public final DetailsActivity activity;
    /**
     * The Progress dialog.
     */
    public final ProgressDialog progressDialog;

    /**
     * The Name.
     */
    public final TextView nameView;
    /**
     * The Title.
     */
    public final TextView titleView;

    /**
     * The Image view.
     */
    public final ImageView imageView;

    /**
     * The Sub text.
     */
    public final TextView subTextView;

    /**
     * The Description.
     */
    public final TextView descriptionView;

    /**
     * The Amount.
     */
    public final TextView amountView;

    /**
     * Instantiates a new Offer details callback.
     *
     * @param activity          the activity
     * @param progressDialog    the progress dialog
     * @param name              the name
     * @param title             the title
     * @param imageView         the image view
     * @param subText           the sub text
     * @param offerDescription  the offer description
     * @param amount            the amount
     */
    public OfferDetailsCallback(DetailsActivity activity,
                         ProgressDialog progressDialog, TextView name, TextView title,
                         ImageView imageView, TextView subText, TextView offerDescription,
                         TextView amount) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        nameView = name;
        titleView = title;
        this.imageView = imageView;
        subTextView = subText;
        descriptionView = offerDescription;
        amountView = amount;
    }

    @Override
    public void onResponse(Call<OfferDetailsData> call, Response<OfferDetailsData> response) {
        OfferDetailsData offerDetailsData = response.body();

        // matches() needs the whole message to equal "Success", so "Success!" fails. A null body
        // or any other message leaves the progress dialog up and the views unchanged.
        if (offerDetailsData != null && offerDetailsData.getMessage().matches("Success")) {
            // The dialog is dismissed on this branch and on a failed request.
            progressDialog.dismiss();
            OfferDetailsData.OfferDetails offerDetails = offerDetailsData.getOfferDetails();

            // The name and title views both show the offer name; a null name becomes empty text
            // rather than the text "null".
            nameView.setText(offerDetails.getOfferName() != null ? offerDetails.getOfferName() : "");
            titleView.setText(offerDetails.getOfferName() != null ? offerDetails.getOfferName() : "");

            // The image is loaded only for a non-empty URL; otherwise the image view keeps
            // whatever it already showed. into() gets no completion callback.
            if (offerDetails.getImageUrl() != null && !TextUtils.isEmpty(offerDetails.getImageUrl())) {
                com.squareup.picasso.Picasso.get()
                        .load(offerDetails.getImageUrl())
                        .into(imageView, null);
            }

            subTextView.setText(offerDetails.getSubTxt() != null ? offerDetails.getSubTxt() : "");

            List<OfferDetailsData.OfferDetails.PayoutStep> payoutSteps = offerDetails.getPayoutSteps();
            // The adapter gets the payout list exactly as returned and is attached to the
            // activity's payout_list view.
            PayoutStepAdapter payoutStepAdapter = new PayoutStepAdapter(this.activity, payoutSteps);
            ((ListView) this.activity.findViewById(R.id.payout_list)).setAdapter(payoutStepAdapter);

            descriptionView.setText(offerDetails.getDescription() != null ? offerDetails.getDescription() : "");
            
            // ClaimOfferListener gets this callback, with its public activity and view fields,
            // plus the offer details.
            this.activity.findViewById(R.id.click_to)
                    .setOnClickListener(new ClaimOfferListener(this, offerDetails));

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
            // The currency prefix comes from the default shared preferences and is empty if it was
            // never stored. For example, a stored "$" and an amount of 50 display "$50".
            String currency = sharedPreferences.getString("userCurrency", "");

            // A null amount gives empty text rather than the currency alone.
            amountView.setText(offerDetails.getOfferAmount() != null ? (currency + offerDetails.getOfferAmount()) : "");
        }
    }

    @Override
    public void onFailure(Call<OfferDetailsData> call, Throwable t) {
        // Retrofit routes HTTP error responses to onResponse, so this path covers only network or
        // processing exceptions.
        progressDialog.dismiss();
        Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
    }
}
