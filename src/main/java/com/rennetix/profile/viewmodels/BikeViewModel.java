package com.rennetix.profile.viewmodels;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.profile.Bike;
import com.rennetix.pro.Theme;
import com.rennetix.utils.MetricUtils;

/**
 * Texts of a bike row: the name and the distance ridden on it in the user's unit, red once it
 * has been ridden and grey before.
 */
public class BikeViewModel extends BaseObservable {

    /**
     * Null until setBike; every getter then falls back to no name and 0 km.
     */
    private Bike bike;

    /**
     * Used by the bindings for every theme-coloured text.
     */
    @BindingAdapter("textViewColor")
    public static void setTextViewColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public void setBike(Bike bike) {
        this.bike = bike;
        // Refreshes every bound text at once: name, distance and colour all follow from the bike.
        notifyChange();
    }

    public String getBikeName() {
        return bike == null ? null : bike.getName();
    }

    /**
     * The bike's distance is kilometers as text, e.g. "12.5" shows "12.5 km" or "7.8 miles".
     */
    public String getBikeDistance() {
        return MetricUtils.getDistanceAndMetric(getKilometers());
    }

    public int getTextColor() {
        // Exactly 0 km, including an empty distance, keeps the theme's grey.
        return getKilometers() > 0 ? RenneTix.get().getResources().getColor(R.color.red) : Theme.get().profileGrey;
    }

    private double getKilometers() {
        // The distance is stored as text in kilometers; an empty text counts as 0.
        return bike == null || TextUtils.isEmpty(bike.getDistance()) ? 0 : Double.parseDouble(bike.getDistance());
    }
}
