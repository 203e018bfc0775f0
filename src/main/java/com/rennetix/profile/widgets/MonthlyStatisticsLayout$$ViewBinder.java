/*
 * Implements ButterKnife's ViewBinder for MonthlyStatisticsLayout. bind looks up the seven weekday
 * header TextViews and the day-grid RecyclerView in the source by resource id and assigns them to
 * the target's package-private fields. unbind sets the same eight fields back to null.
 * MonthlyStatisticsLayout.init reaches bind through ButterKnife.bind(this) right after inflating
 * its layout, so the views must exist by then.
 */
package com.rennetix.profile.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class MonthlyStatisticsLayout$$ViewBinder<T extends MonthlyStatisticsLayout>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup fails with an error naming the field if the id is absent from the inflated
     * layout or the view is not the field's type. The quoted text is used only in that message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtMon = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtMon, "field 'txtMon'"), R.id.txtMon, "field 'txtMon'");
        target.txtTue = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtTue, "field 'txtTue'"), R.id.txtTue, "field 'txtTue'");
        target.txtWed = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtWed, "field 'txtWed'"), R.id.txtWed, "field 'txtWed'");
        target.txtThu = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtThu, "field 'txtThu'"), R.id.txtThu, "field 'txtThu'");
        target.txtFri = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtFri, "field 'txtFri'"), R.id.txtFri, "field 'txtFri'");
        target.txtSat = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtSat, "field 'txtSat'"), R.id.txtSat, "field 'txtSat'");
        target.txtSun = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txtSun, "field 'txtSun'"), R.id.txtSun, "field 'txtSun'");
        target.rvMonth = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rvMonth, "field 'rvMonth'"), R.id.rvMonth, "field 'rvMonth'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so target no longer holds the views.
        target.txtMon = null;
        target.txtTue = null;
        target.txtWed = null;
        target.txtThu = null;
        target.txtFri = null;
        target.txtSat = null;
        target.txtSun = null;
        target.rvMonth = null;
    }
}
