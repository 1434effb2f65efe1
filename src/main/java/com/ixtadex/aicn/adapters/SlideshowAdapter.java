/*
 * Pages through image addresses for a ViewPager: each page is a centre-cropped ImageView created
 * on demand, whose picture arrives later from a background fetch.
 */
package com.ixtadex.aicn.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtadex.aicn.Classes.ImageLoader;

/**
 * One page per image address, each loaded through ImageLoader.
 */
public class SlideshowAdapter extends PagerAdapter {
    final Context context;
    final String[] urls;

    public SlideshowAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is added and returned before the image arrives; until the fetch ends the page
        // stays blank.
        ImageLoader.loadImage(context, image, urls[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
