/*
 * Shows the signed-in user's activity feed as a paged, pull-to-refresh list with a tab for the
 * user's own activities and a tab for all activities, and uploads recorded activities, including
 * ones stored in the local database that never synced. Every feed load goes through
 * loadActivityFeed, which shares the loadingData flag and the page counter with the scroll,
 * refresh, tab and sign-in paths, so only one request runs at a time and each success appends the
 * next page. A 401 response leads to one token refresh, and the request is sent again. New and
 * stored activities are saved locally, shown at the top of the list and pushed to the server, and
 * each item's synced value records its upload state. Sign-in state decides between loading the
 * feed and showing the login/register dialog, and the Facebook, login, register and bus callbacks
 * all end in a reload from page 1.
 */
package com.rennetix.activityfeed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.BaseFragment;
import com.rennetix.databinding.FragmentActivityFeedBinding;
import com.rennetix.interfaces.FeedTabClickListener;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.interfaces.IFeedChange;
import com.rennetix.interfaces.IGpxHandler;
import com.rennetix.interfaces.IGpxUploadCallback;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.interfaces.UserLoggedIn;
import com.rennetix.login.ForgotPasswordDialogFragment;
import com.rennetix.login.ILoginCallback;
import com.rennetix.login.ILoginRegisterCallback;
import com.rennetix.login.IRegisterCallback;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.login.RegisterDialogFragment;
import com.rennetix.models.StravaLoginEvent;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.feed.BaseFeedItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.User;
import com.rennetix.models.v2.response.ActivitiesResponse;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.models.wrappers.CheckStatusWrapper;
import com.rennetix.models.wrappers.StatusResponseWrapper;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.Theme;
import com.rennetix.upload.StravaLoginActivity;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FacebookEventsUtils;
import com.rennetix.utils.FbUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.GpxUtils;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.SharedPreferencesHelper;
import com.rennetix.utils.UIUtils;
import com.rennetix.utils.Utils;
import com.rennetix.widgets.DividerDecoration;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFeedFragment extends BaseFragment implements IFeedChange, FeedTabClickListener,
                                                                  ILoginRegisterCallback, ILoginCallback, IRegisterCallback
{
  /**
   * Tab values given to onFeedTabClicked; any other value falls to the all-activities request
   * through the switch default in loadActivityFeed.
   */
  public static final int MY_ACTIVITIES  = 0;
  public static final int ALL_ACTIVITIES = 1;

  RelativeLayout         relRoot;
  TextView               txtActivityFeed;
  RecyclerView           rvFeed;
  SwipeRefreshLayout     refreshLayout;
  ProgressBar            progress;
  LinearLayout           linActivitiesPlaceholder;
  ImageView              btnMessenger;
  View                   viewOverlay;
  private FeedAdapter            adapter;
  /**
   * Page-1 results for each tab, so a tab switch can show cached items at once while that tab
   * reloads.
   */
  private List<Activity> myActivities  = new ArrayList<>();
  private List<Activity> allActivities = new ArrayList<>();
  /**
   * Next page to request, starting at 1. Every full reload sets it to 1, and each successful page
   * adds one, so page is 2 right after a first page arrives.
   */
  private int page        = 1;
  private int activityType = ALL_ACTIVITIES;
  private CallbackManager       callbackManager;
  /**
   * False when neither the device nor the user has a Facebook id. In that case the own-activities
   * feed is always loaded and no tabs header is inserted.
   */
  private boolean               showAllActivities = true;
  /**
   * Shared guard for all loads. It is set when a request starts and cleared by the success and
   * failure handlers or by the token-failure callback.
   */
  protected boolean loadingData;
  private Bus                   bus;
  /**
   * Activities from the local database that still need uploading, newest first. The helper methods
   * below match entries by id, and an entry is removed once its upload succeeds.
   */
  private List<Activity> localActivities;
  /**
   * Number of 401 responses per tab since the last successful token refresh. At zero, the next 401
   * may refresh the token.
   */
  private int               myActivitiesRetries  = 0;
  private int               allActivitiesRetries = 0;
  private ToolTipsManager   toolTipsManager;
  private boolean           isTooltipVisible;
  private LoginRegisterDialogFragment loginRegisterDialog;
  /**
   * Set when the first page-1 load starts uploading the stored activities. Nothing in this class
   * resets it, so that batch runs once per fragment instance.
   */
  protected boolean   uploadingLocalActivities;
  /**
   * Attempts made for the current new recording. activityPending resets it, and upload stops at 3.
   */
  private int         uploadRetryCount     = 0;

  @Override public void activityDeleted(int adapterPosition)
  {
    // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
    if (adapter != null && adapterPosition >= 0)
    {
      adapter.deleteItem(adapterPosition);
    }
  }

  /**
   * Runs when a recording is ready. It shows the list, scrolls to the top, and builds GPX data:
   * the activity is placed in the list before generation and uploaded after generation succeeds.
   */
  @Override public void activityPending()
  {
    refreshLayout.setVisibility(View.VISIBLE);
    linActivitiesPlaceholder.setVisibility(View.GONE);
    uploadRetryCount = 0;
    titleClicked();

    GpxUtils.generateGpxData(new IGpxHandler()
    {
      @Override public void preExecute(Activity activity)
      {
        adapter.addActivityAtBeginning(activity);
      }

      @Override public void postExecuteSuccess(Activity activity, String gpxData)
      {
        // ActivityFeedFragment.this.activity is the inherited host-activity field, which the
        // callback's Activity parameter shadows.
        ActivityFeedFragment.this.activity.activityProcessed();
        uploadGpx(activity, gpxData);
      }

      @Override public void postExecuteError(String message)
      {
        errorProcessingActivity(message);
      }
    });
  }

  /**
   * Reports the failed upload and asks the host to reset its UI.
   */
  private void errorProcessingActivity(String message)
  {
    FabricUtils.sendActivityUploadEvent(false, message);
    activity.resetUI();
  }

  /**
   * The activity is saved with its GPX data before any request, so it remains as a local activity
   * if the upload never completes. It is inserted at index 0 to keep the newest-first order of
   * localActivities.
   */
  private void uploadGpx(final Activity activity, final String gpxData)
  {
    // The recording's metrics come from the shared singleton, so it must still hold the recording
    // that produced this GPX.
    final ActivityPending act = DataSingleton.get().getCurrentActivity();
    activity.setData(gpxData);
    SugarRecord.save(activity);
    if (localActivities == null)
    {
      localActivities = new ArrayList<>();
    }

    if (localActivities.size() == 0)
    {
      localActivities.add(activity);
    }
    else
    {
      localActivities.add(0, activity);
    }

    upload(act, activity, gpxData, true);
  }

  /**
   * Sends the GPX and the recording's metrics, with at most three attempts in total counted by
   * uploadRetryCount. Only the first call passes retry as true, so only that attempt may refresh
   * the token on a 401; every resend passes false.
   */
  private void upload(final ActivityPending act, final Activity activity, final String gpxData, final boolean retry)
  {
    if (uploadRetryCount >= 3)
    {
      return;
    }
    uploadRetryCount++;
    // Elevation, max speed, average speed and distance are held as strings and parsed here, so a
    // non-numeric value throws NumberFormatException before any request is made. The theme is sent
    // as "light" or "dark".
    GpxUtils.upload(gpxData, act.getActivityTitle(), act.getStartTime(), act.getTotalTime(), act.getMovingTime(), act.getMaxTemperature(),
                    act.getMinTemperature(), act.getAvgTemperature(), Integer.parseInt(act.getElevation()), act.getElevationLoss(),
                    act.getMaxElevation(), act.getMinElevation(), Float.parseFloat(act.getMaxSpeed()), Float.parseFloat(act.getAvgSpeed()),
                    act.getMaxHeartRate(), act.getMinHeartRate(), act.getAvgHeartRate(), 0, 0, 0, 0, 0, 0, Float.parseFloat(act.getDistance()),
                    0, 0, act.getMaxCadence(), act.getMinCadence(), act.getAvgCadence(), DataSingleton.get().getTheme() == Theme.LIGHT ? "light" : "dark",
                    act.isStravaChecked(), RenneTix.get().isKeepMeSafeActive(), new IGpxUploadCallback()
                    {
                      @Override public void success(Response<ActivityDetailsResponse> response, ActivityDetailsResponse activityDetailsResponse,
                                                    int code)
                      {
                        // When the token request finishes, whether it succeeds or fails, the
                        // upload is sent once more with retry false.
                        if (RetrofitUtils.isUnauthenticated(response) && retry)
                        {
                          TokenHandler.getToken(new TokenReceivedCallback()
                          {
                            @Override public void onSuccess()
                            {
                              upload(act, activity, gpxData, false);
                            }

                            @Override public void onFailure()
                            {
                              upload(act, activity, gpxData, false);
                            }
                          }, false);

                          return;
                        }

                        // Any non-200 code marks the item synced 1 and sends again. Trace: the
                        // first call makes the count 1, the next 2 and the next 3. Only when the
                        // third call also returns non-200 is the error reported, and the upload
                        // call that follows returns at once.
                        if (code != 200)
                        {
                          if (uploadRetryCount >= 3)
                          {
                            errorProcessingActivity("Error uploading, code: " + code);
                          }
                          activity.setSynced(1);
                          adapter.replaceActivity(activity);
                          upload(act, activity, gpxData, false);
                          return;
                        }

                        if (activityDetailsResponse != null)
                        {
                          // A 200 response with a body is posted on the app bus and is not handled
                          // further here.
                          RenneTix.bus.post(activityDetailsResponse);
                        }
                      }

                      @Override public void error(Throwable throwable)
                      {
                        // Every thrown failure is reported. The item is then marked synced 1 and
                        // sent again until the count cap stops the resends.
                        String message = throwable != null ? "Error uploading, throwable: " + throwable.getMessage() : "Error uploading";
                        errorProcessingActivity(message);
                        activity.setSynced(1);
                        adapter.replaceActivity(activity);
                        upload(act, activity, gpxData, false);
                      }
                    });
  }

  /**
   * Marks the uploaded activity synced 2, attaches the current user and puts it at the top of the
   * list, then scrolls the list to the top.
   */
  @Override public void activityUploaded(final Activity activity)
  {
    if (activity == null)
    {
      return;
    }

    // The app_entry preference makes the entry event fire at most once, for the first uploaded
    // activity with a distance above 1.
    if (!SharedPreferencesHelper.getSharedPreferencesBoolean(getContext(), "app_entry", false) &&
        activity.getDistance() > 1)
    {
      SharedPreferencesHelper.putSharedPreferencesBoolean(getContext(), "app_entry", true);
      FacebookEventsUtils.logAppEntryEvent();
    }

    FabricUtils.sendActivityUploadEvent(true, null);

    if (DataSingleton.get().getUser() != null)
    {
      activity.setUser(DataSingleton.get().getUser());
    }
    activity.setSynced(2);

    try
    {
      // An empty list has nothing to replace, so a page-1 reload brings the activity in from the
      // server.
      if (adapter.getItemCount() == 0)
      {
        page = 1;
        loadActivityFeed(false);
      }
      else
      {
        // The value is used as a list position. If the item there is still uploading (synced 0),
        // it is deleted from the database, from localActivities and from the list, so the uploaded
        // copy takes its place.
        int pendingUploadPos = adapter.getFirstItemId();

        if (pendingUploadPos >= 0 && ((Activity) adapter.getItems().get(pendingUploadPos)).getSynced() == 0)
        {
          SugarRecord.delete(adapter.getItems().get(pendingUploadPos));
          removeLocalActivity((Activity) adapter.getItems().get(pendingUploadPos));
          adapter.deleteItem(pendingUploadPos);
        }

        adapter.addActivityAtBeginning(activity);
        adapter.notifyDataSetChanged();
      }
    }
    catch (IllegalArgumentException e)
    {
      // If any of these list or database steps throws IllegalArgumentException, a generic alert is
      // shown.
      AlertUtils.showOkAlert(this.activity, R.string.error, R.string.err_generic);
    }

    if (refreshLayout.getVisibility() == View.GONE)
    {
      refreshLayout.setVisibility(View.VISIBLE);
    }
    titleClicked();
  }

  @Override public void facebookLoggedEvent()
  {
    // Clearing loadingData first lets the reload below start even while an earlier request is
    // still pending.
    loadingData = false;
    if (adapter != null)
    {
      adapter.clear();
      adapter.notifyDataSetChanged();
    }

    if (!DataSingleton.get().isUserLoggedIn())
    {
      refreshLayout.setVisibility(View.GONE);
      showLoginRegisterDialog();
    }
    else
    {
      // A signed-in user closes any open login dialog and reloads from page 1.
      if (loginRegisterDialog != null)
      {
        loginRegisterDialog.dismissAllowingStateLoss();
        loginRegisterDialog = null;
      }
      linActivitiesPlaceholder.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
      page = 1;
      loadActivityFeed(false);
    }
  }

  /**
   * Clears the list and reloads from page 1; loadActivityFeed still returns early if another
   * request is running.
   */
  @Override public void refreshActivityFeed()
  {
    adapter.notifyDataSetChanged();
    adapter.clear();
    page = 1;
    loadActivityFeed(false);
  }

  public void refreshLayoutIfNeeded()
  {
    // The tooltip is shown only once. The messenger_tooltip flag is set only when the user is
    // signed in, so a call while signed out leaves the tooltip for a later call.
    if (!SharedPreferencesHelper.getSharedPreferencesBoolean(activity, "messenger_tooltip", false))
    {
      if (DataSingleton.get().isUserLoggedIn())
      {
        toggleMessengerTooltip();
        SharedPreferencesHelper.putSharedPreferencesBoolean(activity, "messenger_tooltip", true);
      }
    }
  }

  @Override public void loginSuccess()
  {
    onUserLoggedIn();
  }

  @Override public void registrationSuccess()
  {
    onUserLoggedIn();
  }

  @Override public void forgotPassword()
  {
    // Login-flow screens are added as child fragments inside relRoot. commitAllowingStateLoss lets
    // the commit go through even after the state has been saved.
    ForgotPasswordDialogFragment dialog = new ForgotPasswordDialogFragment();
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.relRoot, dialog);
    transaction.commitAllowingStateLoss();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    activity.setFeedChange(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes results to the Facebook CallbackManager so the login started in
    // onFacebookLoginClicked can finish.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Registers on the app bus, paired with unregistering in onDestroy, and loads the stored
   * activities.
   */
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    callbackManager = CallbackManager.Factory.create();

    bus = RenneTix.bus;
    bus.register(this);

    localActivities = SugarRecord.listAll(Activity.class);
    if (localActivities != null)
    {
      // The list is reversed to match uploadGpx, which adds new items at index 0. Setting synced
      // to -1 gives each stored item a value outside the upload states 0, 1 and 2 used below.
      Collections.reverse(localActivities);
      for (int i = 0; i < localActivities.size(); i++)
      {
        localActivities.get(i).setSynced(-1);
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    final FragmentActivityFeedBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_activity_feed, container, false);
    final View view = binding.getRoot();

    binding.setTheme(Theme.get());
    // Views must be bound here, before txtActivityFeed, rvFeed and the other fields are used.
    ButterKnife.bind(this, view);
    txtActivityFeed.setTypeface(FontManager.get().gtRegular);
    adapter = new FeedAdapter(activity);
    adapter.setFeedTabClickListener(this);
    rvFeed.setAdapter(adapter);

    final LinearLayoutManager manager = new LinearLayoutManager(activity);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rvFeed.setLayoutManager(manager);
    rvFeed.addItemDecoration(new DividerDecoration(activity, Theme.get().settingsDivider));
    rvFeed.setOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        super.onScrolled(recyclerView, dx, dy);
        if (loadingData)
        {
          return;
        }

        // Requests the next page once the last item is on screen. For example, 5 visible children
        // starting at position 15 of 20 items gives 20 >= 20.
        int visibleItemCount = manager.getChildCount();
        int totalItemCount = manager.getItemCount();
        int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount)
        {
          loadActivityFeed(false);
        }
      }
    });
    rvFeed.setOnTouchListener(new View.OnTouchListener()
    {
      @Override public boolean onTouch(View v, MotionEvent ev)
      {
        // Pull-to-refresh works only while the first item is visible, so a downward swipe in the
        // middle of the list scrolls instead.
        refreshLayout.setEnabled(manager.findFirstVisibleItemPosition() == 0);
        return false;
      }
    });

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
    {
      // A swipe while a load is running is ignored; otherwise the list is cleared and reloaded
      // from page 1.
      @Override public void onRefresh()
      {
        if (loadingData)
        {
          return;
        }

        adapter.clear();
        page = 1;
        loadActivityFeed(false);
      }
    });

    User user = DataSingleton.get().getUser();
    // For this first load, a Facebook id or a user email counts as signed in. Otherwise the login
    // dialog is posted to run after this view is returned, because it is added into relRoot inside
    // that view.
    if (!TextUtils.isEmpty(DataSingleton.get().getFacebookId()) || (user != null && !TextUtils.isEmpty(user.getEmail())))
    {
      loadActivityFeed(false);
    }
    else
    {
      linActivitiesPlaceholder.setVisibility(View.GONE);
      if (view != null)
      {
        view.post(new Runnable() {
          @Override public void run() {
            showLoginRegisterDialog();
          }
        });
      }
    }

    toolTipsManager = new ToolTipsManager(new ToolTipsManager.TipListener()
    {
      // Dismissing the tooltip also fades out the overlay that showMessengerTooltip faded in.
      @Override public void onTipDismissed(View view, int anchorViewId, boolean byUser)
      {
        UIUtils.animateHide(viewOverlay, 500);
      }
    });
    return view;
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
    if (bus != null)
    {
      bus.unregister(this);
    }
  }

  @Override public void onFacebookLogOut()
  {
    onUserLoggedOut();
  }

  /**
   * After a successful Facebook login it clears the list, closes the login dialog, announces the
   * sign-in on the bus and reloads from page 1. If the bus delivers the event to this fragment's
   * own onUserLoggedIn first, the loadingData guard stops the second reload.
   */
  @Override public void onFacebookLoginClicked()
  {
    FbUtils.login(this, callbackManager, new IFbLoginCallback()
    {
      @Override public void onSuccess()
      {
        if (adapter != null)
        {
          adapter.clear();
          adapter.notifyDataSetChanged();
        }
        if (loginRegisterDialog != null)
        {
          loginRegisterDialog.dismissAllowingStateLoss();
          loginRegisterDialog = null;
          linActivitiesPlaceholder.setVisibility(View.GONE);
        }

        RenneTix.bus.post(new UserLoggedIn());
        FabricUtils.sendFacebookLinkedEvent();
        refreshLayout.setVisibility(View.VISIBLE);
        page = 1;
        loadActivityFeed(false);
      }

      @Override public void onError(FacebookException error)
      {
      }
    });
  }

  /**
   * Shows the chosen tab's cached page-1 items at once, then reloads that tab from page 1.
   */
  @Override public void onFeedTabClicked(int currentTab)
  {
    activityType = currentTab;
    adapter.clearAllButTabs();

    if (currentTab == MY_ACTIVITIES)
    {
      adapter.addData(myActivities);
    }
    else
    {
      adapter.addData(allActivities);
    }

    page = 1;
    loadActivityFeed(true);
  }

  /**
   * Starts at most one feed request. The progress bar is shown only when the pull-to-refresh
   * spinner is not already showing.
   */
  private void loadActivityFeed(final boolean isClickEvent)
  {
    if (loadingData)
    {
      return;
    }

    loadingData = true;
    int currentActivity = activityType;
    if (!refreshLayout.isRefreshing())
    {
      progress.setVisibility(View.VISIBLE);
    }

    // When neither the device nor the user has a Facebook id, the own-activities feed is requested
    // whatever tab is selected; activityType itself is not changed.
    if (TextUtils.isEmpty(DataSingleton.get().getFacebookId()) &&
        (DataSingleton.get().getUser() == null || TextUtils.isEmpty(DataSingleton.get().getUser().getFacebookId())))
    {
      showAllActivities = false;
      currentActivity = MY_ACTIVITIES;
    }
    else
    {
      showAllActivities = true;
    }

    switch (currentActivity)
    {
    // default shares the ALL_ACTIVITIES branch, so any unknown tab value loads all activities.
    default:
    case ALL_ACTIVITIES:
      getAllActivities(isClickEvent);
      break;
    case MY_ACTIVITIES:
      getMyActivities(isClickEvent);
      break;
    }
  }

  private void getAllActivities(final boolean isClickEvent)
  {
    RenneTix.get().getApi().getAllActivities(page).enqueue(new Callback<ActivitiesResponse>()
    {
      @Override
      public void onResponse(Call<ActivitiesResponse> call, final Response<ActivitiesResponse> response)
      {
        // On 401, only the first failure since the last successful refresh asks for a new token;
        // later 401s count up and end the load. If the token refresh fails, the counter stays above zero, so
        // later 401s on this tab never refresh again.
        if (RetrofitUtils.isUnauthenticated(response))
        {
          if (allActivitiesRetries == 0)
          {
            TokenHandler.getToken(new TokenReceivedCallback()
            {
              @Override public void onSuccess()
              {
                // The repeated request is sent, and then the counter returns to zero.
                getAllActivities(isClickEvent);
                allActivitiesRetries = 0;
              }

              @Override public void onFailure()
              {
                loadingData = false;
              }
            }, false);
          }
          else
          {
            handleActivitiesFailure();
          }
          allActivitiesRetries++;
          // While a token refresh is pending the progress bar and refresh spinner are left as they
          // are, and only the token callbacks change loadingData.
          return;
        }
        if (RetrofitUtils.checkResponse(response))
        {
          handleActivitiesSuccess(response.body(), ALL_ACTIVITIES, isClickEvent);
          return;
        }

        handleActivitiesFailure();
      }

      @Override public void onFailure(Call<ActivitiesResponse> call, Throwable throwable)
      {
        handleActivitiesFailure();
      }
    });
  }

  /**
   * Follows the same flow as getAllActivities against the own-activities endpoint, with its own
   * retry counter.
   */
  private void getMyActivities(final boolean isClickEvent)
  {
    RenneTix.get().getApi().getMyActivities(page).enqueue(new Callback<ActivitiesResponse>()
    {
      @Override
      public void onResponse(Call<ActivitiesResponse> call, final Response<ActivitiesResponse> response)
      {
        if (RetrofitUtils.isUnauthenticated(response))
        {
          if (myActivitiesRetries == 0)
          {
            TokenHandler.getToken(new TokenReceivedCallback()
            {
              @Override public void onSuccess()
              {
                getMyActivities(isClickEvent);
                myActivitiesRetries = 0;
              }

              @Override public void onFailure()
              {
                loadingData = false;
              }
            }, false);
          }
          else
          {
            handleActivitiesFailure();
          }
          myActivitiesRetries++;
          return;
        }
        if (RetrofitUtils.checkResponse(response))
        {
          handleActivitiesSuccess(response.body(), MY_ACTIVITIES, isClickEvent);
          return;
        }

        handleActivitiesFailure();
      }

      @Override public void onFailure(Call<ActivitiesResponse> call, Throwable throwable)
      {
        handleActivitiesFailure();
      }
    });
  }

  /**
   * Ends the load and hides both progress indicators. The page counter is left unchanged, so the
   * next scroll or refresh asks for the same page again.
   */
  public void handleActivitiesFailure()
  {
    loadingData = false;
    progress.setVisibility(View.GONE);
    if (refreshLayout.isRefreshing())
    {
      refreshLayout.setRefreshing(false);
    }
  }

  /**
   * On page 1 it refreshes the tab's cache, rebuilds the list with the local activities on top and
   * starts their upload once. Every page then advances the page counter and appends its data.
   */
  public void handleActivitiesSuccess(final ActivitiesResponse response, int tabType, boolean isClickEvent)
  {
    loadingData = false;
    if (response == null)
    {
      return;
    }

    if (page == 1)
    {
      if (tabType == MY_ACTIVITIES)
      {
        myActivities.clear();
        myActivities.addAll(response.getData());
      }
      else
      {
        allActivities.clear();
        allActivities.addAll(response.getData());
      }

      // The tabs header survives this clear; the local activities go in before the server items
      // that are appended below.
      adapter.clearAllButTabs();
      if (localActivities != null)
      {
        for (int i = 0; i < localActivities.size(); i++)
        {
          localActivities.get(i).setUser(DataSingleton.get().getUser());
        }
        adapter.addLocalActivities(localActivities);
        if (!uploadingLocalActivities)
        {
          uploadingLocalActivities = true;
          uploadLocalActivities();
        }
      }
    }

    page++;
    adapter.addData(response.getData());
    progress.setVisibility(View.GONE);

    if (refreshLayout.isRefreshing())
    {
      refreshLayout.setRefreshing(false);
    }

    // With no new data and an empty list, the list is hidden. The empty-state placeholder appears
    // only for a signed-in user.
    if ((response.getData() == null || response.getData().size() == 0) && adapter.getItemCount() == 0)
    {
      refreshLayout.setVisibility(View.GONE);
      if (DataSingleton.get().isUserLoggedIn())
      {
        linActivitiesPlaceholder.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      refreshLayout.setVisibility(View.VISIBLE);
      linActivitiesPlaceholder.setVisibility(View.GONE);
    }

    if (response.getData().size() > 0 && refreshLayout != null && refreshLayout.getVisibility() == View.GONE)
    {
      refreshLayout.setVisibility(View.VISIBLE);
      linActivitiesPlaceholder.setVisibility(View.GONE);
    }

    // page is 2 only right after a first page arrives, so the tabs header is inserted at position
    // 0 once per reload. The list then scrolls past it to item 1 and disables refresh until a
    // touch shows position 0 again.
    if (page == 2 && showAllActivities && adapter.getItemCount() > 0 && adapter.getItemViewType(0) != BaseFeedItem.TYPE_TABS)
    {
      BaseFeedItem tabs = new BaseFeedItem();
      tabs.setType(BaseFeedItem.TYPE_TABS);
      adapter.addItem(tabs, 0);

      if (adapter.getItemCount() > 1)
      {
        rvFeed.scrollToPosition(1);
        refreshLayout.setEnabled(false);
      }
    }
  }

  @Override public void onLoginClicked()
  {
    // The dialog reports back through loginSuccess or forgotPassword on this fragment.
    LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
    loginDialogFragment.setLoginCallback(this);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.relRoot, loginDialogFragment);
    transaction.commitAllowingStateLoss();
  }

  @Override public void onRegisterClicked()
  {
    // The dialog reports back through registrationSuccess.
    RegisterDialogFragment registerDialogFragment = new RegisterDialogFragment();
    registerDialogFragment.setRegisterCallback(this);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(R.id.relRoot, registerDialogFragment);
    transaction.commitAllowingStateLoss();
  }

  @Override public void onResume()
  {
    super.onResume();
    // Each resume with no signed-in user shows the login dialog; showLoginRegisterDialog adds it
    // only while loginRegisterDialog is null, so repeated resumes do not stack dialogs.
    if (!DataSingleton.get().isUserLoggedIn())
    {
      linActivitiesPlaceholder.setVisibility(View.GONE);
      showLoginRegisterDialog();
    }
  }

  private void showLoginRegisterDialog()
  {
    // The placeholder is shown first. Any exception from the transaction is caught and dropped,
    // leaving the placeholder visible.
    try
    {
      linActivitiesPlaceholder.setVisibility(View.VISIBLE);
      if (loginRegisterDialog == null)
      {
        loginRegisterDialog = new LoginRegisterDialogFragment();
        loginRegisterDialog.setCallback(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.relRoot, loginRegisterDialog);
        transaction.commitAllowingStateLoss();
      }
    }
    catch (Exception ignore)
    {
    }
  }

  /**
   * Bus subscriber; the same event is posted by onFacebookLoginClicked.
   */
  @Subscribe public void onUserLoggedIn(UserLoggedIn signUpEvent)
  {
    onUserLoggedIn();
  }

  public void onUserLoggedIn()
  {
    // loadingData is left as it is: a sign-in arrives through the login callback and the bus, and
    // reloads again through the new token's event, so the guard lets only one of them load.
    if (loginRegisterDialog != null)
    {
      loginRegisterDialog.dismissAllowingStateLoss();
      loginRegisterDialog = null;
    }
    linActivitiesPlaceholder.setVisibility(View.GONE);
    page = 1;
    loadActivityFeed(false);
  }

  /**
   * Empties the list, hides it and brings back the login dialog.
   */
  public void onUserLoggedOut()
  {
    if (adapter != null)
    {
      adapter.clear();
      adapter.notifyDataSetChanged();
    }
    refreshLayout.setVisibility(View.GONE);
    showLoginRegisterDialog();
  }

  public void titleClicked()
  {
    // Scrolls to the top only while the list is shown.
    if (rvFeed != null && rvFeed.getVisibility() == View.VISIBLE)
    {
      rvFeed.smoothScrollToPosition(0);
    }
  }

  public void openMessenger()
  {
    // Tries the messenger app link first. If starting it throws, for example
    // ActivityNotFoundException when no app handles it, the web page opens if some app can show
    // it, and otherwise a toast is shown.
    try
    {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://messaging/PAGE_ID")));
    }
    catch (Exception e)
    {
      Intent messengerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-page/"));
      if (messengerIntent.resolveActivity(getActivity().getPackageManager()) != null)
      {
        startActivity(messengerIntent);
      }
      else
      {
        AlertUtils.longToast(R.string.err_generic);
      }
    }
  }

  /**
   * Dismisses the tooltip anchored on btnMessenger; the overlay fades out through the TipListener
   * set in onCreateView. This method also handles taps on the overlay.
   */
  public void hideToolbars()
  {
    toolTipsManager.findAndDismiss(btnMessenger);
    isTooltipVisible = false;
  }

  public void showMessengerTooltip()
  {
    // Fades in the overlay and shows a white tooltip with themed text, anchored to btnMessenger
    // inside relRoot.
    UIUtils.animateShow(viewOverlay, 500);

    ToolTip.Builder builder = new ToolTip.Builder(getContext(),
                                                  btnMessenger,
                                                  relRoot,
                                                  getResources().getString(R.string.tooltip_messenger),
                                                  1,
                                                  FontManager.get().gtRegular);

    builder.setBackgroundColor(getResources().getColor(android.R.color.white));
    builder.setTextColor(getResources().getColor(R.color.tooltip_text));
    builder.setGravity(0);
    builder.setAlign(1);
    toolTipsManager.show(builder.build());
  }

  public void toggleMessengerTooltip()
  {
    // isTooltipVisible tracks only the calls made here, so a dismissal made directly by the
    // tooltip manager is not reflected in it.
    if (!isTooltipVisible)
    {
      showMessengerTooltip();
      isTooltipVisible = true;
    }
    else
    {
      hideToolbars();
      isTooltipVisible = false;
    }
  }

  /**
   * Bus event that opens the Strava login screen from the host activity.
   */
  @Subscribe public void stravaLoginEvent(final StravaLoginEvent event)
  {
    Intent intent = new Intent(activity, StravaLoginActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Skips an activity whose local entry is already uploading (synced 0). Otherwise it marks the
   * activity 0 and asks the server for its status, matched on start time and device details. Code
   * 0 leads to an upload, and code 2 takes the server's copy as done. Other codes and a null body
   * leave the activity at 0.
   */
  public void uploadActivity(final com.rennetix.models.v2.Activity activity)
  {
    if (isActivityUploading(activity))
    {
      return;
    }

    activity.setSynced(0);
    adapter.replaceActivity(activity);

    CheckStatusWrapper checkStatusWrapper = new CheckStatusWrapper();
    // A missing start time is filled with the current UTC time, so the status request always
    // carries one.
    if (activity.getStartTime() == null || TextUtils.isEmpty(activity.getStartTime()))
    {
      activity.setStartTime(MetricUtils.getUtcTimeInFormat());
    }

    checkStatusWrapper.setStartTime(activity.getStartTime());
    checkStatusWrapper.setAppVersion(activity.getAppVersion());
    checkStatusWrapper.setDeviceModel(activity.getDeviceModel());
    checkStatusWrapper.setOsType(activity.getOsType());
    checkStatusWrapper.setVersionCode(activity.getVersionCode());
    checkStatusWrapper.setOsVersion(activity.getOsVersion());

    RenneTix.get().getApi().checkActivityStatus(checkStatusWrapper).enqueue(new Callback<StatusResponseWrapper>()
    {
      @Override public void onResponse(Call<StatusResponseWrapper> call, Response<StatusResponseWrapper> response)
      {
        StatusResponseWrapper statusResponseWrapper = response.body();
        if (statusResponseWrapper != null)
        {
          switch (statusResponseWrapper.getCode())
          {
            case 0:
              processUpload(activity);
              break;
            case 2:
              if (statusResponseWrapper.getActivity() != null)
              {
                // The server's copy takes the local id, so the database delete and
                // removeLocalActivity, which match by id, act on the local record.
                statusResponseWrapper.getActivity().setId(activity.getId());
                statusResponseWrapper.getActivity().setUser(DataSingleton.get().getUser());
                statusResponseWrapper.getActivity().setSynced(2);
                processSuccessfulActivityUpload(statusResponseWrapper.getActivity(), null);
              }
              break;
            default:
              break;
          }
        }
      }

      @Override public void onFailure(Call<StatusResponseWrapper> call, Throwable t)
      {
        // A failed status request marks the item synced 1, so it no longer counts as uploading and
        // can be tried again.
        activity.setSynced(1);
        adapter.replaceActivity(activity);
        setActivityUploading(activity, false);
      }
    });
  }

  /**
   * Marks the activity as uploading both in the list and in localActivities before creating it on
   * the server, with the Strava option taken from the activity.
   */
  private void processUpload(final com.rennetix.models.v2.Activity activity)
  {
    if (activity == null)
    {
      return;
    }

    activity.setSynced(0);
    activity.setUser(DataSingleton.get().getUser());
    adapter.replaceActivity(activity);
    setActivityUploading(activity, true);

    GpxUtils.createActivity(activity, activity.getStravaUpload() == 1, new IGpxUploadCallback()
    {
      @Override public void success(Response<ActivityDetailsResponse> response, final ActivityDetailsResponse response1, int code)
      {
        processSuccessfulActivityUpload(activity, response1);
      }

      @Override public void error(Throwable throwable)
      {
        // Failure handling waits 100 ms when a network is available and 1500 ms when none is, then
        // marks the item synced 1 and clears its uploading state.
        new Handler().postDelayed(new Runnable()
        {
          @Override public void run()
          {
            if (activity != null)
            {
              activity.setSynced(1);
              adapter.replaceActivity(activity);
              setActivityUploading(activity, false);
            }
          }
        }, Utils.isNetworkAvailable(getContext()) ? 100 : 1500);
      }
    });
  }

  private boolean isActivityUploading(Activity activity)
  {
    // Matches by id. An activity that is not in localActivities counts as not uploading.
    if (localActivities != null)
    {
      for (int i = 0; i < localActivities.size(); i++)
      {
        if (localActivities.get(i).getId().equals(activity.getId()))
        {
          return localActivities.get(i).getSynced() == 0;
        }
      }
    }
    return false;
  }

  private void setActivityUploading(Activity activity, boolean isUploading)
  {
    if (localActivities != null)
    {
      // Updates every entry with a matching id: 0 while uploading, 1 otherwise.
      for (int i = 0; i < localActivities.size(); i++)
      {
        if (localActivities.get(i).getId().equals(activity.getId()))
        {
          localActivities.get(i).setSynced(isUploading ? 0 : 1);
        }
      }
    }
  }

  /**
   * Uses the server's returned activity for the list when there is one, carrying over the local id
   * so the same item is replaced. The local row, its image and the localActivities entry are then
   * removed.
   */
  private void processSuccessfulActivityUpload(Activity activity, final ActivityDetailsResponse response1)
  {
    if (response1 != null && response1.getActivity() != null)
    {
      response1.getActivity().setSynced(2);
      response1.getActivity().setId(activity.getId());
      response1.getActivity().setUser(DataSingleton.get().getUser());
      adapter.replaceActivity(response1.getActivity());
    }
    else
    {
      adapter.replaceActivity(activity);
    }

    SugarRecord.executeQuery("DELETE FROM ACTIVITY WHERE id=" + activity.getId());
    Utils.deleteImageFromLocalStorage(activity.getLightImage());
    removeLocalActivity(activity);
    setActivityUploading(activity, false);
  }

  public void uploadLocalActivities()
  {
    // Starts one status check per stored activity without waiting for earlier ones; each callback
    // later updates or removes its own entry.
    if (localActivities != null)
    {
      for (int i = 0; i < localActivities.size(); i++)
      {
        uploadActivity(localActivities.get(i));
      }
    }
  }

  private void removeLocalActivity(Activity activity)
  {
    // Removes only the first entry whose id matches.
    if (localActivities != null)
    {
      for (int i = 0; i < localActivities.size(); i++)
      {
        if (localActivities.get(i).getId().equals(activity.getId()))
        {
          localActivities.remove(i);
          return;
        }
      }
    }
  }
}
