/*
 * Shows a dialog promoting a phone bike mount: a swipeable pager of three product images, a claim
 * button that opens a store page, and a checkbox whose state is saved as a preference.
 * onCreateView inflates the layout and binds the views, then configures the pager and checkbox.
 * The views must be bound before anything touches them, and initFonts runs last for the same
 * reason. onCreateDialog strips the window title, and the inner adapter supplies one inflated
 * image page per entry in its resource array.
 */
package com.rennetix.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SharedPreferencesHelper;
import com.rennetix.utils.UIUtils;
import com.rennetix.utils.Utils;

public class BikeMountDialogFragment extends BaseDialogFragment
{
    @Bind(R.id.pagerImages)
    ViewPager pagerImages;
    @Bind(R.id.btnClaim)
    Button btnClaim;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtDollars)
    TextView txtDollars;
    @Bind(R.id.txtFree)
    TextView txtFree;
    @Bind(R.id.chkDoNotShow)
    CheckBox chkDoNotShow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_bike_mount, container, false);
        ButterKnife.bind(this, view);

        // Side padding without clipping lets the neighbouring images peek in
        pagerImages.setAdapter(new ImageAdapter(activity));
        pagerImages.setClipToPadding(false);
        pagerImages.setPadding(UIUtils.dpToPx(30, activity), 0, UIUtils.dpToPx(30, activity), 0);
        // The page margin is given in raw pixels, while the padding above is converted from 30 dp.
        pagerImages.setPageMargin(24);

        chkDoNotShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the box's new checked state on every toggle, including unchecking, under
                // the dont_bike_mount key.
                SharedPreferencesHelper.putSharedPreferencesBoolean(activity, "dont_bike_mount", b);
            }
        });

        initFonts();
        return view;
    }

    @OnClick(R.id.btnClaim)
    public void claim()
    {
        Utils.openLink("https://shop.cyclingstore.example/collections/bike-mounts/products/universal-silicon-smartphone-bike-mount", activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done as soon as the base dialog exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    private void initFonts()
    {
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtDollars.setTypeface(FontManager.get().gtRegular);
        txtFree.setTypeface(FontManager.get().gtRegular);
        btnClaim.setTypeface(FontManager.get().gtRegular);
        chkDoNotShow.setTypeface(FontManager.get().gtRegular);
    }

    /**
     * Feeds the pager one page per image resource. Because getCount returns the array length,
     * instantiateItem only receives positions 0 to 2, which map to the three images.
     */
    public class ImageAdapter extends PagerAdapter
    {
        private int[] images = {R.mipmap.bike_mount_1, R.mipmap.bike_mount_2, R.mipmap.bike_mount_3};
        private LayoutInflater inflater;

        public ImageAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.pager_item_image, container, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            imageView.setImageResource(images[position]);
            // The adapter must add the page to the container itself and return it as the page's
            // key, which isViewFromObject then compares against the view.
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

}
