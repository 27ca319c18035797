/*
 * Fills list rows with an offer's payout steps, showing each step's text and its value prefixed by
 * the currency stored in default shared preferences.
 */
package app.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualetec.android.R;
import com.qualetec.android.model.OfferDetailsData;

import java.util.List;

public class PayoutStepAdapter extends ArrayAdapter<OfferDetailsData.OfferDetails.PayoutStep> {

    public List<OfferDetailsData.OfferDetails.PayoutStep> steps;

    public Context context;

    public PayoutStepAdapter(Context context, List<OfferDetailsData.OfferDetails.PayoutStep> steps) {
        super(context, 0, steps);
        this.steps = steps;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, so both text views are set on every call, with empty text for null
        // fields.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.s_item, parent, false);
        }

        TextView title = convertView.findViewById(R.id.s_title);
        TextView amount = convertView.findViewById(R.id.s_amount);

        OfferDetailsData.OfferDetails.PayoutStep oData = steps.get(position);
        title.setText(oData.getTxt() != null ? oData.getTxt() : "");

        // The currency is read for each row; an unset preference gives no prefix, so a value of 50
        // shows as "50", or as "$50" when "$" is stored.
        String currency = PreferenceManager.getDefaultSharedPreferences(context).getString("userCurrency", "");
        amount.setText(oData.getValue() != null ? currency + oData.getValue() : "");

        return convertView;
    }
}
