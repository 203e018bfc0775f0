/*
 * Binds UploadActivity's views and click handlers for ButterKnife. bind looks up each view by id
 * in the source and casts it to the type of the matching field on the target. Four views get a
 * DebouncingOnClickListener that calls a method on the target. unbind reverses the field half of
 * this by clearing the stored references.
 */
package com.rennetix.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        target.etTitle = finder.castView((View) finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'");
        target.relBike = finder.castView((View) finder.findRequiredView(source, R.id.relBike, "field 'relBike'"), R.id.relBike, "field 'relBike'");
        target.txtBikeLabel = finder.castView((View) finder.findRequiredView(source, R.id.txtBikeLabel, "field 'txtBikeLabel'"), R.id.txtBikeLabel, "field 'txtBikeLabel'");
        // The view is looked up once and used twice, for the txtBike field and for its click
        // handler, so both refer to the same instance.
        View bikeView = (View) finder.findRequiredView(source, R.id.txtBike, "field 'txtBike' and method 'showBikeManagementDialog'");
        target.txtBike = finder.castView(bikeView, R.id.txtBike, "field 'txtBike'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so showBikeManagementDialog is not opened twice from one double tap.
        bikeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.showBikeManagementDialog();
            }
        });
        target.txtSyncStrava = finder.castView((View) finder.findRequiredView(source, R.id.txtSyncStrava, "field 'txtSyncStrava'"), R.id.txtSyncStrava, "field 'txtSyncStrava'");
        target.switchStrava = finder.castView((View) finder.findRequiredView(source, R.id.switchStrava, "field 'switchStrava'"), R.id.switchStrava, "field 'switchStrava'");
        View uploadView = (View) finder.findRequiredView(source, R.id.txtUpload, "field 'txtUpload' and method 'upload'");
        target.txtUpload = finder.castView(uploadView, R.id.txtUpload, "field 'txtUpload'");
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.upload();
            }
        });
        target.rvData = finder.castView((View) finder.findRequiredView(source, R.id.rvData, "field 'rvData'"), R.id.rvData, "field 'rvData'");
        target.relFocus = finder.castView((View) finder.findRequiredView(source, R.id.relFocus, "field 'relFocus'"), R.id.relFocus, "field 'relFocus'");
        ((View) finder.findRequiredView(source, R.id.btnBack, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            // btnBack and btnDelete get click handlers only; no field keeps either view, so unbind
            // has nothing to clear for them.
            public void doClick(View view) {
                target.back();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btnDelete, "method 'deleteActivity'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.deleteActivity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the ten fields that bind assigned. The click listeners stay on the views
        // and still hold the target until those views are released.
        target.txtTitle = null;
        target.etTitle = null;
        target.relBike = null;
        target.txtBikeLabel = null;
        target.txtBike = null;
        target.txtSyncStrava = null;
        target.switchStrava = null;
        target.txtUpload = null;
        target.rvData = null;
        target.relFocus = null;
    }
}
