/*
 * Turns a list of AboutItem rows into a RecyclerView, choosing one of three row layouts for each
 * item from its view type. getItemViewType reads the type from the item, onCreateViewHolder maps
 * that type to a layout and holder, and onBindViewHolder passes the item to the holder's bind
 * method. The adapter keeps the caller's list by reference and does not copy it.
 */
package com.rennetix.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.settings.viewholder.BaseViewHolder;
import com.rennetix.settings.viewholder.HeaderViewHolder;
import com.rennetix.settings.viewholder.PlainViewHolder;
import com.rennetix.settings.viewholder.VersionViewHolder;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<AboutItem> items;
    private LayoutInflater inflater;

    public AboutAdapter(Context context, List<AboutItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls the position-based methods
        // below, which index into items without a null check.
        if(items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case AboutItem.VIEW_TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.list_item_header, parent, false);
                return new HeaderViewHolder(headerView);
            case AboutItem.VIEW_TYPE_PLAIN:
                View view = inflater.inflate(R.layout.list_item_plain, parent, false);
                return new PlainViewHolder(view);
            case AboutItem.VIEW_TYPE_VERSION:
                View versionView = inflater.inflate(R.layout.list_item_version, parent, false);
                return new VersionViewHolder(versionView);
            default:
                // Any type other than the three constants falls back to the plain layout, so an
                // unknown type still renders as a plain row instead of failing.
                View defaultView = inflater.inflate(R.layout.list_item_plain, parent, false);
                return new PlainViewHolder(defaultView);
        }
    }
}
