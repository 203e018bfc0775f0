/*
 * Turns a user's bikes into profile rows. The caller's bikes list is kept by reference and changed
 * in place by setBikes, addBike and editBike. After each change initItems rebuilds the separate
 * items list: the bikes, then an add-bike row when the owner has none, then one trailing row with
 * id -1. Row type comes from the id: negative ids use the activity-count layout, all others the
 * bike layout. Clicks go to BikesHandler: the activity row opens activities, a row with id 0
 * starts adding a bike, and any other row reports that bike.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.profile.Bike;
import com.rennetix.profile.handlers.BikesHandler;
import com.rennetix.profile.viewholders.ActivityCountViewHolder;
import com.rennetix.profile.viewholders.BaseBikeViewHolder;
import com.rennetix.profile.viewholders.BikeViewHolder;
import com.rennetix.utils.DataSingleton;

import java.util.ArrayList;
import java.util.List;

public class BikesAdapter extends RecyclerView.Adapter<BaseBikeViewHolder> {

    private static final int VIEW_TYPE_BIKE = 0;
    private static final int VIEW_TYPE_ACTIVITY_COUNT = 1;

    private Context context;
    private LayoutInflater inflater;

    private List<Bike> items = new ArrayList<>();
    private int userId;
    private List<Bike> bikes;
    private BikesHandler bikesHandler;

    public BikesAdapter(Context context, int userId, List<Bike> bikes) {
        this.userId = userId;
        this.context = context;
        inflater = LayoutInflater.from(context);
        setBikes(bikes);
    }

    /**
     * Rebuilds items from bikes; on the user's own profile it also pushes bikes into
     * DataSingleton, so every add, edit or reset publishes the list.
     */
    private List<Bike> initItems() {

        // A userId of -42 is treated the same as the signed-in user's own id.
        boolean ownBikes = DataSingleton.get().isMe(userId) || userId == -42;
        if (ownBikes)
            DataSingleton.get().setBikes(bikes);

        // items is cleared and refilled in place, so the adapter always counts the same list
        // object.
        items.clear();
        if (bikes.size() > 0) {
            items.addAll(bikes);
        } else if (ownBikes) {
            Bike newItem = new Bike();
            newItem.setName(context.getResources().getString(R.string.tap_to_add_bike));
            newItem.setDistance("0");
            items.add(newItem);
        }

        // This row is always appended, so after a rebuild items holds at least one row, and its
        // negative id gives it the activity-count type.
        Bike fakeItem = new Bike();
        fakeItem.setId(-1);

        items.add(fakeItem);

        // Every row, including the two built here, carries this adapter's userId.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setUserId(userId);
        }

        return items;
    }


    public void addBike(Bike bike) {
        // Needs a non-null list from setBikes; the bike is appended to the caller's list itself,
        // then all rows are rebuilt.
        bikes.add(bike);
        initItems();
        notifyDataSetChanged();
    }

    public void editBike(Bike bike) {
        if (bikes == null)
            return;

        // The first bike with a matching id is replaced; if none matches, nothing changes and
        // nothing is redrawn.
        for (int i=0; i<bikes.size(); i++) {
            if (bikes.get(i).getId() == bike.getId()) {
                bikes.set(i, bike);
                initItems();
                notifyDataSetChanged();
                break;
            }
        }
    }


    public List<Bike> getBikes() {
        return bikes;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0)
            return VIEW_TYPE_ACTIVITY_COUNT + 1;

        if (items.get(position).getId() < 0)
            return VIEW_TYPE_ACTIVITY_COUNT;

        return VIEW_TYPE_BIKE;
    }

    @Override
    public void onBindViewHolder(final BaseBikeViewHolder holder, int position) {

        holder.bind(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bikesHandler != null) {
                    // Position is read at click time, since a reused holder may now show another
                    // row.
                    int pos = holder.getAdapterPosition();
                    if (getItemViewType(pos) == VIEW_TYPE_ACTIVITY_COUNT) {
                        bikesHandler.onViewActivitiesClick();
                    } else if (getItemViewType(pos) == VIEW_TYPE_ACTIVITY_COUNT + 1) {
                        //do nothing
                    } else {
                        // A row with id 0 starts adding a bike rather than opening one.
                        if (items.get(pos).getId() == 0) {
                            bikesHandler.onAddBikeClick();
                        } else {
                            bikesHandler.onBikeClick(items.get(pos));
                        }
                    }
                }
            }
        });
    }

    @Override
    public BaseBikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every type other than VIEW_TYPE_BIKE, including the empty-list type, gets the
        // activity-count layout.
        if (viewType == VIEW_TYPE_BIKE) {
            view = inflater.inflate(R.layout.list_item_bike, parent, false);
            return new BikeViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.list_item_activity_count, parent, false);
            return new ActivityCountViewHolder(view);
        }
    }

    public void setBikes(List<Bike> bikes) {

        // A null list is ignored; from the constructor this leaves bikes null and no rows.
        if (bikes == null)
            return;

        // Only the first bike with id 0 is removed, and it is removed from the caller's list,
        // because id 0 means the add-bike row in the click handler.
        for (int i = 0; i < bikes.size(); i++) {
            if (bikes.get(i).getId() == 0) {
                bikes.remove(i);
                break;
            }
        }

        this.bikes = bikes;
        initItems();
        notifyDataSetChanged();
    }

    public void setBikesHandler(BikesHandler bikesHandler) {
        this.bikesHandler = bikesHandler;
    }
}
