/*
 * Wires the views of MainDisplayFragment's layout into the fragment's package-private fields and
 * hooks up two click handlers. bind looks up each id through a ButterKnife Finder on the given
 * source, casts it to the field's type and stores it on the target, and unbind sets the same
 * fields back to null. The temperature error icon and the overlay forward their clicks to the
 * fragment's click method, and the overlay also calls hideToolbars. bind has to run before any
 * fragment code touches these fields, which the fragment does by calling ButterKnife.bind at the
 * start of view creation.
 */
package com.rennetix.bikemonitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;
import com.rennetix.widgets.AutoResizeTextView;

/**
 * Generic over T, so the same binder serves MainDisplayFragment and any subclass that inherits
 * these fields.
 */
public class MainDisplayFragment$$ViewBinder<T extends MainDisplayFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception quoting the description string when the id is
        // absent from the layout, and castView does the same when the view is not of the field's
        // type, so a layout change shows up as a failure during bind rather than as a null field
        // later.
        target.relRoot = finder.castView(finder.<View>findRequiredView(source, R.id.relRoot, "field 'relRoot'"), R.id.relRoot, "field 'relRoot'");
        target.lblPosition0 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition0, "field 'lblPosition0'"), R.id.lblPosition0, "field 'lblPosition0'");
        target.txtPosition0 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition0, "field 'txtPosition0'"), R.id.txtPosition0, "field 'txtPosition0'");
        // The found view is kept in a local so the same instance gets both the field assignment
        // and the click listener.
        View view = finder.findRequiredView(source, R.id.imgTemperatureError, "field 'imgTemperatureError' and method 'click'");
        target.imgTemperatureError = finder.castView(view, R.id.imgTemperatureError, "field 'imgTemperatureError'");
        // ButterKnife's debouncing listener forwards a tap to doClick and ignores further taps
        // until it re-enables itself, so a quick double tap on the icon toggles the temperature
        // tooltip only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });


        target.lblRenneTix = finder.castView(finder.<View>findRequiredView(source, R.id.lblRenneTix, "field 'lblRenneTix'"), R.id.lblRenneTix, "field 'lblRenneTix'");
        target.switchRenneTix = finder.castView(finder.<View>findRequiredView(source, R.id.switchRenneTix, "field 'switchRenneTix'"), R.id.switchRenneTix, "field 'switchRenneTix'");
        target.relElevation = finder.castView(finder.<View>findRequiredView(source, R.id.relElevation, "field 'relElevation'"), R.id.relElevation, "field 'relElevation'");
        target.lblPosition5 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition5, "field 'lblPosition5'"), R.id.lblPosition5, "field 'lblPosition5'");
        target.txtPosition5 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition5, "field 'txtPosition5'"), R.id.txtPosition5, "field 'txtPosition5'");
        target.lblPosition6 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition6, "field 'lblPosition6'"), R.id.lblPosition6, "field 'lblPosition6'");
        target.txtPosition6 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition6, "field 'txtPosition6'"), R.id.txtPosition6, "field 'txtPosition6'");
        target.lblPosition3 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition3, "field 'lblPosition3'"), R.id.lblPosition3, "field 'lblPosition3'");
        target.txtPosition3 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition3, "field 'txtPosition3'"), R.id.txtPosition3, "field 'txtPosition3'");
        target.lblPosition4 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition4, "field 'lblPosition4'"), R.id.lblPosition4, "field 'lblPosition4'");
        target.txtPosition4 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition4, "field 'txtPosition4'"), R.id.txtPosition4, "field 'txtPosition4'");
        target.lblPosition1 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition1, "field 'lblPosition1'"), R.id.lblPosition1, "field 'lblPosition1'");
        target.txtPosition1 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition1, "field 'txtPosition1'"), R.id.txtPosition1, "field 'txtPosition1'");
        target.relHeartRate = finder.castView(finder.<View>findRequiredView(source, R.id.relHeartRate, "field 'relHeartRate'"), R.id.relHeartRate, "field 'relHeartRate'");
        target.lblPosition2 = finder.castView(finder.<View>findRequiredView(source, R.id.lblPosition2, "field 'lblPosition2'"), R.id.lblPosition2, "field 'lblPosition2'");
        target.txtPosition2 = finder.castView(finder.<View>findRequiredView(source, R.id.txtPosition2, "field 'txtPosition2'"), R.id.txtPosition2, "field 'txtPosition2'");
        target.txtGpsSignal = finder.castView(finder.<View>findRequiredView(source, R.id.txtGpsSignal, "field 'txtGpsSignal'"), R.id.txtGpsSignal, "field 'txtGpsSignal'");
        // Stored without castView because the field is a plain View.
        target.viewVerticalLine = finder.<View>findRequiredView(source, R.id.viewVerticalLine, "field 'viewVerticalLine'");
        // The same local is reused for the overlay, and its description names both methods because
        // this one listener calls both.
        view = finder.findRequiredView(source, R.id.viewOverlay, "field 'viewOverlay', method 'click', and method 'hideToolbars'");
        target.viewOverlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // click runs first, so for the overlay id it dismisses the tooltips and resets
                // both tooltip flags, then hideToolbars dismisses them again; both calls use the
                // fragment's toolTipsManager, which the fragment creates after bind.
                target.click(v);
                target.hideToolbars();
            }

        });

        // Together with relHeartRate and relElevation, these five containers are the seven metric
        // positions; their click listeners are set by the fragment, not here.
        target.relPosition0 = finder.castView(finder.<View>findRequiredView(source, R.id.relPosition0, "field 'relPosition0'"), R.id.relPosition0, "field 'relPosition0'");
        target.relPosition1 = finder.castView(finder.<View>findRequiredView(source, R.id.relPosition1, "field 'relPosition1'"), R.id.relPosition1, "field 'relPosition1'");
        target.relPosition3 = finder.castView(finder.<View>findRequiredView(source, R.id.relPosition3, "field 'relPosition3'"), R.id.relPosition3, "field 'relPosition3'");
        target.relPosition4 = finder.castView(finder.<View>findRequiredView(source, R.id.relPosition4, "field 'relPosition4'"), R.id.relPosition4, "field 'relPosition4'");
        target.relPosition6 = finder.castView(finder.<View>findRequiredView(source, R.id.relPosition6, "field 'relPosition6'"), R.id.relPosition6, "field 'relPosition6'");
    }

    /**
     * Clears exactly the fields that bind sets, while the click listeners stay attached to the
     * views, so a field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.relRoot = null;
        target.lblPosition0 = null;
        target.txtPosition0 = null;
        target.imgTemperatureError = null;
        target.lblRenneTix = null;
        target.switchRenneTix = null;
        target.relElevation = null;
        target.lblPosition5 = null;
        target.txtPosition5 = null;
        target.lblPosition6 = null;
        target.txtPosition6 = null;
        target.lblPosition3 = null;
        target.txtPosition3 = null;
        target.lblPosition4 = null;
        target.txtPosition4 = null;
        target.lblPosition1 = null;
        target.txtPosition1 = null;
        target.relHeartRate = null;
        target.lblPosition2 = null;
        target.txtPosition2 = null;
        target.txtGpsSignal = null;
        target.viewVerticalLine = null;
        target.viewOverlay = null;
        target.relPosition0 = null;
        target.relPosition1 = null;
        target.relPosition3 = null;
        target.relPosition4 = null;
        target.relPosition6 = null;
    }
}
