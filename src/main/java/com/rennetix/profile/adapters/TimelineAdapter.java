/*
 * Shows one timeline row per month of the current calendar year, using the default time zone. The
 * constructor keeps only input items from that year, adds a blank item with just year and month
 * for each month from 1 to 12 not present, and sorts the result by TimelineItem's own ordering.
 * The largest rounded distance is then found and passed to every holder so rows can scale against
 * it. The list is built once and cannot be replaced.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.profile.viewholders.TimelineViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    private LayoutInflater inflater;
    private List<TimelineItem> items;

    private float topDistance = 0f;

    public TimelineAdapter(Context context, List<TimelineItem> items) {
        // The input must be non-null; it is reversed in place as a side effect.
        this.items = getItemsForCurrentYear(items);
        inflater = LayoutInflater.from(context);

        calculateTopDistance();
    }

    private void calculateTopDistance() {

        if (items == null) {
            return;
        }

        for (TimelineItem item : items) {
            // The rounded distance is compared here, where DaysAdapter uses the raw distance.
            if (item.getDistanceRounded() > topDistance) {
                topDistance = item.getDistanceRounded();
            }
        }
    }

    private TimelineItem generateTimelineItem(int year, int month) {
        TimelineItem item = new TimelineItem();
        item.setYear(year);
        item.setMonth(month);
        return item;
    }

    private List<TimelineItem> getItemsForCurrentYear(List<TimelineItem> items) {
        List<TimelineItem> result;

        //get latest items
        int currentYear = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
        result = new ArrayList<>();

        // Reverses the caller's list in place; this also flips the order of same-year items before
        // the final sort.
        Collections.reverse(items);
        for (TimelineItem item : items) {
            if (item.getYear() == currentYear) {
                result.add(item);
            }
        }

        //fill blanks with 0 distances
        for (int i=1; i<=12; i++) {
            boolean found = false;

            for (TimelineItem item : result) {
                if (item.getMonth() == i) {
                    found = true;
                }
            }

            if (!found) {
                TimelineItem item = generateTimelineItem(currentYear, i);
                result.add(item);
            }
        }

        // The order depends on TimelineItem's compareTo.
        java.util.Collections.sort(result);

        return result;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        holder.bind(items.get(position), topDistance);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_timeline, parent, false);
        return new TimelineViewHolder(view);
    }
}
