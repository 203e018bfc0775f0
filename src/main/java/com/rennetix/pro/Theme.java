/*
 * Holds the app's current light or dark look in one shared object: plain color ints, resource IDs,
 * two Drawable objects and two map style URLs. Callers get the shared object through get() and
 * call loadTheme(), which reads the saved theme choice from DataSingleton and fills every field
 * from the light or the dark palette. The fields are plain public data with no accessors, so
 * screens read them directly. They stay at zero or null until loadTheme() has run, and they only
 * change when it runs again, so it has to be called before any field is read and again after the
 * theme choice changes.
 */
package com.rennetix.pro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.utils.DataSingleton;

/**
 * Each int field holds either a packed ARGB color from Color or Color.parseColor, or an R.mipmap
 * or R.drawable resource ID, and the field name does not always tell which, so check the
 * assignment in loadTheme before passing a field to a color setter or a resource setter.
 */
public class Theme
{

    /**
     * Compared against the value returned by DataSingleton.get().getTheme(). Only LIGHT is tested
     * by name, so DARK, AUTOMATIC and any other number all get the dark palette.
     */
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int AUTOMATIC = 2;

    /**
     * Created lazily on the first get() and kept for the life of the process, which lets values
     * set by loadTheme() be seen by every caller.
     */
    private static Theme instance;
    public int backgroundColorMain;
    public int valueColorsMain;
    public int labelColorsMain;
    public int settingsDrawable;
    public int stopDrawable;
    /**
     * Unlike most fields this is a Drawable object, not an ID, fetched when loadTheme() runs, so
     * views that took the earlier object keep it after a reload.
     */
    public Drawable switchDrawable;
    public int switchActiveColor;
    public int mapIcon;
    public int recordIcon;
    public int mainDisplayIcon;
    public int pauseIcon;
    public int feedIcon;
    public int finishIcon;
    public int leftArrow;
    public int rightArrow;
    public int settingsIcon;
    public int lineColor;
    public int navigationBackground;
    public int highlightDrawable;
    /**
     * Style URLs for the map view, one for the normal map and one used when the map should look
     * empty, chosen per palette like the other fields.
     */
    public String emptyMapStyleUrl;
    public String mapStyleUrl;
    public int liveTrackingTitleColor;
    public int publicDrawable;
    public int friendsDrawable;
    public int friendsExceptDrawable;
    public int backDrawable;
    public int deleteDrawable;
    public int deleteActivityDrawable;
    public int syncDrawable;
    public int shareDrawable;
    public int moreDrawable;
    public int gpxDrawable;
    /**
     * In the dark palette the resources are the other way round from the light one: the plain icon
     * is icn_more_active and the active icon is icn_more.
     */
    public int moreDrawableActive;
    public int facebookButtonBackground;
    public int fbAdDrawable;
    public int instagramAdDrawable;
    public int profileIcon;
    public int syncingIcon;
    public int syncSuccessIcon;
    public int syncFailedIcon;
    public int feedUserIcon;
    public int feedPlaceholder;
    public int feedPlaceholderColor;
    public int feedRoutePlaceholder;
    public int fallAlertDescriptionColor;
    public int faqQuestionColor;
    public int settingsDividerDrawable;
    public int deviceListItemColor;
    public int premiumPlanItemBackground;
    public int howToUseDrawable;
    public int howToUseText;
    public int howToUseTitle;
    /**
     * Set to the same resource as settingsDividerDrawable in both palettes, so changing one
     * palette's divider means updating both fields.
     */
    public int settingsDivider;
    /**
     * A color with alpha, not a resource ID; see the worked values in loadTheme.
     */
    public int detailsOverlay;
    public int statsTabsBackground;
    public int statsTabsDisabledBackground;
    public int profileBikeIcon;
    public int profileActivitiesIcon;
    /**
     * A color int, while barEmptyGrey just below is a drawable resource ID despite the similar
     * name.
     */
    public int profileGrey;
    public int barEmptyGrey;
    /**
     * Light mode uses icn_bike_small_dark and dark mode uses icn_bike_small, so the resource
     * suffix is the reverse of the palette name.
     */
    public int distanceDrawable;
    /**
     * Another Drawable object fetched at load time, so it follows the same rule as switchDrawable.
     */
    public Drawable lceTabBackground;
    public int emptyBarDrawable;
    public int chartYearBackground;
    public int circleDayOfMonth;
    public int circleDayOfMonthRed;
    public int circleDayOfMonthGrey;
    public int verticalBarYearly;
    public int verticalBarMonthly;
    public int leaderboardPlaceholder;
    public int eventsRightDrawable;
    public int challengesEmptyCircle;
    public int challengesRoundedButton;
    public int leaderboardDivider;
    public int challengeBorder;
    public int colorTextChallenge;

    /**
     * Only creates the object and does not load it; a caller that reads fields without having
     * called loadTheme() sees 0 for the ints and null for the Drawables and Strings.
     */
    public static Theme get() {
        if (instance == null) instance = new Theme();

        return instance;
    }

    /**
     * Each branch assigns every instance field, so switching palettes fully overwrites the
     * previous one and leaves no value from the old theme behind.
     */
    public void loadTheme() {
        // Reads the choice on every call instead of caching it, so calling loadTheme() again after
        // the saved setting changes is enough to pick up the new palette.
        int theme = DataSingleton.get().getTheme();

        // For example, a saved value of 2 (AUTOMATIC) fails this test and lands in the dark
        // branch, since nothing here turns AUTOMATIC into light or dark.
        if (theme == LIGHT) {
            backgroundColorMain = Color.WHITE;
            // A six-digit color is fully opaque, so this becomes 0xFF1C1C1C; labels use the same
            // value as the numbers in light mode.
            valueColorsMain = Color.parseColor("#1C1C1C");
            labelColorsMain = Color.parseColor("#1C1C1C");
            settingsDrawable = R.mipmap.btn_settings;
            stopDrawable = R.mipmap.btn_stop;
            // Loaded through the resources of the object returned by RenneTix.get(), so that
            // object must exist before loadTheme() is first called.
            switchDrawable = RenneTix.get().getResources().getDrawable(R.drawable.switch_track);
            switchActiveColor = Color.parseColor("#1C1C1C");
            leftArrow = R.mipmap.arrow_left;
            lineColor = Color.parseColor("#C9CCD7");
            navigationBackground = R.mipmap.gradient_white;
            mapIcon = R.mipmap.icn_ride_map;
            recordIcon = R.mipmap.btn_record_red;
            mainDisplayIcon = R.mipmap.btn_record_black;
            // Light mode shows the stop image for pause, the same resource stopDrawable gets,
            // while dark mode has a separate pause image.
            pauseIcon = R.mipmap.btn_stop;
            feedIcon = R.mipmap.icn_activity_feed;
            finishIcon = R.mipmap.btn_finish;
            highlightDrawable = R.drawable.metric_display_background_light;
            rightArrow = R.mipmap.arrow_right;
            mapStyleUrl = "mapbox://styles/misobikecomputer/cj0s169bd00a72rtaxvvct7yx";
            emptyMapStyleUrl = "mapbox://styles/misobikecomputer/cj6xj13cp1c7q2spen9zealen";
            liveTrackingTitleColor = Color.BLACK;
            publicDrawable = R.mipmap.icn_public;
            friendsDrawable = R.mipmap.icn_friends;
            friendsExceptDrawable = R.mipmap.icn_friends_except;
            backDrawable = R.mipmap.icn_back;
            deleteDrawable = R.mipmap.icn_delete;
            deleteActivityDrawable = R.mipmap.icn_delete_activity;
            syncDrawable = R.mipmap.icn_sync;
            shareDrawable = R.mipmap.icn_share;
            moreDrawable = R.mipmap.icn_more;
            gpxDrawable = R.mipmap.icn_gpx;
            moreDrawableActive = R.mipmap.icn_more_active;
            facebookButtonBackground = Color.parseColor("#ed1b2e");
            fbAdDrawable = R.mipmap.fb;
            instagramAdDrawable = R.mipmap.instagram;
            // Same resource as settingsDrawable in this palette, and the dark palette also gives
            // both fields one shared value.
            settingsIcon = R.mipmap.btn_settings;
            profileIcon = R.mipmap.btn_profile;
            syncingIcon = R.drawable.syncing_animation;
            syncSuccessIcon = R.mipmap.img_sync_sucess;
            syncFailedIcon = R.mipmap.img_sync_failed;
            feedUserIcon = R.mipmap.icn_gray_circle2;
            feedRoutePlaceholder = R.mipmap.map_empty_state;
            feedPlaceholder = R.drawable.rounded_rectangle_grey;
            feedPlaceholderColor = Color.parseColor("#e5e5e5");
            fallAlertDescriptionColor = Color.parseColor("#7b808e");
            faqQuestionColor = Color.parseColor("#ed1b2e");
            settingsDividerDrawable = R.drawable.settings_divider;
            deviceListItemColor = Color.BLACK;
            premiumPlanItemBackground = Color.parseColor("#C9CCD7");
            howToUseDrawable = R.mipmap.bike_illo;
            howToUseTitle = Color.parseColor("#1c1c1c");
            howToUseText = Color.parseColor("#7b808e");
            settingsDivider = R.drawable.settings_divider;
            // Eight-digit form is #AARRGGBB: alpha 0xB2 is 178 of 255, about 70 percent, so this
            // is a white veil that lets details underneath show through.
            detailsOverlay = Color.parseColor("#b2ffffff");
            statsTabsBackground = R.drawable.statistics_tabs_background;
            statsTabsDisabledBackground = R.drawable.statistics_tabs_background_grey;
            profileBikeIcon = R.mipmap.icn_profile_bike;
            profileActivitiesIcon = R.mipmap.icn_profile_activities;
            emptyBarDrawable = R.drawable.vertical_bar_empty_black;
            chartYearBackground = R.mipmap.chart_year_background;
            circleDayOfMonth = R.drawable.circle_black;
            circleDayOfMonthRed = R.drawable.circle_red;
            circleDayOfMonthGrey = R.drawable.circle_grey;
            verticalBarYearly = R.drawable.vertical_bar_black;
            verticalBarMonthly = R.drawable.vertical_bar_grey;
            profileGrey = Color.parseColor("#BDC0C5");
            barEmptyGrey = R.drawable.vertical_bar_empty_grey;
            lceTabBackground = RenneTix.get().getResources().getDrawable(R.drawable.leaderboard_tabs_background);
            leaderboardPlaceholder = R.drawable.empty_placeholder;
            eventsRightDrawable = R.drawable.events_right_background;
            challengesEmptyCircle = R.drawable.challenges_empty_circle;
            challengesRoundedButton = R.drawable.rounded_gray_button_challenges;
            leaderboardDivider = R.drawable.leaderboard_divider;
            challengeBorder = R.drawable.challenge_border;
            colorTextChallenge = Color.BLACK;
            distanceDrawable = R.mipmap.icn_bike_small_dark;
        } else {
            backgroundColorMain = Color.BLACK;
            valueColorsMain = Color.WHITE;
            labelColorsMain = Color.parseColor("#7B808E");
            settingsDrawable = R.mipmap.btn_settings_dark;
            stopDrawable = R.mipmap.btn_stop_dark;
            // Uses the dark track drawable, and switchActiveColor below becomes red instead of the
            // near-black used in light mode.
            switchDrawable = RenneTix.get().getResources().getDrawable(R.drawable.switch_track_dark);
            switchActiveColor = Color.parseColor("#ED1B2E");
            leftArrow = R.mipmap.arrow_left_white;
            rightArrow = R.mipmap.arrow_right_white;
            lineColor = Color.parseColor("#2E2C36");
            navigationBackground = R.mipmap.gradient_black;
            mapIcon = R.mipmap.btn_map_dark;
            recordIcon = R.mipmap.btn_record_red_dark;
            mainDisplayIcon = R.mipmap.btn_record_dark;
            pauseIcon = R.mipmap.btn_pause_dark;
            feedIcon = R.mipmap.btn_activity_feed_dark;
            finishIcon = R.mipmap.btn_finish_dark;
            highlightDrawable = R.drawable.metric_display_background_dark;
            // Dark map styles replace the light ones, so any map view has to reapply mapStyleUrl
            // after a reload to change its look.
            mapStyleUrl = "mapbox://styles/misobikecomputer/cj0s17h3500a82rta1wff4hfn";
            emptyMapStyleUrl = "mapbox://styles/misobikecomputer/cj70cii0s6jik2qmnxwy5uk1o";
            liveTrackingTitleColor = Color.WHITE;
            publicDrawable = R.mipmap.icn_public_dark;
            friendsDrawable = R.mipmap.icn_friends_dark;
            friendsExceptDrawable = R.mipmap.icn_friends_except_dark;
            backDrawable = R.mipmap.icn_back_dark;
            deleteDrawable = R.mipmap.icn_delete_dark;
            deleteActivityDrawable = R.mipmap.icn_delete_activity_dark;
            syncDrawable = R.mipmap.icn_sync_dark;
            shareDrawable = R.mipmap.icn_share_dark;
            // Swapped relative to the light palette, where icn_more is the plain state and
            // icn_more_active the active state.
            moreDrawable = R.mipmap.icn_more_active;
            gpxDrawable = R.mipmap.icn_gpx_dark;
            moreDrawableActive = R.mipmap.icn_more;
            // The only color that is the same in both palettes.
            facebookButtonBackground = Color.parseColor("#ed1b2e");
            fbAdDrawable = R.mipmap.fb_dark;
            instagramAdDrawable = R.mipmap.instagram_dark;
            settingsIcon = R.mipmap.btn_settings_dark;
            profileIcon = R.mipmap.btn_profile_dark;
            syncingIcon = R.drawable.syncing_animation_dark;
            syncSuccessIcon = R.mipmap.img_sync_sucess_dark;
            syncFailedIcon = R.mipmap.img_sync_failed_dark;
            feedUserIcon = R.mipmap.icn_gray_circle2_dark;
            feedRoutePlaceholder = R.mipmap.map_empty_state_dark;
            feedPlaceholder = R.drawable.rounded_rectangle_grey_dark;
            feedPlaceholderColor = Color.parseColor("#1a1a1a");
            fallAlertDescriptionColor = Color.WHITE;
            faqQuestionColor = Color.WHITE;
            settingsDividerDrawable = R.drawable.settings_divider_dark;
            deviceListItemColor = Color.WHITE;
            premiumPlanItemBackground = Color.parseColor("#7B808E");
            howToUseDrawable = R.mipmap.how_to_use_it_illo_dark;
            howToUseTitle = Color.WHITE;
            howToUseText = Color.WHITE;
            settingsDivider = R.drawable.settings_divider_dark;
            // Same 70 percent alpha as the light overlay, 0xB2 of 0xFF, but over black, so the
            // veil darkens the screen instead of lightening it.
            detailsOverlay = Color.parseColor("#b2000000");
            statsTabsBackground = R.drawable.statistics_tabs_background_dark;
            statsTabsDisabledBackground = R.drawable.statistics_tabs_background_grey_dark;
            profileBikeIcon = R.mipmap.icn_profile_bike_dark;
            profileActivitiesIcon = R.mipmap.icn_profile_activities_dark;
            emptyBarDrawable = R.drawable.vertical_bar_empty_white;
            chartYearBackground = R.mipmap.chart_year_background_dark;
            circleDayOfMonth = R.drawable.circle_white;
            circleDayOfMonthRed = R.drawable.circle_red_dark;
            circleDayOfMonthGrey = R.drawable.circle_grey_dark;
            verticalBarYearly = R.drawable.vertical_bar_white;
            verticalBarMonthly = R.drawable.vertical_bar_grey_dark;
            profileGrey = Color.parseColor("#7B808F");
            barEmptyGrey = R.drawable.vertical_bar_empty_grey_dark;
            // Fetched once per load like switchDrawable, so tabs that already hold the light
            // Drawable need it set again after a theme change.
            lceTabBackground = RenneTix.get().getResources().getDrawable(R.drawable.leaderboard_tabs_background_dark);
            leaderboardPlaceholder = R.drawable.empty_placeholder_dark;
            eventsRightDrawable = R.drawable.events_right_background_dark;
            challengesEmptyCircle = R.drawable.challenges_empty_circle_dark;
            challengesRoundedButton = R.drawable.rounded_dark_button_challenges;
            leaderboardDivider = R.drawable.leaderboard_divider_dark;
            challengeBorder = R.drawable.challenge_border_dark;
            colorTextChallenge = Color.WHITE;
            distanceDrawable = R.mipmap.icn_bike_small;
        }
    }
}
