package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualetec.android.R;
import com.qualetec.android.model.SliderData;

import g.c.a.g_2;
import g.c.a.l.w.c.q;

import java.util.List;
import java.util.Objects;

/**
 * Pager adapter of banner slides; each page builds its image request by hand and binds it to the
 * page's image view.
 */
public class BannerPagerAdapter extends f.z.a.a {

    public Context context;

    public List<SliderData> slides;

    public BannerPagerAdapter(Context context, List<SliderData> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public Object c(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        ImageView bannerImage = view.findViewById(R.id.banner_image);
        g.c.a.h_2 requestManager = g.c.a.b.d(context);
        String imageResource = slides.get(position).getImageResource();
        g_2 requestBuilder = new g_2(requestManager.a_4, requestManager, Drawable.class, requestManager.g_4);
        requestBuilder.K = imageResource;
        requestBuilder.N = true;
        g.c.a.r.j_2.a();
        // A null image view fails here with "Argument must not be null" before any request is
        // sent.
        Objects.requireNonNull(bannerImage, "Argument must not be null");

        // Pick the scaling options from the image view's scale type
        g.c.a.p.a options = requestBuilder;
        // Options are swapped only when this condition holds; CENTER, MATRIX and unknown scale
        // types keep the builder unchanged.
        if (!g.c.a.p.a.e(requestBuilder.a_4, 2048) && requestBuilder.s && bannerImage.getScaleType() != null) {
            switch (bannerImage.getScaleType()) {
                case CENTER_CROP:
                    options = requestBuilder.b_5().f(g.c.a.l.w.c.l_2.c, new g.c.a.l.w.c.i_2());
                    break;
                case CENTER_INSIDE:
                    options = requestBuilder.b_5().f(g.c.a.l.w.c.l_2.b, new g.c.a.l.w.c.j_2());
                    // Set on the copied options only, not on requestBuilder itself.
                    options.D = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = requestBuilder.b_5().f(g.c.a.l.w.c.l_2.a, new q());
                    options.D = true;
                    break;
                case FIT_XY:
                    options = requestBuilder.b_5().f(g.c.a.l.w.c.l_2.b, new g.c.a.l.w.c.j_2());
                    options.D = true;
                    break;
                case CENTER:
                case MATRIX:
                default:
                    break;
            }
        }

        Class targetClass = requestBuilder.H;
        g.c.a.p.h.e_2 target;
        // A Bitmap class gets one kind of target and any Drawable subtype another; any other class
        // throws IllegalArgumentException.
        if (Bitmap.class.equals(targetClass)) {
            target = new g.c.a.p.h.b(bannerImage);
        } else {
            if (!Drawable.class.isAssignableFrom(targetClass)) {
                throw new IllegalArgumentException("Unhandled class: " + targetClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new g.c.a.p.h.d_2(bannerImage);
        }
        // Starts the load with the target and the options chosen above, which may differ from
        // requestBuilder.
        requestBuilder.s(target, null, options, g.c.a.r.e_2.a);

        // The page view doubles as its key, so d matches it by identity and a removes the same
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int b() {
        return slides.size();
    }

    @Override
    public boolean d(View view, Object o) {
        return view == o;
    }
}
