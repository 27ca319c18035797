/*
 * Shows redeem options in a RecyclerView, each with an image, a rupee amount, and a coin count
 * with its cash type. The currency preference read on each bind is not shown in the row; it is
 * handed to RedeemClickListener, which checks the balance and opens the redeem form on tap.
 */
package app.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.R;
import com.qualetec.android.model.RedeemData;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RedeemAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<RedeemData> redeemItems;

    public static class RedeemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TextView amount, coins;


        public RedeemViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.r_c_img);
            amount = view.findViewById(R.id.actual_amount);
            coins = view.findViewById(R.id.r_coins);
            ImageView leftDrawable = view.findViewById(R.id.left_drawable);

        }

    }

    public RedeemAdapter(Context context, List<RedeemData> items) {
        this.context = context;
        this.redeemItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_item, parent, false);

        return new RedeemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        RedeemViewHolder viewHolder = (RedeemViewHolder) holder;
        // Fetched on each bind only so the click listener can use it in its low-balance message.
        String currency = PreferenceManager.getDefaultSharedPreferences(context).getString("userCurrency", "");


        final RedeemData redeemData = redeemItems.get(position);
        viewHolder.amount.setText(redeemData.getAmount() != null ? ("\u20b9" + redeemData.getAmount()) : "");
        // Coins "500" with cash type "Cash" show as "500 Cash"; null coins give empty text.
        viewHolder.coins.setText((redeemData.getCoins() != null ? redeemData.getCoins() + " " + redeemData.getCashType() : ""));


        // Picasso is called only for a non-null, non-empty URL; otherwise the image view is left
        // as it is.
        if (redeemData.getImgRes() != null) {
            if (!TextUtils.isEmpty(redeemData.getImgRes())) {
                Picasso.get().load(redeemData.getImgRes()).into(viewHolder.image, null);
            }
        }

        // Each bind attaches a listener holding this row's data and the currency.
        viewHolder.itemView.setOnClickListener(new RedeemClickListener(this, redeemData, currency));
    }

    @Override
    public int getItemCount() {
        return redeemItems.size();
    }
}
