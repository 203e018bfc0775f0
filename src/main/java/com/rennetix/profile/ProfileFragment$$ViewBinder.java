/*
 * Attaches ProfileFragment's view fields to the views in an inflated layout and sends two button
 * clicks to fragment methods. bind finds each id through the Finder, casts the view to the field's
 * type and assigns it. The settings and back buttons also get a click listener that calls
 * onSettingsClicked or onBackClicked. unbind sets the same eleven fields back to null. The text
 * passed with each lookup names the field (and method) involved, so a missing or wrong view is
 * reported by name.
 */
package com.rennetix.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;
import com.rennetix.profile.widgets.AchievementsLayout;
import com.rennetix.profile.widgets.BikesLayout;
import com.rennetix.profile.widgets.StatisticsLayout;
import com.rennetix.profile.widgets.UserDataLayout;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.txtProfile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtProfile, "field 'txtProfile'"), R.id.txtProfile, "field 'txtProfile'");
    // The view goes into a local because it is needed twice: once for the field cast and once for
    // the click listener. In ButterKnife, findRequiredView throws with the given description when
    // the id is absent.
    view = (View) finder.findRequiredView(source, R.id.btnSettings, "field 'btnSettings' and method 'onSettingsClicked'");
    target.btnSettings = (ImageView) finder.castView(view, R.id.btnSettings, "field 'btnSettings'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one tap
    // opens the settings dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.svContents = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.svContents, "field 'svContents'"), R.id.svContents, "field 'svContents'");
    target.userDataLayout = (UserDataLayout) finder.castView((View) finder.findRequiredView(source, R.id.userDataLayout, "field 'userDataLayout'"), R.id.userDataLayout, "field 'userDataLayout'");
    target.bikesLayout = (BikesLayout) finder.castView((View) finder.findRequiredView(source, R.id.bikesLayout, "field 'bikesLayout'"), R.id.bikesLayout, "field 'bikesLayout'");
    target.statisticsLayout = (StatisticsLayout) finder.castView((View) finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'"), R.id.statisticsLayout, "field 'statisticsLayout'");
    target.achievementsLayout = (AchievementsLayout) finder.castView((View) finder.findRequiredView(source, R.id.achievementsLayout, "field 'achievementsLayout'"), R.id.achievementsLayout, "field 'achievementsLayout'");
    // No castView here because the field's type is plain View.
    target.viewBottomSpacing = (View) finder.findRequiredView(source, R.id.viewBottomSpacing, "field 'viewBottomSpacing'");
    target.relOverlay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relOverlay, "field 'relOverlay'"), R.id.relOverlay, "field 'relOverlay'");
    target.pbLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field stops the fragment from holding views after its hierarchy is
    // gone. Any use of these fields after unbind meets null.
    target.txtProfile = null;
    target.btnSettings = null;
    target.btnBack = null;
    target.svContents = null;
    target.userDataLayout = null;
    target.bikesLayout = null;
    target.statisticsLayout = null;
    target.achievementsLayout = null;
    target.viewBottomSpacing = null;
    target.relOverlay = null;
    target.pbLoading = null;
  }
}
