package com.rennetix.models;

import android.view.View;

/**
 * One labelled value row of a result or statistics list; metric is the unit shown beside it and
 * the click listener may stay null.
 */
public class ResultDisplayItem {

    private View.OnClickListener clickListener;
    private String label;
    private String metric;
    /**
     * value and metric are display text. The item does no number formatting or unit conversion, so
     * callers pass both ready to show.
     */
    private String value;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getLabel() {
        return label;
    }

    public String getMetric() {
        return metric;
    }

    public String getValue() {
        return value;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
