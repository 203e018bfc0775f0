/*
 * Maps the app's layout resource ids and layout tag strings to their data binding classes, and
 * binding property ids to property names, for the androidx data binding runtime. Both
 * getDataBinder overloads first turn an R.layout id into a dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switch on that number, check the root view's tag and build the
 * matching binding. getLayoutId and convertBrIdToString work the other way, reading two static
 * tables held in nested classes. The constants, the lookup table, the switch cases and the tag
 * table must stay in step: a layout missing from one of them is quietly treated as unknown (null
 * or 0), and a case whose tag string disagrees throws.
 */
package com.rennetix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennetix.databinding.ActivityAsyncScanBindingImpl;
import com.rennetix.databinding.ActivityChooseFriendsBindingImpl;
import com.rennetix.databinding.ActivityDetailsBindingImpl;
import com.rennetix.databinding.ActivityDeviceListBindingImpl;
import com.rennetix.databinding.ActivityFeedBindingImpl;
import com.rennetix.databinding.ActivityMainBindingImpl;
import com.rennetix.databinding.ActivityShareLocationBindingImpl;
import com.rennetix.databinding.ActivitySharingBindingImpl;
import com.rennetix.databinding.ActivityUploadBindingImpl;
import com.rennetix.databinding.DialogFragmentForgotPasswordBindingImpl;
import com.rennetix.databinding.DialogFragmentLoginBindingImpl;
import com.rennetix.databinding.DialogFragmentLoginRegisterBindingImpl;
import com.rennetix.databinding.DialogFragmentRegisterBindingImpl;
import com.rennetix.databinding.FeedPlaceholderBindingImpl;
import com.rennetix.databinding.FragmentAboutBindingImpl;
import com.rennetix.databinding.FragmentActivityFeedBindingImpl;
import com.rennetix.databinding.FragmentElevationDetailsBindingImpl;
import com.rennetix.databinding.FragmentLceBindingImpl;
import com.rennetix.databinding.FragmentLoginBindingImpl;
import com.rennetix.databinding.FragmentMainDisplayBindingImpl;
import com.rennetix.databinding.FragmentMapBindingImpl;
import com.rennetix.databinding.FragmentProfileBindingImpl;
import com.rennetix.databinding.FragmentRideDetailsBindingImpl;
import com.rennetix.databinding.FragmentSpeedDetailsBindingImpl;
import com.rennetix.databinding.ItemCheckboxBindingImpl;
import com.rennetix.databinding.LayoutAchievementsBindingImpl;
import com.rennetix.databinding.LayoutStatisticsAllTimeBindingImpl;
import com.rennetix.databinding.LayoutStatisticsBindingImpl;
import com.rennetix.databinding.LayoutStatisticsMonthlyBindingImpl;
import com.rennetix.databinding.LayoutStatisticsWeeklyBindingImpl;
import com.rennetix.databinding.LayoutStatisticsYearlyBindingImpl;
import com.rennetix.databinding.LayoutUserDataBindingImpl;
import com.rennetix.databinding.ListItemActivityCountBindingImpl;
import com.rennetix.databinding.ListItemAdBindingImpl;
import com.rennetix.databinding.ListItemAdKmsBindingImpl;
import com.rennetix.databinding.ListItemBikeBindingImpl;
import com.rennetix.databinding.ListItemBikeManagementBindingImpl;
import com.rennetix.databinding.ListItemChallengeBindingImpl;
import com.rennetix.databinding.ListItemDeviceBindingImpl;
import com.rennetix.databinding.ListItemDotsBindingImpl;
import com.rennetix.databinding.ListItemFeedBindingImpl;
import com.rennetix.databinding.ListItemFeedTabsBindingImpl;
import com.rennetix.databinding.ListItemHeaderBindingImpl;
import com.rennetix.databinding.ListItemLeaderboardBindingImpl;
import com.rennetix.databinding.ListItemResultBindingImpl;
import com.rennetix.databinding.ListItemShopBindingImpl;
import com.rennetix.databinding.ListItemShopsBindingImpl;
import com.rennetix.databinding.ListItemSkiTrackerBindingImpl;
import com.rennetix.databinding.ListItemStatisticsBindingImpl;
import com.rennetix.databinding.ListItemTimelineBindingImpl;
import com.rennetix.databinding.ListItemViewPagerBindingImpl;
import com.rennetix.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module's layouts; the class holds no instance state, so every instance
 * answers the same way and all tables are static and filled once.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 52 with no gaps or repeats; they must stay
   * positive and distinct, because getDataBinder reads 0 from the sparse lookup as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYASYNCSCAN = 1;

  private static final int LAYOUT_ACTIVITYCHOOSEFRIENDS = 2;

  private static final int LAYOUT_ACTIVITYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 4;

  private static final int LAYOUT_ACTIVITYFEED = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSHARELOCATION = 7;

  private static final int LAYOUT_ACTIVITYSHARING = 8;

  private static final int LAYOUT_ACTIVITYUPLOAD = 9;

  private static final int LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD = 10;

  private static final int LAYOUT_DIALOGFRAGMENTLOGIN = 11;

  private static final int LAYOUT_DIALOGFRAGMENTLOGINREGISTER = 12;

  private static final int LAYOUT_DIALOGFRAGMENTREGISTER = 13;

  private static final int LAYOUT_FEEDPLACEHOLDER = 14;

  private static final int LAYOUT_FRAGMENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTACTIVITYFEED = 16;

  private static final int LAYOUT_FRAGMENTELEVATIONDETAILS = 17;

  private static final int LAYOUT_FRAGMENTLCE = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMAINDISPLAY = 20;

  private static final int LAYOUT_FRAGMENTMAP = 21;

  private static final int LAYOUT_FRAGMENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTRIDEDETAILS = 23;

  private static final int LAYOUT_FRAGMENTSPEEDDETAILS = 24;

  private static final int LAYOUT_ITEMCHECKBOX = 25;

  private static final int LAYOUT_LAYOUTACHIEVEMENTS = 26;

  /**
   * One of the two layouts whose binding constructor takes an array of root views; it is the only
   * kind also served by the View[] overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTSTATISTICS = 27;

  private static final int LAYOUT_LAYOUTSTATISTICSALLTIME = 28;

  private static final int LAYOUT_LAYOUTSTATISTICSMONTHLY = 29;

  private static final int LAYOUT_LAYOUTSTATISTICSWEEKLY = 30;

  private static final int LAYOUT_LAYOUTSTATISTICSYEARLY = 31;

  /**
   * The other layout whose binding is built from a View array, so it appears in both getDataBinder
   * switches.
   */
  private static final int LAYOUT_LAYOUTUSERDATA = 32;

  private static final int LAYOUT_LISTITEMACTIVITYCOUNT = 33;

  private static final int LAYOUT_LISTITEMAD = 34;

  private static final int LAYOUT_LISTITEMADKMS = 35;

  private static final int LAYOUT_LISTITEMBIKE = 36;

  private static final int LAYOUT_LISTITEMBIKEMANAGEMENT = 37;

  private static final int LAYOUT_LISTITEMCHALLENGE = 38;

  private static final int LAYOUT_LISTITEMDEVICE = 39;

  private static final int LAYOUT_LISTITEMDOTS = 40;

  private static final int LAYOUT_LISTITEMFEED = 41;

  private static final int LAYOUT_LISTITEMFEEDTABS = 42;

  private static final int LAYOUT_LISTITEMHEADER = 43;

  private static final int LAYOUT_LISTITEMLEADERBOARD = 44;

  private static final int LAYOUT_LISTITEMRESULT = 45;

  private static final int LAYOUT_LISTITEMSHOP = 46;

  private static final int LAYOUT_LISTITEMSHOPS = 47;

  private static final int LAYOUT_LISTITEMSKITRACKER = 48;

  private static final int LAYOUT_LISTITEMSTATISTICS = 49;

  private static final int LAYOUT_LISTITEMTIMELINE = 50;

  private static final int LAYOUT_LISTITEMVIEWPAGER = 51;

  /**
   * The highest internal number, 52, equals the number of layouts and the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOOLBAR = 52;

  /**
   * Sparse map from R.layout resource id to the internal number above; the 52 passed in is only an
   * initial capacity, not a limit, so adding layouts still works without changing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can run; each
    // R.layout id must appear at most once, since a second put with the same key would replace the
    // first internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_async_scan, LAYOUT_ACTIVITYASYNCSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_friends, LAYOUT_ACTIVITYCHOOSEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed, LAYOUT_ACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_location, LAYOUT_ACTIVITYSHARELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharing, LAYOUT_ACTIVITYSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload, LAYOUT_ACTIVITYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_forgot_password, LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_login, LAYOUT_DIALOGFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_login_register, LAYOUT_DIALOGFRAGMENTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_register, LAYOUT_DIALOGFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_placeholder, LAYOUT_FEEDPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_feed, LAYOUT_FRAGMENTACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elevation_details, LAYOUT_FRAGMENTELEVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lce, LAYOUT_FRAGMENTLCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_display, LAYOUT_FRAGMENTMAINDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_details, LAYOUT_FRAGMENTRIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_details, LAYOUT_FRAGMENTSPEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_achievements, LAYOUT_LAYOUTACHIEVEMENTS);
    // The statistics layout gets number 27 here, which both switches use to reach the View array
    // constructor of its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistics, LAYOUT_LAYOUTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistics_all_time, LAYOUT_LAYOUTSTATISTICSALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistics_monthly, LAYOUT_LAYOUTSTATISTICSMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistics_weekly, LAYOUT_LAYOUTSTATISTICSWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistics_yearly, LAYOUT_LAYOUTSTATISTICSYEARLY);
    // The user data layout is mapped to 32, the second layout that both getDataBinder overloads
    // accept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_data, LAYOUT_LAYOUTUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_count, LAYOUT_LISTITEMACTIVITYCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad, LAYOUT_LISTITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ad_kms, LAYOUT_LISTITEMADKMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bike, LAYOUT_LISTITEMBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bike_management, LAYOUT_LISTITEMBIKEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_challenge, LAYOUT_LISTITEMCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_device, LAYOUT_LISTITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dots, LAYOUT_LISTITEMDOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed, LAYOUT_LISTITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feed_tabs, LAYOUT_LISTITEMFEEDTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_leaderboard, LAYOUT_LISTITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_result, LAYOUT_LISTITEMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shop, LAYOUT_LISTITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shops, LAYOUT_LISTITEMSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ski_tracker, LAYOUT_LISTITEMSKITRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statistics, LAYOUT_LISTITEMSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_timeline, LAYOUT_LISTITEMTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_view_pager, LAYOUT_LISTITEMVIEWPAGER);
    // The last entry; a layout added after this must also get a new constant, a switch case and a
    // tag entry in InnerLayoutIdLookup, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for one inflated root view: R.layout id to internal number, then tag check,
   * then constructor. For example, with layoutId R.layout.toolbar the lookup gives 52, the switch
   * reaches LAYOUT_TOOLBAR, and a root tagged "layout/toolbar_0" yields a ToolbarBindingImpl; any
   * other tag on that root throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a resource id from another
    // module or a layout without data binding comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids known to this mapper go on to the tag check; anything else skips straight to the
    // final return of null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view with no tag but an unknown layout id
      // still returns null rather than throwing.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so this fails
      // hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name in the "layout/<name>_0" form also used
      // by InnerLayoutIdLookup; a case with no return ends in a throw, so no known layout falls
      // out of the switch.
      switch(localizedLayoutId) {
        // Pattern used by every case below: compare the tag with equals, which works for any tag
        // object and simply fails for non-String tags, then construct the binding from the
        // component and the view.
        case  LAYOUT_ACTIVITYASYNCSCAN: {
          if ("layout/activity_async_scan_0".equals(tag)) {
            return new ActivityAsyncScanBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root's tag names a different layout or a
          // different suffix; the received tag is put into the message to show what was found.
          throw new IllegalArgumentException("The tag for activity_async_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEFRIENDS: {
          if ("layout/activity_choose_friends_0".equals(tag)) {
            return new ActivityChooseFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEED: {
          if ("layout/activity_feed_0".equals(tag)) {
            return new ActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARELOCATION: {
          if ("layout/activity_share_location_0".equals(tag)) {
            return new ActivityShareLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARING: {
          if ("layout/activity_sharing_0".equals(tag)) {
            return new ActivitySharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOAD: {
          if ("layout/activity_upload_0".equals(tag)) {
            return new ActivityUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD: {
          if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
            return new DialogFragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLOGIN: {
          if ("layout/dialog_fragment_login_0".equals(tag)) {
            return new DialogFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLOGINREGISTER: {
          if ("layout/dialog_fragment_login_register_0".equals(tag)) {
            return new DialogFragmentLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREGISTER: {
          if ("layout/dialog_fragment_register_0".equals(tag)) {
            return new DialogFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPLACEHOLDER: {
          if ("layout/feed_placeholder_0".equals(tag)) {
            return new FeedPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYFEED: {
          if ("layout/fragment_activity_feed_0".equals(tag)) {
            return new FragmentActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELEVATIONDETAILS: {
          if ("layout/fragment_elevation_details_0".equals(tag)) {
            return new FragmentElevationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elevation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLCE: {
          if ("layout/fragment_lce_0".equals(tag)) {
            return new FragmentLceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDISPLAY: {
          if ("layout/fragment_main_display_0".equals(tag)) {
            return new FragmentMainDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEDETAILS: {
          if ("layout/fragment_ride_details_0".equals(tag)) {
            return new FragmentRideDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDDETAILS: {
          if ("layout/fragment_speed_details_0".equals(tag)) {
            return new FragmentSpeedDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOX: {
          if ("layout/item_checkbox_0".equals(tag)) {
            return new ItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACHIEVEMENTS: {
          if ("layout/layout_achievements_0".equals(tag)) {
            return new LayoutAchievementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_achievements is invalid. Received: " + tag);
        }
        // Statistics layout reached through the single-view overload.
        case  LAYOUT_LAYOUTSTATISTICS: {
          if ("layout/layout_statistics_0".equals(tag)) {
            // Its binding takes a View array, so the single root is wrapped in a one-element
            // array; the View[] overload below passes its whole array to the same constructor
            // instead.
            return new LayoutStatisticsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATISTICSALLTIME: {
          if ("layout/layout_statistics_all_time_0".equals(tag)) {
            return new LayoutStatisticsAllTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statistics_all_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATISTICSMONTHLY: {
          if ("layout/layout_statistics_monthly_0".equals(tag)) {
            return new LayoutStatisticsMonthlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statistics_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATISTICSWEEKLY: {
          if ("layout/layout_statistics_weekly_0".equals(tag)) {
            return new LayoutStatisticsWeeklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statistics_weekly is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATISTICSYEARLY: {
          if ("layout/layout_statistics_yearly_0".equals(tag)) {
            return new LayoutStatisticsYearlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statistics_yearly is invalid. Received: " + tag);
        }
        // User data layout, handled like the statistics layout above.
        case  LAYOUT_LAYOUTUSERDATA: {
          if ("layout/layout_user_data_0".equals(tag)) {
            // Same one-element wrapping as for the statistics layout, so both overloads end in the
            // same constructor.
            return new LayoutUserDataBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_user_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIVITYCOUNT: {
          if ("layout/list_item_activity_count_0".equals(tag)) {
            return new ListItemActivityCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_activity_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAD: {
          if ("layout/list_item_ad_0".equals(tag)) {
            return new ListItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADKMS: {
          if ("layout/list_item_ad_kms_0".equals(tag)) {
            return new ListItemAdKmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ad_kms is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBIKE: {
          if ("layout/list_item_bike_0".equals(tag)) {
            return new ListItemBikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bike is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBIKEMANAGEMENT: {
          if ("layout/list_item_bike_management_0".equals(tag)) {
            return new ListItemBikeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bike_management is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHALLENGE: {
          if ("layout/list_item_challenge_0".equals(tag)) {
            return new ListItemChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEVICE: {
          if ("layout/list_item_device_0".equals(tag)) {
            return new ListItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDOTS: {
          if ("layout/list_item_dots_0".equals(tag)) {
            return new ListItemDotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dots is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEED: {
          if ("layout/list_item_feed_0".equals(tag)) {
            return new ListItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEEDTABS: {
          if ("layout/list_item_feed_tabs_0".equals(tag)) {
            return new ListItemFeedTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feed_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADER: {
          if ("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLEADERBOARD: {
          if ("layout/list_item_leaderboard_0".equals(tag)) {
            return new ListItemLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRESULT: {
          if ("layout/list_item_result_0".equals(tag)) {
            return new ListItemResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHOP: {
          if ("layout/list_item_shop_0".equals(tag)) {
            return new ListItemShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHOPS: {
          if ("layout/list_item_shops_0".equals(tag)) {
            return new ListItemShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSKITRACKER: {
          if ("layout/list_item_ski_tracker_0".equals(tag)) {
            return new ListItemSkiTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ski_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATISTICS: {
          if ("layout/list_item_statistics_0".equals(tag)) {
            return new ListItemStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTIMELINE: {
          if ("layout/list_item_timeline_0".equals(tag)) {
            return new ListItemTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIEWPAGER: {
          if ("layout/list_item_view_pager_0".equals(tag)) {
            return new ListItemViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_view_pager is invalid. Received: " + tag);
        }
        // Last case, internal number 52, used in the worked example at the top of this method.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id; it is returned only when the lookup
    // gave 0, since every known case either returns or throws.
    return null;
  }

  /**
   * Array variant for bindings built from several root views; only the statistics and user data
   * layouts are served here, and every other layout id, known or not, gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload, with 0 for ids not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are handed to the
      // binding constructor without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view is treated as
        // an error.
        throw new RuntimeException("view must have a tag");
      }
      // Only two cases exist; a known layout such as R.layout.toolbar maps to 52, matches neither
      // case, leaves the switch and ends in the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSTATISTICS: {
          if ("layout/layout_statistics_0".equals(tag)) {
            // The array is passed on as it is, so the binding receives every root view, not only
            // the tagged first one.
            return new LayoutStatisticsBindingImpl(component, views);
          }
          // A tag that names some other layout is rejected with the received tag in the message.
          throw new IllegalArgumentException("The tag for layout_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERDATA: {
          if ("layout/layout_user_data_0".equals(tag)) {
            return new LayoutUserDataBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown ids and for known layouts that this overload does not build.
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout resource id, for example "layout/toolbar_0" gives
   * R.layout.toolbar; the result is 0 for a null tag or a tag not in InnerLayoutIdLookup, and 0 is
   * never a real entry in that table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered here, so the HashMap below is only consulted with a real tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup loads that nested class and runs its static block, so
    // the tag table is filled on first demand and not when this mapper class starts.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name, for example 11 gives "user"; an id outside 0 to 12
   * is not in the table and the SparseArray returns null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys loads InnerBrLookup on first use, the same delayed filling as for the tag
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and ids this one does not cover; here that is a single
   * instance of the base adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is made on every call, so callers get a new list and a new mapper object
    // each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for property ids, filled only when first read by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the 13 ids, 0 to 12, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is named "_all" and the remaining ids follow the property names in alphabetical
      // order, from "age" at 1 to "weight" at 12.
      sKeys.put(0, "_all");
      sKeys.put(1, "age");
      sKeys.put(2, "bike");
      sKeys.put(3, "cityAndCountry");
      sKeys.put(4, "distance");
      sKeys.put(5, "handler");
      sKeys.put(6, "height");
      sKeys.put(7, "imageUrl");
      sKeys.put(8, "name");
      sKeys.put(9, "premium");
      sKeys.put(10, "theme");
      sKeys.put(11, "user");
      // Last property id; a property added to the binding classes needs its id and name here, or
      // convertBrIdToString returns null for it.
      sKeys.put(12, "weight");
    }
  }

  /**
   * Holder class for the tag to R.layout table used by getLayoutId; it is loaded on first use,
   * separately from the mapper class itself.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string, so lookups are case sensitive and must include the "layout/"
     * prefix and the "_0" suffix; 52 is the initial capacity, and the map grows past it as entries
     * are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each tag here must match, character for character, the string its getDataBinder case
      // compares against, or getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_async_scan_0", R.layout.activity_async_scan);
      sKeys.put("layout/activity_choose_friends_0", R.layout.activity_choose_friends);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_feed_0", R.layout.activity_feed);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_share_location_0", R.layout.activity_share_location);
      sKeys.put("layout/activity_sharing_0", R.layout.activity_sharing);
      sKeys.put("layout/activity_upload_0", R.layout.activity_upload);
      sKeys.put("layout/dialog_fragment_forgot_password_0", R.layout.dialog_fragment_forgot_password);
      sKeys.put("layout/dialog_fragment_login_0", R.layout.dialog_fragment_login);
      sKeys.put("layout/dialog_fragment_login_register_0", R.layout.dialog_fragment_login_register);
      sKeys.put("layout/dialog_fragment_register_0", R.layout.dialog_fragment_register);
      sKeys.put("layout/feed_placeholder_0", R.layout.feed_placeholder);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_activity_feed_0", R.layout.fragment_activity_feed);
      sKeys.put("layout/fragment_elevation_details_0", R.layout.fragment_elevation_details);
      sKeys.put("layout/fragment_lce_0", R.layout.fragment_lce);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_display_0", R.layout.fragment_main_display);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_ride_details_0", R.layout.fragment_ride_details);
      sKeys.put("layout/fragment_speed_details_0", R.layout.fragment_speed_details);
      sKeys.put("layout/item_checkbox_0", R.layout.item_checkbox);
      sKeys.put("layout/layout_achievements_0", R.layout.layout_achievements);
      // Tag of the statistics layout, checked in both getDataBinder overloads.
      sKeys.put("layout/layout_statistics_0", R.layout.layout_statistics);
      sKeys.put("layout/layout_statistics_all_time_0", R.layout.layout_statistics_all_time);
      sKeys.put("layout/layout_statistics_monthly_0", R.layout.layout_statistics_monthly);
      sKeys.put("layout/layout_statistics_weekly_0", R.layout.layout_statistics_weekly);
      sKeys.put("layout/layout_statistics_yearly_0", R.layout.layout_statistics_yearly);
      // Tag of the user data layout, the other one checked in both overloads.
      sKeys.put("layout/layout_user_data_0", R.layout.layout_user_data);
      sKeys.put("layout/list_item_activity_count_0", R.layout.list_item_activity_count);
      sKeys.put("layout/list_item_ad_0", R.layout.list_item_ad);
      sKeys.put("layout/list_item_ad_kms_0", R.layout.list_item_ad_kms);
      sKeys.put("layout/list_item_bike_0", R.layout.list_item_bike);
      sKeys.put("layout/list_item_bike_management_0", R.layout.list_item_bike_management);
      sKeys.put("layout/list_item_challenge_0", R.layout.list_item_challenge);
      sKeys.put("layout/list_item_device_0", R.layout.list_item_device);
      sKeys.put("layout/list_item_dots_0", R.layout.list_item_dots);
      sKeys.put("layout/list_item_feed_0", R.layout.list_item_feed);
      sKeys.put("layout/list_item_feed_tabs_0", R.layout.list_item_feed_tabs);
      sKeys.put("layout/list_item_header_0", R.layout.list_item_header);
      sKeys.put("layout/list_item_leaderboard_0", R.layout.list_item_leaderboard);
      sKeys.put("layout/list_item_result_0", R.layout.list_item_result);
      sKeys.put("layout/list_item_shop_0", R.layout.list_item_shop);
      sKeys.put("layout/list_item_shops_0", R.layout.list_item_shops);
      sKeys.put("layout/list_item_ski_tracker_0", R.layout.list_item_ski_tracker);
      sKeys.put("layout/list_item_statistics_0", R.layout.list_item_statistics);
      sKeys.put("layout/list_item_timeline_0", R.layout.list_item_timeline);
      sKeys.put("layout/list_item_view_pager_0", R.layout.list_item_view_pager);
      // Last tag; the 52 entries mirror the 52 puts into INTERNAL_LAYOUT_ID_LOOKUP, one per
      // layout.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
