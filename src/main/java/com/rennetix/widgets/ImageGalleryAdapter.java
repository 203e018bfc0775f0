/*
 * ViewPager adapter over three fixed mipmap images; each page is inflated from one layout, added
 * to the container, and removed again when the pager drops it.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.rennetix.R;

/**
 * Pages through the photos of the offered bike mount.
 */
public class ImageGalleryAdapter extends PagerAdapter {

    /**
     * The number of entries here is the page count, and position indexes into this array.
     */
    private int[] images = {R.mipmap.bike_mount_1, R.mipmap.bike_mount_2, R.mipmap.bike_mount_3};
    private LayoutInflater inflater;

    public ImageGalleryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.pager_item_image, container, false);
        ((ImageView) page.findViewById(R.id.image)).setImageResource(images[position]);
        // The page must be added to the container here, because the pager does not add it from the
        // returned object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so the match is a plain identity check.
        return view == object;
    }
}
