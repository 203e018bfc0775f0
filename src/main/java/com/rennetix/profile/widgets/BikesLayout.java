package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.models.profile.Bike;
import com.rennetix.profile.adapters.BikesAdapter;
import com.rennetix.profile.handlers.BikesHandler;

import java.util.List;

/**
 * The profile's bike list with its trailing activities row, drawn by BikesAdapter. Nothing is
 * shown until setBikes gives the list.
 */
public class BikesLayout extends RecyclerView {

    private BikesAdapter adapter;
    private BikesHandler bikesHandler;

    public BikesLayout(Context context) {
        super(context);

        init(context);
    }

    public BikesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public BikesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Sits in the profile's scroll view, so the list shows all rows and never scrolls itself.
     */
    private void init(Context context) {
        // Vertical list; the adapter is set later by setBikes.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setNestedScrollingEnabled(false);
    }

    /**
     * A new adapter per call, so the own-profile placeholder follows the user id given here.
     */
    public void setBikes(List<Bike> bikes, int userId) {
        adapter = new BikesAdapter(getContext(), userId, bikes);
        // The handler is kept in the field so one set before setBikes reaches every later adapter.
        adapter.setBikesHandler(bikesHandler);
        setAdapter(adapter);
    }

    public void setBikesHandler(BikesHandler bikesHandler) {
        this.bikesHandler = bikesHandler;
        // No adapter exists before setBikes; the field then carries the handler to it.
        if (adapter != null) {
            adapter.setBikesHandler(bikesHandler);
        }
    }

    public List<Bike> getBikes() {
        // Null until setBikes has been called.
        return adapter == null ? null : adapter.getBikes();
    }

    /**
     * Only after setBikes, since the adapter is created there.
     */
    public void addBike(Bike bike) {
        adapter.addBike(bike);
    }

    public void editBike(Bike bike) {
        adapter.editBike(bike);
    }

    /**
     * Rebinds every row, e.g. after the login state or the activities changed.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
