/*
 * Binds one ResultDisplayItem per row by inflating the result layout and handing the item and the
 * column count to ResultItemViewHolder.initUI.
 */
package com.rennetix.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.ResultDisplayItem;

import java.util.List;

/**
 * Label and value cells of a ride's results; each cell takes the screen width divided by the
 * column count (3 unless set).
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultItemViewHolder> {

    private LayoutInflater inflater;
    private List<ResultDisplayItem> items;
    /**
     * Read only at bind time, so setColumnCount must come before binding, or the rows must be
     * rebound afterwards.
     */
    private int columnCount = 3;

    public ResultsAdapter(Context context, List<ResultDisplayItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ResultItemViewHolder holder, int position) {
        // Each bind passes the current column count, so a changed value reaches only rows bound
        // after the change.
        holder.initUI(items.get(position), columnCount);
    }

    @Override
    public ResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_result, parent, false);
        return new ResultItemViewHolder(view);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
