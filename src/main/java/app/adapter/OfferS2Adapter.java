/*
 * Shows offers in a RecyclerView with a name, coin count and image, and blurs each image once
 * Picasso has loaded it. blurImage takes the image view's measured size and either queues a
 * BlurRequest on BlurRequest's executor, with an ImageViewTarget to receive the result, or
 * snapshots the view's drawing cache and blurs it on the calling thread. Taps open the offer's
 * details through OfferS2ClickListener.
 */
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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.graphics.BitmapBlur;
import app.imageblur.BlurHelper;
import app.imageblur.BlurOptions;
import app.imageblur.BlurRequest;
import app.imageblur.BlurTask;
import app.imageblur.ImageViewTarget;

import java.util.List;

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

        final SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
        final OfferListData.OfferList offer = offers.get(position);

        // Null names or coin values become empty text, so a recycled row never keeps the previous
        // offer's text; a coin of 40 shows as "40 Coins".
        viewHolder.title.setText(offer.getName() != null ? offer.getName() : "");
        viewHolder.subtitle.setText(offer.getCoin() != null ? offer.getCoin() + " Coins" : "");
        // The row is blurred once its image is shown (after layout, so the view has a size); the
        // image comes in without a fade, so the capture holds all of it.
        Picasso.get().load(offer.getImageUrl()).noFade().into(viewHolder.image, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.image.post(() -> blurImage(viewHolder));
            }

            @Override
            public void onError(Exception e) {
            }
        });

        // A new listener on each bind ties the tap to this row's current offer.
        viewHolder.itemView.setOnClickListener(new OfferS2ClickListener(this, offer));
    }

    public void blurImage(SimpleViewHolder viewHolder) {
        // Blur the offer image, in the background or right away
        new View(context).setTag(BlurHelper.TAG);
        BlurOptions blurOptions = new BlurOptions();
        blurOptions.radius = 25;
        blurOptions.sampling = 1;
        blurOptions.mode = Color.argb(66, 0, 255, 255);
        BlurHelper.BlurParams params = new BlurHelper.BlurParams(context, viewHolder.image, blurOptions, true);
        // Width and height come from the image view's measured size, which is read after the post
        // in onBindViewHolder so layout has run.
        blurOptions.width = viewHolder.image.getMeasuredWidth();
        params.options.height = params.view.getMeasuredHeight();
        if (params.async) {
            // The request carries the view, the options and an ImageViewTarget wrapping the row's
            // image view, and a BlurTask for it is handed to BlurRequest's static executor.
            BlurRequest blurRequest = new BlurRequest(params.view, params.options, new ImageViewTarget(params, viewHolder.image));
            BlurRequest.executor.execute(new BlurTask(blurRequest));
        } else {
            Resources resources = params.context.getResources();
            View view = params.view;
            // Enabling the cache and destroying any old one makes getDrawingCache render a fresh
            // low-quality bitmap of what the view shows now.
            view.setDrawingCacheEnabled(true);
            view.destroyDrawingCache();
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            Bitmap bitmap = view.getDrawingCache();
            ImageView imageView = viewHolder.image;
            Bitmap bitmap2 = BitmapBlur.blur(view.getContext(), bitmap, params.options);
            bitmap.recycle();
            // The blurred bitmap replaces the loaded image in the same view, so rebinding the row
            // loads the image and blurs it again.
            imageView.setImageDrawable(new BitmapDrawable(resources, bitmap2));
        }
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
