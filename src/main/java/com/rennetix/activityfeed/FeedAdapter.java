/*
 * Backs the feed RecyclerView with one mixed list of BaseFeedItem rows. Each item's type becomes
 * its view type, which picks the layout and holder class, and binding then dispatches on the
 * holder class. Activity rows arrive from paged server data, local activities, single inserts at
 * the top and in-place replacements, while ad rows route their button to actions chosen by the
 * item's type. Every mutator calls notifyDataSetChanged except replaceActivity, which updates only
 * the changed row, and the tabs listener must be set before the tabs row binds.
 */
package com.rennetix.activityfeed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.device.DeviceName;
import com.rennetix.R;
import com.rennetix.dialogs.BuyItemDialogFragment;
import com.rennetix.interfaces.FeedTabClickListener;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.models.feed.AdItem;
import com.rennetix.models.feed.BaseFeedItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.SharedPreferencesHelper;
import com.rennetix.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds activities, ads and the tabs row together; positions here are adapter positions, so
     * index 0 may be the tabs row.
     */
    private List<BaseFeedItem> items;
    private FeedTabClickListener listener;

    public FeedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type falls back to the ad row.
        if (viewType == BaseFeedItem.TYPE_ACTIVITY) {
            View view = inflater.inflate(R.layout.list_item_feed, parent, false);
            return new FeedViewHolder(view);
        } else if (viewType == BaseFeedItem.TYPE_TABS) {
            View view = inflater.inflate(R.layout.list_item_feed_tabs, parent, false);
            return new FeedTabsViewHolder(view);
        } else if (viewType == BaseFeedItem.TYPE_AD_KMS) {
            View view = inflater.inflate(R.layout.list_item_ad_kms, parent, false);
            return new AdKmsItemViewHolder(view);
        } else if (viewType == BaseFeedItem.TYPE_SHOPS) {
            View view = inflater.inflate(R.layout.list_item_shops, parent, false);
            return new ShopsViewHolder(view);
        } else if (viewType == BaseFeedItem.TYPE_SKI_TRACKER) {
            View view = inflater.inflate(R.layout.list_item_ski_tracker, parent, false);
            return new SkiTrackerViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_item_ad, parent, false);
            return new AdItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Activity and ad holders cast the item at this position to the class their view type
        // implies, so an item's type and class must agree or the cast throws.
        if (holder instanceof FeedViewHolder) {
            ((FeedViewHolder) holder).bind((Activity) items.get(position));
        } else if (holder instanceof FeedTabsViewHolder) {
            ((FeedTabsViewHolder) holder).bind(listener);
        } else if (holder instanceof AdKmsItemViewHolder) {
            ((AdKmsItemViewHolder) holder).bind((AdItem) items.get(position));
        } else if (holder instanceof AdItemViewHolder) {
            AdItemViewHolder viewHolder = ((AdItemViewHolder) holder);
            viewHolder.bind((AdItem) items.get(position));
            // A new callback is set on every bind. It looks the item up with getAdapterPosition
            // when pressed, so the action follows the row's current item even after the list
            // shifts.
            viewHolder.setButtonClickCallback(new IButtonClickCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    // The power bank's buy dialog needs the context to be an AppCompatActivity; the
                    // social pages record the press.
                    switch (items.get(holder.getAdapterPosition()).getType()) {
                        case BaseFeedItem.TYPE_POWER_BANK:
                            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                            BuyItemDialogFragment dialogFragment = BuyItemDialogFragment.newInstance(
                                    context.getResources().getString(R.string.power_bank_dialog_title),
                                    context.getResources().getString(R.string.power_bank_dialog_text),
                                    context.getResources().getString(R.string.power_bank_dialog_button),
                                    1
                            );
                            dialogFragment.show(fm, "Buy Power Bank");
                            break;
                        case BaseFeedItem.TYPE_BIKE_MOUNT:
                            // The device name lookup's result and error are not used; the link
                            // opens once the lookup reports back, whether or not it succeeded.
                            DeviceName.with(context).request(new DeviceName.Callback() {
                                @Override
                                public void onFinished(DeviceName.DeviceInfo deviceInfo, Exception error) {
                                    Utils.openLink("https://store.maker.example/collections/bike-mounts/products/smart-bike-mount",
                                            context);
                                }
                            });
                            break;
                        case BaseFeedItem.TYPE_INVITE_FRIENDS:
                            Utils.share(context, context.getResources().getString(R.string.share_content));
                            break;
                        case BaseFeedItem.TYPE_FOLLOW_INSTAGRAM:
                            Utils.startInstagramPageIntent(context);
                            SharedPreferencesHelper.putSharedPreferencesBoolean(context,
                                    "follow_instagram_pressed", true);
                            break;
                        case BaseFeedItem.TYPE_FOLLOW_FACEBOOK:
                            Utils.startFacebookPageIntent(context);
                            SharedPreferencesHelper.putSharedPreferencesBoolean(context,
                                    "follow_facebook_pressed", true);
                            break;
                        case BaseFeedItem.TYPE_SHOP:
                            Utils.openLink("https://store.maker.example/", context);
                            break;
                    }
                }

                // Ad rows have no negative button action.
                @Override
                public void onNegativeButtonClicked(boolean isDontShowChecked) {

                }
            });
        } else if (holder instanceof SkiTrackerViewHolder) {
            ((SkiTrackerViewHolder) holder).bindUI();
        } else if (holder instanceof ShopsViewHolder) {
            ((ShopsViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type constants drive both holder creation and the button switch, so a new ad kind
        // needs a case there to do anything when pressed.
        return items.get(position).getType();
    }

    public void addActivityAtBeginning(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity can't be null");
        }
        // An activity with id 0 is given the signed-in user from DataSingleton, when one exists,
        // before it is shown.
        if (activity.getActivityId() == 0 && DataSingleton.get().getUser() != null) {
            activity.setUser(DataSingleton.get().getUser());
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        // Keep the feed tabs row first
        boolean tabsRowFirst =
                (items.size() > 0 && items.get(0).getType() == BaseFeedItem.TYPE_TABS);
        // For [tabs, a, b] the new activity goes to index 1, giving [tabs, new, a, b]; with no
        // tabs row it goes to index 0.
        int startIndex = tabsRowFirst ? 1 : 0;
        items.add(startIndex, activity);
        notifyDataSetChanged();
    }

    public void addData(List<Activity> activities) {
        if (activities == null) {
            throw new IllegalArgumentException("Activities can't be null");
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // Server pages are appended in order with no check for duplicates.
        items.addAll(activities);
        notifyDataSetChanged();
    }

    public void addItem(BaseFeedItem item, int position) {
        try {
            if (items == null) {
                items = new ArrayList<>();
            }
            // Only positions inside the current list insert: with 3 items, position 3 (the end)
            // and any larger position are ignored, and an empty list accepts nothing. Exceptions
            // such as one from a negative index are swallowed.
            if (position < items.size()) {
                items.add(position, item);
                notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }

    public void addLocalActivities(List<Activity> activities) {
        if (activities == null) {
            throw new IllegalArgumentException("Activities can't be null");
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // feedItemIterator is created once, so it walks the existing rows only while the first
        // incoming activity is examined; later activities find it exhausted and are not compared.
        Iterator<Activity> iterator = activities.iterator();
        Iterator<BaseFeedItem> feedItemIterator = items.iterator();
        List<Activity> pending = new ArrayList<>();
        int count = 0;
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            while (feedItemIterator.hasNext()) {
                BaseFeedItem feedItem = feedItemIterator.next();
                // count tallies the Activity rows visited; rows of other types are skipped.
                if (feedItem instanceof Activity) {
                    count++;
                    Activity act = (Activity) feedItem;
                    // Blank start times on either side, existing or incoming, are set to the
                    // current UTC time before comparing, which also changes the stored objects.
                    if (TextUtils.isEmpty(act.getStartTime())) {
                        act.setStartTime(MetricUtils.getUtcTimeInFormat());
                    }
                    if (TextUtils.isEmpty(activity.getStartTime())) {
                        activity.setStartTime(MetricUtils.getUtcTimeInFormat());
                    }
                    // The incoming activity is queued once for each existing Activity whose start
                    // time differs, so it can be queued several times.
                    if (!act.getStartTime().equals(activity.getStartTime())) {
                        pending.add(activity);
                    }
                }
            }
        }

        items.addAll(pending);

        // When no Activity rows were seen, for example in a list holding only the tabs row or
        // nothing, every incoming activity is appended as is.
        if (count == 0) {
            items.addAll(activities);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        if (items == null)
            return;
        items.clear();
        notifyDataSetChanged();
    }

    public void clearAllButTabs() {
        if (items == null) {
            return;
        }
        // Index 0 is kept whatever it holds, and removing from the end avoids shifting: with 4
        // items, indexes 3, 2 and 1 go.
        for (int i = items.size() - 1; i > 0; i--) {
            items.remove(i);
        }
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Only an upper bound is checked, so positions at or past the size are ignored.
        if (items != null && items.size() > position) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the position of the first Activity row, not an id: with [tabs, ad, activity] it
     * gives 2, and it gives -1 when the list is empty or holds no activity.
     */
    public int getFirstItemId() {
        if (items.size() == 0)
            return -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Activity)
                return i;
        }

        return -1;
    }

    /**
     * The live list is returned, so changes made through it skip the adapter's notifications.
     */
    public List<BaseFeedItem> getItems() {
        return items;
    }

    public void replaceActivity(Activity activity) {
        if (items == null || activity == null)
            return;

        // Matches on getId, replaces only the first match and redraws that one row; with no match
        // the list is unchanged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Activity) {
                Activity act = (Activity) items.get(i);
                if (act.getId() == activity.getId()) {
                    items.set(i, activity);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Read when the tabs row is bound, so rows already bound keep the earlier listener.
     */
    public void setFeedTabClickListener(FeedTabClickListener listener) {
        this.listener = listener;
    }
}
