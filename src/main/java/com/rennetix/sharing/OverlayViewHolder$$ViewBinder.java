/*
 * Binder for overlay grid cells: looks up the overlay image and the selection mark by id, throwing
 * if either is absent, and clears both references on unbind.
 */
package com.rennetix.sharing;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.widgets.SquareVImageView;

public class OverlayViewHolder$$ViewBinder<T extends com.rennetix.sharing.OverlayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view is a SquareVImageView and names the field if it is not.
        target.imgDataOverlay = (SquareVImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgDataOverlay, "field 'imgDataOverlay'"), R.id.imgDataOverlay, "field 'imgDataOverlay'");
        target.imgSelected = (SquareVImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgSelected, "field 'imgSelected'"), R.id.imgSelected, "field 'imgSelected'");
    }

    @Override public void unbind(T target) {
        target.imgDataOverlay = null;
        target.imgSelected = null;
    }
}
