/*
 * Pages through PremiumFeature items in a ViewPager, building one pager_item_paywall page per item
 * with the image, title and description taken from that item's resource ids. The tier string picks
 * the text colour: white for exactly "pro", and black otherwise, null included. Each page view is
 * also its own key object. That is why isViewFromObject compares by identity and destroyItem
 * removes the object it is handed.
 */
package com.rennetix.pro.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rennetix.R;
import com.rennetix.pro.models.PremiumFeature;
import com.rennetix.utils.FontManager;

import java.util.List;

public class PaywallPagerAdapter extends PagerAdapter {

    private Context context;
    private List<PremiumFeature> items;
    private String tier;

    public PaywallPagerAdapter(Context context, List<PremiumFeature> items, String tier) {
        this.context = context;
        this.items = items;
        this.tier = tier;
    }

    /**
     * The container is cast to ViewPager, so this adapter expects to sit inside one.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated detached and added to the container only once it is filled. The layout's root
        // must be a LinearLayout, or the cast fails.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pager_item_paywall, container, false);
        ImageView imgItem = (ImageView) layout.findViewById(R.id.imgItem);
        TextView txtTitle = (TextView) layout.findViewById(R.id.txtTitle);
        TextView txtDescription = (TextView) layout.findViewById(R.id.txtDescription);

        // Pages are new views on every instantiate, so the typeface is applied each time.
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtDescription.setTypeface(FontManager.get().gtRegular);

        // Calling equals on the literal means a null tier takes the else branch.
        if ("pro".equals(tier)) {
            txtTitle.setTextColor(Color.parseColor("#ffffff"));
            txtDescription.setTextColor(Color.parseColor("#ffffff"));
        }

        else {
            txtTitle.setTextColor(Color.parseColor("#000000"));
            txtDescription.setTextColor(Color.parseColor("#000000"));
        }

        // The int setText overload reads a string resource, so the title and text ids must name
        // strings.
        imgItem.setImageResource(items.get(position).getImageResId());
        txtTitle.setText(items.get(position).getTitleResId());
        txtDescription.setText(items.get(position).getTextResId());

        // ViewPager expects instantiateItem to add the page to the container itself.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
