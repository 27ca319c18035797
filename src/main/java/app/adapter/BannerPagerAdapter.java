package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.qualetec.android.R;
import com.qualetec.android.model.SliderData;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pager adapter of banner slides; each page loads its image into the page's image view.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public Context context;

    public List<SliderData> slides;

    public BannerPagerAdapter(Context context, List<SliderData> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        ImageView bannerImage = view.findViewById(R.id.banner_image);
        String imageResource = slides.get(position).getImageResource();
        Glide.with(context).load(imageResource).into(bannerImage);

        // The page view doubles as its key, so isViewFromObject matches it by identity and
        // destroyItem removes the same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
