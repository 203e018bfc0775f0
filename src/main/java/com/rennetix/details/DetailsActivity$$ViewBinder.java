/*
 * Implements ButterKnife's binder for DetailsActivity. bind looks up seven required views by id in
 * the source, casts each one and stores it in the activity's package-private fields. It then
 * attaches a click listener to the back button that calls goBack. unbind nulls the seven stored
 * fields again. DetailsActivity calls ButterKnife.bind only after setting its content view, so
 * these ids must already exist in the layout by then.
 */
package com.rennetix.details;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

/**
 * Simple ViewBinder
 */
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, and the description string names the field
        // in the error; castView then checks the view's type against the field's.
        target.txtTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        target.txtAction = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAction, "field 'txtAction'"), R.id.txtAction, "field 'txtAction'");
        target.pbLoading = (android.widget.ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
        target.svContents = (android.widget.ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.svContents, "field 'svContents'"), R.id.svContents, "field 'svContents'");
        target.viewPager = (androidx.viewpager.widget.ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.pagerIndicator = (com.rennetix.widgets.PagerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.pagerIndicator, "field 'pagerIndicator'"), R.id.pagerIndicator, "field 'pagerIndicator'");
        target.relFragmentWrapper = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relFragmentWrapper, "field 'relFragmentWrapper'"), R.id.relFragmentWrapper, "field 'relFragmentWrapper'");
        ((View) finder.findRequiredView(source, R.id.btnBack, "method 'goBack'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // The back button is looked up only to attach this listener and is not stored.
                    // DebouncingOnClickListener ignores clicks that come right after another, so
                    // one quick burst of taps calls goBack once.
                    @Override
                    public void doClick(View view) {
                        target.goBack();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the listener stays attached to the back button view.
        target.txtTitle = null;
        target.txtAction = null;
        target.pbLoading = null;
        target.svContents = null;
        target.viewPager = null;
        target.pagerIndicator = null;
        target.relFragmentWrapper = null;
    }
}
