/*
 * Shows one user's activity feed page by page. The user id comes from the launching intent's
 * extras, and without extras the activity finishes at once. Pages are fetched with Retrofit and
 * appended to a FeedAdapter; scrolling to the end asks for the next page, and pull-to-refresh
 * clears the list and restarts at page 1. The loadingData flag is set before each request and
 * cleared in both callbacks, which keeps at most one request in flight. Deletes posted on the
 * RenneTix Otto bus remove rows while the activity is registered, from onCreate to onDestroy.
 */
package com.rennetix.activityfeed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivityFeedBinding;
import com.rennetix.models.DeleteActivity;
import com.rennetix.models.v2.response.ActivitiesResponse;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.widgets.DividerDecoration;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedActivity extends BaseThemeActivity {

    TextView txtTitle;
    TextView txtAction;
    RecyclerView rvFeed;
    SwipeRefreshLayout refreshLayout;
    ProgressBar progress;
    View viewOverlay;

    private FeedAdapter adapter;
    /**
     * True from the start of a request until its callback runs; the scroll and refresh handlers
     * and getUserActivities all return early while it is set.
     */
    protected boolean loadingData;
    private int userId;
    /**
     * Next page to request. It is advanced only after a response passes the check, so a failed
     * page is asked for again on the next trigger.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);

        ActivityFeedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feed);
        binding.setTheme(Theme.get());

        // ButterKnife binds after the content view is set, so the required views exist in the
        // hierarchy.
        ButterKnife.bind(this);
        RenneTix.bus.register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userId = extras.getInt("userId");
            txtTitle.setText(R.string.activity_feed);
            txtTitle.setTypeface(FontManager.get().gtRegular);
            txtAction.setVisibility(View.GONE);

            adapter = new FeedAdapter(this);

            rvFeed.setAdapter(adapter);
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFeed.setLayoutManager(manager);
            rvFeed.addItemDecoration(new DividerDecoration(this, Theme.get().settingsDivider));
            rvFeed.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (loadingData)
                        return;
                    int childCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // Loads more once the last visible row reaches the end: with 5 children shown
                    // from position 15 of 20 items, 5 + 15 >= 20 triggers the next page.
                    if (childCount + firstVisibleItemPosition >= itemCount) {
                        getUserActivities();
                    }
                }
            });

            rvFeed.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // Pull-to-refresh is enabled only while the first visible row is position 0;
                    // returning false leaves the touch for the list to scroll.
                    refreshLayout.setEnabled(firstVisibleItemPosition == 0);
                    return false;
                }
            });

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh swipe during a load is not acted on, so the running request's
                    // callback is the one that stops the spinner.
                    if (!loadingData) {
                        adapter.clear();
                        page = 1;
                        getUserActivities();
                    }
                }
            });
            getUserActivities();
        } else {
            finish();
        }
    }

    private void getUserActivities() {
        if (loadingData)
            return;

        loadingData = true;
        // The progress bar appears only when the refresh spinner is not already showing, so one
        // indicator is visible at a time.
        if (!refreshLayout.isRefreshing())
            progress.setVisibility(View.VISIBLE);

        RenneTix.get().getApi().getUserActivities(userId, page).enqueue(new Callback<ActivitiesResponse>() {
            @Override
            public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                if (RetrofitUtils.checkResponse(response)) {
                    page++;
                    adapter.addData(response.body().getData());
                }
                loadingData = false;
                progress.setVisibility(View.GONE);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ActivitiesResponse> call, Throwable t) {
                loadingData = false;
                progress.setVisibility(View.GONE);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void goBack() {
        onBackPressed();
    }

    @Subscribe
    public void deleteActivity(DeleteActivity deleteActivity) {
        if (deleteActivity.isUserFeed()) {
            adapter.deleteItem(deleteActivity.getListPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RenneTix.bus.unregister(this);
    }
}
