/*
 * Binds a list of transactions to RecyclerView rows, one card per entry. onCreateViewHolder
 * inflates trans_item, and the holder caches its text views and card. onBindViewHolder then fills
 * those views from the transaction at that position and prefixes the amount with the currency
 * saved under "userCurrency" in default shared preferences. It also colours the card through
 * OfferS4Adapter.setCardColor. The adapter keeps a reference to the list it was given, so
 * getItemCount reflects that list's current size.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.R;
import com.qualetec.android.model.TransData;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    public Context context;
    public List<TransData.Transaction> transactions;


    public TransactionAdapter(Context context, List<TransData.Transaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_item, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Preferences are read on every bind, so a currency change shows on rows as they are
        // rebound; a missing key gives an empty prefix.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String currency = sharedPreferences.getString("userCurrency", "");
        TransData.Transaction transaction = transactions.get(position);
        holder.titleView.setText(transaction.getTransName() != null ? transaction.getTransName() : "");
        holder.subtitleView.setText(transaction.getTransType() != null ? transaction.getTransType() : "");
        // Time comes before date, joined by one space, and a missing part becomes empty: time
        // "10:30" with no date gives "10:30 ".
        String dateTime = (transaction.getTransTime() != null ? transaction.getTransTime() : "") + " " +
                (transaction.getTransDate() != null ? transaction.getTransDate() : "");
        holder.dateView.setText(dateTime);
        // With no amount the whole text is blank, currency included; otherwise currency "$" and
        // amount "25" give "$25".
        String amount = transaction.getAmount() != null ? currency + transaction.getAmount() : "";
        holder.amountView.setText(amount);
        String[] cardColors = {"#E1304FFE", "#D729bb89", "#CBD86916", "#673AB7"};
        OfferS4Adapter.setCardColor(holder.cardView, position, cardColors);
        // Title, subtitle and date are set to white_text on each bind, while the amount keeps the
        // colour from the layout.
        holder.titleView.setTextColor(context.getColor(R.color.white_text));
        holder.subtitleView.setTextColor(context.getColor(R.color.white_text));
        holder.dateView.setTextColor(context.getColor(R.color.white_text));
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, subtitleView, dateView, amountView;
        public CardView cardView;
        public TransactionViewHolder(View itemView) {
            super(itemView);
            ImageView thumbnailView = itemView.findViewById(R.id.img_t);
            titleView = itemView.findViewById(R.id.t_title);
            subtitleView = itemView.findViewById(R.id.t_subTitle);
            dateView = itemView.findViewById(R.id.t_date);
            amountView = itemView.findViewById(R.id.t_amount);
            cardView = itemView.findViewById(R.id.trans_card);
        }
    }

}
