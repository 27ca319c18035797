package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.R;
import com.qualetec.android.model.OfferListData;

import g.h.a.t;

import java.util.List;

/**
 * Adapter for the S2 offer list; each row shows the offer image blurred, with name and coins.
 */
public class OfferS2Adapter extends RecyclerView.Adapter {

    public Context context;

    public List<OfferListData.OfferList> offers;

    public OfferS2Adapter(Context context, List<OfferListData.OfferList> offers) {
        this.context = context;
        this.offers = offers;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public TextView title, subtitle;

        public SimpleViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.oc_image);

            title = view.findViewById(R.id.oc_title);
            subtitle = view.findViewById(R.id.oc_subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item_s2, viewGroup, false);

        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
        final OfferListData.OfferList offer = offers.get(position);

        // A null name shows empty text, and a null coin shows empty text instead of "null Coins";
        // coin 50 shows "50 Coins".
        viewHolder.title.setText(offer.getName() != null ? offer.getName() : "");
        viewHolder.subtitle.setText(offer.getCoin() != null ? offer.getCoin() + " Coins" : "");
        t.d().e(offer.getImageUrl()).a(viewHolder.image, null);
        Context context = this.context;

        // Blur the offer image, in the background or right away
        new View(context).setTag(g.e.a.a.e_2.a);
        g.e.a.a.a blurOptions = new g.e.a.a.a();
        blurOptions.c = 25;
        blurOptions.d = 1;
        // Cyan with alpha 66 of 255, roughly a quarter opaque.
        blurOptions.e = Color.argb(66, 0, 255, 255);
        g.e.a.a.e_2.a params = new g.e.a.a.e_2.a(context, viewHolder.image, blurOptions, true);
        // Sizes are read at bind time, and a view that has not been measured yet reports 0 for
        // both.
        blurOptions.a = viewHolder.image.getMeasuredWidth();
        params.c.b = params.b.getMeasuredHeight();
        if (params.d) {
            g.e.a.a.c blurTask = new g.e.a.a.c(params.b, params.c, new g.e.a.a.d_2(params, viewHolder.image));
            g.e.a.a.c.e.execute(new g.e.a.a.b(blurTask));
        } else {
            Resources resources = params.a.getResources();
            View view = params.b;
            g.e.a.a.a blurOptions2 = params.c;
            // Enabling the cache and then destroying it makes getDrawingCache render the view
            // afresh rather than return an older capture.
            view.setDrawingCacheEnabled(true);
            view.destroyDrawingCache();
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            Bitmap bitmap = view.getDrawingCache();
            ImageView imageView = viewHolder.image;
            Bitmap bitmap2 = g.d.a.e.a.h0(view.getContext(), bitmap, blurOptions2);
            // The captured bitmap is recycled once the blurred copy exists, so it must not be
            // touched after this line.
            bitmap.recycle();
            imageView.setImageDrawable(new BitmapDrawable(resources, bitmap2));
        }

        // A new listener on each bind keeps a recycled row tied to the offer it currently shows.
        viewHolder.itemView.setOnClickListener(new OfferS2ClickListener(this, offer));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
