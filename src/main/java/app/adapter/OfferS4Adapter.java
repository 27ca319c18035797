/*
 * Shows offers in a RecyclerView as coloured cards with a white name, description and a coin value
 * prefixed by the user's stored currency. Each bind reads the currency from default shared
 * preferences, loads the offer image with Picasso, colours the card by position through
 * setCardColor and attaches an OfferDetailsClickListener for the tap.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.R;
import com.qualetec.android.model.OfferListData;

import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferS4Adapter extends RecyclerView.Adapter {

    public Context context;

    public List<OfferListData.OfferList> offers;

    public OfferS4Adapter(final Context context, final List<OfferListData.OfferList> offers) {
        this.context = context;
        this.offers = offers;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextView title, subtitle, coin;

        public CardView card;


        public SimpleViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.app_img);
            title = view.findViewById(R.id.off_title);
            subtitle = view.findViewById(R.id.off_subtitle);
            coin = view.findViewById(R.id.off_coin);
            card = view.findViewById(R.id.offer_card);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_s4, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
        final OfferListData.OfferList offer = offers.get(position);
        // Read on every bind, so a changed currency shows once rows rebind; an unset value gives
        // an empty prefix, and a coin of 50 with "$" stored shows "$50".
        String currency = PreferenceManager.getDefaultSharedPreferences(context).getString("userCurrency", "");
        viewHolder.title.setText(offer.getName() != null ? offer.getName() : "");
        viewHolder.subtitle.setText(offer.getDescription() != null ? offer.getDescription() : "");
        viewHolder.coin.setText(((currency + offer.getCoin()) != null ? currency + offer.getCoin() : ""));

        viewHolder.title.setTextColor(Color.parseColor("#ffffff"));
        viewHolder.subtitle.setTextColor(Color.parseColor("#ffffff"));
        viewHolder.coin.setTextColor(Color.parseColor("#ffffff"));

        String color = "#4caf50";
        // A null callback means the result of the load is not reported here.
        Picasso.get().load(offer.getImageUrl()).into(viewHolder.image, null);
        viewHolder.card.setCardBackgroundColor(Color.parseColor(color));
        // This call runs after the fixed green, so the position colour is the one shown.
        setCardColor(viewHolder.card, position);

        viewHolder.itemView.setOnClickListener(new OfferDetailsClickListener(this, offer));
    }

    /**
     * Colours a card by position, using a built-in list when no colours are passed. The index is
     * position % 3, so position 5 gives 5 % 3 = 2, the green, and a passed array needs at least
     * three entries.
     */
    public static void setCardColor(CardView card, int position, String... colors) {
        if (colors.length <= 0) {
            colors = new String[]{"#D87933" /* Moderate orange */, "#6F3DB2" /* Purple */, "#65B168" /* Moderate Lime Green */, "#673AB7" /* Deep Purple 500 */};
        }
        card.setCardBackgroundColor(Color.parseColor(colors[position % 3]));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
