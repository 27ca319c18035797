package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.qualetec.android.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pager adapter that shows one image per URL, one page per list entry.
 */
public class SliderPagerAdapter extends PagerAdapter {

    public Context context;

    public List<String> imageUrls;

    public SliderPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Adds the inflated page to the container and returns the view itself as the page key, which
     * isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.slide_layout, null);
        ImageView sliderImage = view.findViewById(R.id.slider_img);
        Picasso.get().load(this.imageUrls.get(position)).into(sliderImage, null);
        container.addView(view);
        return view;
    }

    /**
     * Removes the same view that instantiateItem returned for this page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size(); // number of slides
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
