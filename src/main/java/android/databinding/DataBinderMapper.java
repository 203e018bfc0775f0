/*
 * Maps layout resource ids to the binding classes that wrap inflated views, maps root-view tag
 * strings back to layout ids, and turns numeric binding property ids into their names. A caller
 * can take a tag string through getLayoutId and pass the resulting id to one of the getDataBinder
 * overloads. A tag that is not recognised yields 0, which matches none of the layout cases, so the
 * binder lookup then returns null. The state shared across calls is the fixed name table in
 * InnerBrLookup, which is read only by convertBrIdToString. Nothing here is mutated after class
 * loading, so calls may come in any order.
 */
package android.databinding;

import android.view.View;

import com.rennetix.databinding.ActivityAsyncScanBinding;
import com.rennetix.databinding.ActivityChooseFriendsBinding;
import com.rennetix.databinding.ActivityDetailsBinding;
import com.rennetix.databinding.ActivityDeviceListBinding;
import com.rennetix.databinding.ActivityFeedBinding;
import com.rennetix.databinding.ActivityMainBinding;
import com.rennetix.databinding.ActivityShareLocationBinding;
import com.rennetix.databinding.ActivitySharingBinding;
import com.rennetix.databinding.ActivityUploadBinding;
import com.rennetix.databinding.DialogFragmentForgotPasswordBinding;
import com.rennetix.databinding.DialogFragmentLoginBinding;
import com.rennetix.databinding.DialogFragmentLoginRegisterBinding;
import com.rennetix.databinding.DialogFragmentRegisterBinding;
import com.rennetix.databinding.FeedPlaceholderBinding;
import com.rennetix.databinding.FragmentAboutBinding;
import com.rennetix.databinding.FragmentActivityFeedBinding;
import com.rennetix.databinding.FragmentElevationDetailsBinding;
import com.rennetix.databinding.FragmentLceBinding;
import com.rennetix.databinding.FragmentLoginBinding;
import com.rennetix.databinding.FragmentMainDisplayBinding;
import com.rennetix.databinding.FragmentMapBinding;
import com.rennetix.databinding.FragmentProfileBinding;
import com.rennetix.databinding.FragmentRideDetailsBinding;
import com.rennetix.databinding.FragmentSpeedDetailsBinding;
import com.rennetix.databinding.ItemCheckboxBinding;
import com.rennetix.databinding.LayoutAchievementsBinding;
import com.rennetix.databinding.LayoutStatisticsAllTimeBinding;
import com.rennetix.databinding.LayoutStatisticsBinding;
import com.rennetix.databinding.LayoutStatisticsMonthlyBinding;
import com.rennetix.databinding.LayoutStatisticsWeeklyBinding;
import com.rennetix.databinding.LayoutStatisticsYearlyBinding;
import com.rennetix.databinding.LayoutUserDataBinding;
import com.rennetix.databinding.ListItemActivityCountBinding;
import com.rennetix.databinding.ListItemAdBinding;
import com.rennetix.databinding.ListItemAdKmsBinding;
import com.rennetix.databinding.ListItemBikeBinding;
import com.rennetix.databinding.ListItemBikeManagementBinding;
import com.rennetix.databinding.ListItemChallengeBinding;
import com.rennetix.databinding.ListItemDeviceBinding;
import com.rennetix.databinding.ListItemDotsBinding;
import com.rennetix.databinding.ListItemFeedBinding;
import com.rennetix.databinding.ListItemFeedTabsBinding;
import com.rennetix.databinding.ListItemHeaderBinding;
import com.rennetix.databinding.ListItemLeaderboardBinding;
import com.rennetix.databinding.ListItemResultBinding;
import com.rennetix.databinding.ListItemShopBinding;
import com.rennetix.databinding.ListItemShopsBinding;
import com.rennetix.databinding.ListItemSkiTrackerBinding;
import com.rennetix.databinding.ListItemStatisticsBinding;
import com.rennetix.databinding.ListItemTimelineBinding;
import com.rennetix.databinding.ListItemViewPagerBinding;
import com.rennetix.databinding.ToolbarBinding;

/**
 * Holds no instance state: every method is a pure lookup over fixed switch tables or the static
 * name array. Adding a layout means adding matching entries in the layout switch, the tag switch,
 * and, for multi-root layouts, the array overload; otherwise one lookup direction returns null or
 * 0 for it.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for a layout id and binds it to an already inflated root view, passing
   * the component through so the binding can reach its binding adapters. Most layouts go through
   * the static bind(view, component) factory of their class. For example, a layout id equal to
   * R.layout.toolbar returns ToolbarBinding.bind(view, bindingComponent). The result is typed as
   * the common ViewDataBinding base class, so callers cast it when they need the concrete type.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires case labels to be compile-time constants, so every R.layout field used here
    // must be a constant int. The switch compares exact ids and has no default branch, so an id
    // with no case falls out of the switch.
    switch(layoutId) {
        case com.rennetix.R.layout.activity_async_scan:
          return ActivityAsyncScanBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_choose_friends:
          return ActivityChooseFriendsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_details:
          return ActivityDetailsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_device_list:
          return ActivityDeviceListBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_feed:
          return ActivityFeedBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_main:
          return ActivityMainBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_share_location:
          return ActivityShareLocationBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_sharing:
          return ActivitySharingBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.activity_upload:
          return ActivityUploadBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.dialog_fragment_forgot_password:
          return DialogFragmentForgotPasswordBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.dialog_fragment_login:
          return DialogFragmentLoginBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.dialog_fragment_login_register:
          return DialogFragmentLoginRegisterBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.dialog_fragment_register:
          return DialogFragmentRegisterBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.feed_placeholder:
          return FeedPlaceholderBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_about:
          return FragmentAboutBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_activity_feed:
          return FragmentActivityFeedBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_elevation_details:
          return FragmentElevationDetailsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_lce:
          return FragmentLceBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_login:
          return FragmentLoginBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_main_display:
          return FragmentMainDisplayBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_map:
          return FragmentMapBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_profile:
          return FragmentProfileBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_ride_details:
          return FragmentRideDetailsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.fragment_speed_details:
          return FragmentSpeedDetailsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.item_checkbox:
          return ItemCheckboxBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_achievements:
          return LayoutAchievementsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_statistics:
          // This layout is built through its constructor rather than a bind factory. The single
          // root is wrapped in a one-element array so it reaches the same View[] constructor that
          // the array overload below uses for this layout.
          return new LayoutStatisticsBinding(bindingComponent, new View[]{view});
        case com.rennetix.R.layout.layout_statistics_all_time:
          return LayoutStatisticsAllTimeBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_statistics_monthly:
          return LayoutStatisticsMonthlyBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_statistics_weekly:
          return LayoutStatisticsWeeklyBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_statistics_yearly:
          return LayoutStatisticsYearlyBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.layout_user_data:
          // As with layout_statistics, the single view is wrapped in a one-element array, so this
          // layout can be bound through the one constructor whether the caller has one root view
          // or several.
          return new LayoutUserDataBinding(bindingComponent, new View[]{view});
        case com.rennetix.R.layout.list_item_activity_count:
          return ListItemActivityCountBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_ad:
          return ListItemAdBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_ad_kms:
          return ListItemAdKmsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_bike:
          return ListItemBikeBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_bike_management:
          return ListItemBikeManagementBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_challenge:
          return ListItemChallengeBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_device:
          return ListItemDeviceBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_dots:
          return ListItemDotsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_feed:
          return ListItemFeedBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_feed_tabs:
          return ListItemFeedTabsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_header:
          return ListItemHeaderBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_leaderboard:
          return ListItemLeaderboardBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_result:
          return ListItemResultBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_shop:
          return ListItemShopBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_shops:
          return ListItemShopsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_ski_tracker:
          return ListItemSkiTrackerBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_statistics:
          return ListItemStatisticsBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_timeline:
          return ListItemTimelineBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.list_item_view_pager:
          return ListItemViewPagerBinding.bind(view, bindingComponent);
        case com.rennetix.R.layout.toolbar:
          return ToolbarBinding.bind(view, bindingComponent);
    }
    // Reached for any layoutId without a case, including 0 from a failed getLayoutId lookup.
    // Callers must handle null here, because there is no exception to signal an unknown layout.
    return null;
  }
  /**
   * The multi-root variant: the caller supplies every root view of one inflated layout. Only
   * layout_statistics and layout_user_data accept an array. Any other id returns null even when it
   * is a valid layout, so a caller whose layout has a single root must use the single-view
   * overload instead.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    switch(layoutId) {
        case com.rennetix.R.layout.layout_statistics:
          // The array is handed on unchanged, so its length and order must be what this binding's
          // constructor expects for that layout's roots.
          return new LayoutStatisticsBinding(bindingComponent, views);
        case com.rennetix.R.layout.layout_user_data:
          return new LayoutUserDataBinding(bindingComponent, views);
    }
    // Null here means the id is not one of the two layouts that take several roots, not
    // necessarily that the layout is unknown.
    return null;
  }
  /**
   * Resolves a root view's tag of the form "layout/<name>_0" to its layout resource id. For
   * example, "layout/toolbar_0" returns R.layout.toolbar. An unknown tag, a tag with a different
   * suffix such as "_1", or null all give 0, the value callers can treat as "no layout".
   */
  int getLayoutId(String tag) {
    // The null guard must come first, because the hashCode call below would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is deterministic across runs, so switching on it picks a single candidate
    // quickly. Distinct strings can share a hash, so each case still confirms with equals before
    // returning.
    final int code = tag.hashCode();
    switch(code) {
      // Each case follows the same pattern: the constant is the hash of the one tag named inside
      // it. A tag that only matches the hash but differs in text fails equals and breaks out to
      // return 0, rather than returning a wrong layout.
      case -2059782553: {
        if(tag.equals("layout/fragment_elevation_details_0")) {
          return com.rennetix.R.layout.fragment_elevation_details;
        }
        // The break is needed so that a hash match with unequal text does not fall through into
        // the next case's comparison. It leaves the switch and ends at the final return 0.
        break;
      }
      case -1990002581: {
        if(tag.equals("layout/list_item_ski_tracker_0")) {
          return com.rennetix.R.layout.list_item_ski_tracker;
        }
        break;
      }
      case -1938045474: {
        if(tag.equals("layout/list_item_shops_0")) {
          return com.rennetix.R.layout.list_item_shops;
        }
        break;
      }
      case -1933298402: {
        if(tag.equals("layout/list_item_leaderboard_0")) {
          return com.rennetix.R.layout.list_item_leaderboard;
        }
        break;
      }
      case -1789102944: {
        if(tag.equals("layout/list_item_activity_count_0")) {
          return com.rennetix.R.layout.list_item_activity_count;
        }
        break;
      }
      case -1676644374: {
        if(tag.equals("layout/list_item_view_pager_0")) {
          return com.rennetix.R.layout.list_item_view_pager;
        }
        break;
      }
      case -1623804798: {
        if(tag.equals("layout/list_item_timeline_0")) {
          return com.rennetix.R.layout.list_item_timeline;
        }
        break;
      }
      case -1437615456: {
        if(tag.equals("layout/list_item_feed_tabs_0")) {
          return com.rennetix.R.layout.list_item_feed_tabs;
        }
        break;
      }
      case -1430305538: {
        if(tag.equals("layout/layout_statistics_weekly_0")) {
          return com.rennetix.R.layout.layout_statistics_weekly;
        }
        break;
      }
      case -1306548613: {
        if(tag.equals("layout/item_checkbox_0")) {
          return com.rennetix.R.layout.item_checkbox;
        }
        break;
      }
      case -1264880611: {
        if(tag.equals("layout/dialog_fragment_login_0")) {
          return com.rennetix.R.layout.dialog_fragment_login;
        }
        break;
      }
      case -1102609374: {
        if(tag.equals("layout/list_item_bike_0")) {
          return com.rennetix.R.layout.list_item_bike;
        }
        break;
      }
      case -1084916522: {
        if(tag.equals("layout/fragment_ride_details_0")) {
          return com.rennetix.R.layout.fragment_ride_details;
        }
        break;
      }
      case -1039528373: {
        if(tag.equals("layout/list_item_dots_0")) {
          return com.rennetix.R.layout.list_item_dots;
        }
        break;
      }
      case -991966561: {
        if(tag.equals("layout/list_item_feed_0")) {
          return com.rennetix.R.layout.list_item_feed;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.rennetix.R.layout.fragment_login;
        }
        break;
      }
      case -973571978: {
        if(tag.equals("layout/list_item_ad_kms_0")) {
          return com.rennetix.R.layout.list_item_ad_kms;
        }
        break;
      }
      case -926457129: {
        if(tag.equals("layout/fragment_main_display_0")) {
          return com.rennetix.R.layout.fragment_main_display;
        }
        break;
      }
      case -848658268: {
        // This tag resolves to layout_statistics, one of the two layouts that getDataBinder also
        // accepts as an array of roots.
        if(tag.equals("layout/layout_statistics_0")) {
          return com.rennetix.R.layout.layout_statistics;
        }
        break;
      }
      case -840929278: {
        if(tag.equals("layout/list_item_bike_management_0")) {
          return com.rennetix.R.layout.list_item_bike_management;
        }
        break;
      }
      case -720743474: {
        if(tag.equals("layout/list_item_header_0")) {
          return com.rennetix.R.layout.list_item_header;
        }
        break;
      }
      case -711888469: {
        if(tag.equals("layout/dialog_fragment_forgot_password_0")) {
          return com.rennetix.R.layout.dialog_fragment_forgot_password;
        }
        break;
      }
      case -710504343: {
        if(tag.equals("layout/activity_choose_friends_0")) {
          return com.rennetix.R.layout.activity_choose_friends;
        }
        break;
      }
      case -616707593: {
        if(tag.equals("layout/list_item_shop_0")) {
          return com.rennetix.R.layout.list_item_shop;
        }
        break;
      }
      case -600875192: {
        if(tag.equals("layout/activity_details_0")) {
          return com.rennetix.R.layout.activity_details;
        }
        break;
      }
      case -595683086: {
        if(tag.equals("layout/layout_statistics_monthly_0")) {
          return com.rennetix.R.layout.layout_statistics_monthly;
        }
        break;
      }
      case -566479315: {
        if(tag.equals("layout/activity_device_list_0")) {
          return com.rennetix.R.layout.activity_device_list;
        }
        break;
      }
      case -523909531: {
        if(tag.equals("layout/layout_achievements_0")) {
          return com.rennetix.R.layout.layout_achievements;
        }
        break;
      }
      case -448313131: {
        if(tag.equals("layout/fragment_lce_0")) {
          return com.rennetix.R.layout.fragment_lce;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return com.rennetix.R.layout.fragment_map;
        }
        break;
      }
      case -205381790: {
        if(tag.equals("layout/activity_sharing_0")) {
          return com.rennetix.R.layout.activity_sharing;
        }
        break;
      }
      case -123877679: {
        if(tag.equals("layout/fragment_speed_details_0")) {
          return com.rennetix.R.layout.fragment_speed_details;
        }
        break;
      }
      case 2016327: {
        if(tag.equals("layout/dialog_fragment_login_register_0")) {
          return com.rennetix.R.layout.dialog_fragment_login_register;
        }
        break;
      }
      case 58725726: {
        if(tag.equals("layout/list_item_result_0")) {
          return com.rennetix.R.layout.list_item_result;
        }
        break;
      }
      case 171691656: {
        if(tag.equals("layout/feed_placeholder_0")) {
          return com.rennetix.R.layout.feed_placeholder;
        }
        break;
      }
      case 226914330: {
        if(tag.equals("layout/activity_feed_0")) {
          return com.rennetix.R.layout.activity_feed;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.rennetix.R.layout.activity_main;
        }
        break;
      }
      case 519370695: {
        if(tag.equals("layout/toolbar_0")) {
          return com.rennetix.R.layout.toolbar;
        }
        break;
      }
      case 719449316: {
        if(tag.equals("layout/list_item_statistics_0")) {
          return com.rennetix.R.layout.list_item_statistics;
        }
        break;
      }
      case 776971517: {
        if(tag.equals("layout/activity_upload_0")) {
          return com.rennetix.R.layout.activity_upload;
        }
        break;
      }
      case 922430783: {
        // The other multi-root layout, layout_user_data, resolves here like any single-root tag.
        // Choosing between the two getDataBinder overloads is left to the caller.
        if(tag.equals("layout/layout_user_data_0")) {
          return com.rennetix.R.layout.layout_user_data;
        }
        break;
      }
      case 1241274340: {
        if(tag.equals("layout/list_item_ad_0")) {
          return com.rennetix.R.layout.list_item_ad;
        }
        break;
      }
      case 1296512132: {
        if(tag.equals("layout/list_item_challenge_0")) {
          return com.rennetix.R.layout.list_item_challenge;
        }
        break;
      }
      case 1503707479: {
        if(tag.equals("layout/list_item_device_0")) {
          return com.rennetix.R.layout.list_item_device;
        }
        break;
      }
      case 1570508885: {
        if(tag.equals("layout/fragment_activity_feed_0")) {
          return com.rennetix.R.layout.fragment_activity_feed;
        }
        break;
      }
      case 1752098844: {
        if(tag.equals("layout/activity_async_scan_0")) {
          return com.rennetix.R.layout.activity_async_scan;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return com.rennetix.R.layout.fragment_about;
        }
        break;
      }
      case 1864598385: {
        if(tag.equals("layout/dialog_fragment_register_0")) {
          return com.rennetix.R.layout.dialog_fragment_register;
        }
        break;
      }
      case 1891319208: {
        if(tag.equals("layout/layout_statistics_all_time_0")) {
          return com.rennetix.R.layout.layout_statistics_all_time;
        }
        break;
      }
      case 1898943249: {
        if(tag.equals("layout/activity_share_location_0")) {
          return com.rennetix.R.layout.activity_share_location;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return com.rennetix.R.layout.fragment_profile;
        }
        break;
      }
      case 1947263175: {
        if(tag.equals("layout/layout_statistics_yearly_0")) {
          return com.rennetix.R.layout.layout_statistics_yearly;
        }
        break;
      }
    }
    // Shared miss result for a tag whose hash matched no case, or whose hash matched but whose
    // text did not.
    return 0;
  }
  /**
   * Translates a binding property id into its name by using the id directly as an index into
   * sKeys. With the thirteen names listed, id 0 gives "_all", id 12 gives "weight", and id 13 or
   * -1 gives null.
   */
  String convertBrIdToString(int id) {
    // The bounds check turns an out-of-range id into null rather than an
    // ArrayIndexOutOfBoundsException. Both ends are checked, because a negative int would also
    // throw when used as an index.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The index is the id itself, so the array order defines the mapping. Inserting or reordering
    // names would change which name every later id resolves to.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Placing the array in a nested static class means it is created only when the holder class is
   * first used, on the first call to convertBrIdToString, not when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and the remaining names follow in alphabetical order, twelve in all,
     * giving thirteen entries. The array is reachable and writable from this outer class, so any
     * change to it would alter the names that convertBrIdToString returns.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"age"
      ,"bike"
      ,"cityAndCountry"
      ,"distance"
      ,"handler"
      ,"height"
      ,"imageUrl"
      ,"name"
      ,"premium"
      ,"theme"
      ,"user"
      ,"weight"};
  }
}
