/*
 * Fills the transaction screen from the reply. With a "Success" message it shows the balance,
 * redeemed and earned amounts prefixed by the stored currency. It then sets the progress view from
 * the balance, stops the shimmer placeholder and lists the transactions in a vertical
 * RecyclerView. On failure it shows a toast, hides the progress view and stops the shimmer.
 */
package app.screens;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qualetec.android.R;
import com.qualetec.android.activity.TransactionActivity;
import com.qualetec.android.model.TransData;

import app.adapter.TransactionAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionCallback implements Callback<TransData> {
  public final TransactionActivity activity;

  @Override
  public void onFailure(Call<TransData> call, Throwable t) {
    Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
    // The progress view and the shimmer are turned off here so the screen does not keep loading
    // after an error.
    activity.findViewById(R.id.prograss).setVisibility(View.GONE);
    ((ShimmerFrameLayout) activity.findViewById(R.id.shimmer_view_container)).stopShimmer();
  }

  @Override
  public void onResponse(Call<TransData> call, Response<TransData> response) {
    TransData res = response.body();
    if (res != null) {
      // A null body or any other message leaves the progress view and the shimmer as they were.
      if (res.getMessage().matches("Success")) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        // The currency comes from the default preferences under "userCurrency"; it is an empty
        // string if that key is absent.
        String currency = sharedPreferences.getString("userCurrency", "");
        TextView transAmount1 = (TextView) this.activity.findViewById(R.id.amount);
        TextView transAmount2 = (TextView) this.activity.findViewById(R.id.redeem_amount);
        TextView transAmount3 = (TextView) this.activity.findViewById(R.id.earn_amount);
        // Each amount is shown only when present. For example, currency "USD " and balance 120
        // show "USD 120"; a null amount shows empty text.
        transAmount1.setText(res.getAmountBalance()!= null?currency+res.getAmountBalance()+"":"");
        transAmount2.setText(res.getRedeemBalance()!= null?currency+res.getRedeemBalance()+"":"");
        transAmount3.setText(res.getEarningBalance()!= null?currency+res.getEarningBalance()+"":"");
        // The progress view stays visible when no balance came back.
        this.activity.findViewById(R.id.prograss).setVisibility
                (res.getAmountBalance()!= null ? View.GONE:View.VISIBLE);
        ShimmerFrameLayout container = (ShimmerFrameLayout) this.activity.findViewById(R.id.shimmer_view_container);
        container.stopShimmer();
        // The shimmer is stopped but stays visible as a placeholder when the reply has no
        // transactions.
        container.setVisibility(res.getTransactions()==null?View.VISIBLE:View.GONE);
        if (res.getTransactions()!=null) {
          RecyclerView list = activity.findViewById(R.id.trans_recycler);
          TransactionAdapter adapter = new TransactionAdapter(activity, res.getTransactions());
          list.setAdapter(adapter);
          list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        }
      }
    }
  }

  public TransactionCallback(TransactionActivity activity) {
    super();
    this.activity = activity;
  }
}
