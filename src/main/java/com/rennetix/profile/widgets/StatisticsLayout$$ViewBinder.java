/*
 * Implements ButterKnife's ViewBinder for StatisticsLayout. bind assigns the tab strip, the four
 * tab TextViews, the three divider views, the four period sub-layouts and the summary RecyclerView
 * to the target's fields. It also attaches a click listener to each tab that calls the matching
 * handler on the target. StatisticsLayout.init triggers bind through ButterKnife.bind(this) right
 * after inflating, and unbind nulls all thirteen fields.
 */
package com.rennetix.profile.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class StatisticsLayout$$ViewBinder<T extends StatisticsLayout>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Any id missing from the inflated layout, or a view of the wrong class, makes the lookup fail
     * with an error built from the quoted description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linTabs = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linTabs, "field 'linTabs'"), R.id.linTabs, "field 'linTabs'");

        // The view that is looked up is both stored in the field and given the listener, so the
        // field and the click target are the same view. The local variable view is reused for each
        // tab.
        View view = (View) finder.findRequiredView(source, R.id.txtThisWeek, "field 'txtThisWeek' and method 'onThisWeekSelected'");
        target.txtThisWeek = (TextView) finder.castView(view, R.id.txtThisWeek, "field 'txtThisWeek'");
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until a posted runnable re-enables clicks. So a rapid double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it. While the listener is
                // attached, the view keeps the layout reachable.
                target.onThisWeekSelected();
            }
        });

        // Same pattern for the month tab, which routes to tab index 1.
        view = (View) finder.findRequiredView(source, R.id.txtThisMonth, "field 'txtThisMonth' and method 'onThisMonthSelected'");
        target.txtThisMonth = (TextView) finder.castView(view, R.id.txtThisMonth, "field 'txtThisMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisMonthSelected();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.txtThisYear, "field 'txtThisYear' and method 'onThisYearSelected'");
        target.txtThisYear = (TextView) finder.castView(view, R.id.txtThisYear, "field 'txtThisYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisYearSelected();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.txtAllTime, "field 'txtAllTime' and method 'onAllTimeSelected'");
        target.txtAllTime = (TextView) finder.castView(view, R.id.txtAllTime, "field 'txtAllTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllTimeSelected();
            }
        });

        // The dividers are stored as plain Views, so no cast is needed.
        target.viewDivider1 = (View) finder.findRequiredView(
                source, R.id.viewDivider1, "field 'viewDivider1'");
        target.viewDivider2 = (View) finder.findRequiredView(
                source, R.id.viewDivider2, "field 'viewDivider2'");
        target.viewDivider3 = (View) finder.findRequiredView(
                source, R.id.viewDivider3, "field 'viewDivider3'");
        // Each sub-layout must be declared with the named custom class in the XML, or castView
        // fails.
        target.weeklyStatisticsLayout = (WeeklyStatisticsLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.weeklyStatisticsLayout, "field 'weeklyStatisticsLayout'"), R.id.weeklyStatisticsLayout, "field 'weeklyStatisticsLayout'");
        target.monthlyStatisticsLayout = (MonthlyStatisticsLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.monthlyStatisticsLayout, "field 'monthlyStatisticsLayout'"), R.id.monthlyStatisticsLayout, "field 'monthlyStatisticsLayout'");
        target.yearlyStatisticsLayout = (YearlyStatisticsLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.yearlyStatisticsLayout, "field 'yearlyStatisticsLayout'"), R.id.yearlyStatisticsLayout, "field 'yearlyStatisticsLayout'");
        target.allTimeStatisticsLayout = (AllTimeStatisticsLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.allTimeStatisticsLayout, "field 'allTimeStatisticsLayout'"), R.id.allTimeStatisticsLayout, "field 'allTimeStatisticsLayout'");
        target.rvStatistics = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rvStatistics, "field 'rvStatistics'"), R.id.rvStatistics, "field 'rvStatistics'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners set in bind remain on the views.
        target.linTabs = null;
        target.txtThisWeek = null;
        target.txtThisMonth = null;
        target.txtThisYear = null;
        target.txtAllTime = null;
        target.viewDivider1 = null;
        target.viewDivider2 = null;
        target.viewDivider3 = null;
        target.weeklyStatisticsLayout = null;
        target.monthlyStatisticsLayout = null;
        target.yearlyStatisticsLayout = null;
        target.allTimeStatisticsLayout = null;
        target.rvStatistics = null;
    }
}
