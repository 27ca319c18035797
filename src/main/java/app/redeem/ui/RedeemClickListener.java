/*
 * Validates a redeem form on click and, when the input passes, sends the request through
 * MyDialog.hitApi. An empty field gets the field's hint as its error. A Paytm-cash entry shorter
 * than 10 characters gets "Invalid Number". A balance below the required coins shows a toast
 * instead of calling the API.
 */
package app.redeem.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.model.RedeemData;
import com.qualetec.android.utils.MyDialog;

public final class RedeemClickListener implements View.OnClickListener {
    public final RedeemData redeemData;
    public final EditText amountField;
    public final Context context;
    public final String minCoins;

    public RedeemClickListener(RedeemData redeemData, EditText amountField, Context context, String minCoins) {
        this.redeemData = redeemData;
        this.amountField = amountField;
        this.context = context;
        this.minCoins = minCoins;
    }

    @Override
    public final void onClick(View v) {
        RedeemData redeemData = this.redeemData;
        EditText amountField = this.amountField;
        Context context = this.context;
        String minCoins = this.minCoins;
        CharSequence error;
        // A null coin count counts as 0, but a non-numeric string makes parseInt throw
        // NumberFormatException before any validation runs.
        int balanceCoins = redeemData.getBalanceCoins() != null ? Integer.parseInt(redeemData.getBalanceCoins()) : 0;
        int requiredCoins = redeemData.getCoins() != null ? Integer.parseInt(redeemData.getCoins()) : 0;
        if (TextUtils.isEmpty(amountField.getText())) {
            error = amountField.getHint();
        } else if (redeemData.getCashType().matches(context.getString(R.string.paytm_cash))
                && amountField.getText().length() < 10) {
            // Paytm cash needs a number of at least 10 digits
            error = "Invalid Number";
        } else {
            // This is checked only after the field passes. For example, a balance of "50" against
            // coins of "100" shows the toast, while equal counts go on to the API call.
            if (balanceCoins < requiredCoins) {
                Toast.makeText(context, "Your coins is less than " + minCoins, Toast.LENGTH_SHORT).show();
                return;
            }
            // The last two arguments are passed as empty strings.
            MyDialog.hitApi(context, redeemData.getCashType(),
                    amountField.getText().toString(), redeemData.getAmount(), "", "");
            return;
        }
        // Only the two validation branches reach this line; both the low-balance path and the API
        // path return before it.
        amountField.setError(error);
    }
}
