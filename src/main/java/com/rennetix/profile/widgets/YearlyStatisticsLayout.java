/*
 * Shows a yearly timeline as a vertical RecyclerView. init inflates the layout with the theme
 * bound, fills rvTimeline through ButterKnife and gives it a vertical linear layout manager.
 * setStatistics then installs an adapter over the wrapper's timeline.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.pro.Theme;
import com.rennetix.profile.adapters.TimelineAdapter;

public class YearlyStatisticsLayout extends LinearLayout {

    RecyclerView rvTimeline;

    private ViewDataBinding binding;

    public YearlyStatisticsLayout(Context context) {
        super(context);

        init(context);
    }

    public YearlyStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public YearlyStatisticsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_statistics_yearly, this, true);
        // Needs the tree inflated on the previous line; rvTimeline is null until this runs, and
        // the layout manager setup below depends on it.
        ButterKnife.bind(this);
        // Binding variable id 10 = theme
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        LinearLayoutManager timelineLayoutManager = new LinearLayoutManager(getContext());
        timelineLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTimeline.setLayoutManager(timelineLayoutManager);
    }

    public void setStatistics(StatisticsWrapper statisticsWrapper) {
        if(statisticsWrapper != null){

            // Each call builds a new adapter that replaces the old one, while a null wrapper
            // leaves whatever list is already shown.
            TimelineAdapter timelineAdapter = new TimelineAdapter(getContext(), statisticsWrapper.getTimeline());
            rvTimeline.setAdapter(timelineAdapter);
        }
    }
}
