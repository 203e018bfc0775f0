/*
 * Lists only placeholder event rows. It always reports five items, inflates the empty event layout
 * for each, and on bind lets the holder apply the theme. The adapter holds no event data, so real
 * events are never shown through it.
 */
package com.rennetix.lce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;

public class EventsAdapter extends RecyclerView.Adapter<EventsEmptyViewHolder> {

    private LayoutInflater inflater;

    public EventsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public EventsEmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_event_empty, parent, false);
        return new EventsEmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventsEmptyViewHolder holder, int position) {
        holder.initUI();
    }

}
