/*
 * Connects the map fragment's layout to its fields and click handlers. bind looks up each required
 * view in source, casts it into the matching field of target and attaches debounced listeners that
 * forward taps to target's methods; unbind clears the fields again. ButterKnife.bind(this,
 * rootView) in RideMapFragment.onCreateView runs bind with the inflated root as source, so every
 * id used here must exist in that layout.
 */
package com.rennetix.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class RideMapFragment$$ViewBinder<T extends RideMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the id is missing from
    // source. The same view is both a field and a click target, so view is reused below to attach
    // the listener.
    view = finder.findRequiredView(source, R.id.imgMapType, "field 'imgMapType' and method 'changeMapStyle'");
    target.imgMapType = finder.castView(view, R.id.imgMapType, "field 'imgMapType'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap yields one call to
    // changeMapStyle rather than two opposite slides.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMapStyle();
      }
    });
    target.relMapTypes = finder.castView(finder.findRequiredView(source, R.id.relMapTypes, "field 'relMapTypes'"), R.id.relMapTypes, "field 'relMapTypes'");
    target.txtMapType = finder.castView(finder.findRequiredView(source, R.id.txtMapType, "field 'txtMapType'"), R.id.txtMapType, "field 'txtMapType'");
    target.imgTypeDefault = finder.castView(finder.findRequiredView(source, R.id.imgTypeDefault, "field 'imgTypeDefault'"), R.id.imgTypeDefault, "field 'imgTypeDefault'");
    target.txtTypeDefault = finder.castView(finder.findRequiredView(source, R.id.txtTypeDefault, "field 'txtTypeDefault'"), R.id.txtTypeDefault, "field 'txtTypeDefault'");
    target.imgTypeSatellite = finder.castView(finder.findRequiredView(source, R.id.imgTypeSatellite, "field 'imgTypeSatellite'"), R.id.imgTypeSatellite, "field 'imgTypeSatellite'");
    target.txtTypeSatellite = finder.castView(finder.findRequiredView(source, R.id.txtTypeSatellite, "field 'txtTypeSatellite'"), R.id.txtTypeSatellite, "field 'txtTypeSatellite'");
    target.imgTypeTerrain = finder.castView(finder.findRequiredView(source, R.id.imgTypeTerrain, "field 'imgTypeTerrain'"), R.id.imgTypeTerrain, "field 'imgTypeTerrain'");
    target.txtTypeTerrain = finder.castView(finder.findRequiredView(source, R.id.txtTypeTerrain, "field 'txtTypeTerrain'"), R.id.txtTypeTerrain, "field 'txtTypeTerrain'");
    // imgClose gets only a listener and no field, and calls the same toggle as imgMapType, so
    // either view flips the type panel.
    view = finder.findRequiredView(source, R.id.imgClose, "method 'changeMapStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMapStyle();
      }
    });
    // Each of the three type rows only forwards taps; their icons and labels are bound as fields
    // above so the fragment can restyle them on selection.
    view = finder.findRequiredView(source, R.id.linTypeDefault, "method 'onDefaultTypeSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultTypeSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.linTypeSatellite, "method 'onSatelliteTypeSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatelliteTypeSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.linTypeTerrain, "method 'onTerrainTypeSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerrainTypeSelected();
      }
    });
  }

  /**
   * Clears only the fields assigned in bind; listeners stay on their views, and the listener-only
   * views imgClose and the three type rows have no field to clear.
   */
  @Override
  public void unbind(final T target) {
    target.imgMapType = null;
    target.relMapTypes = null;
    target.txtMapType = null;
    target.imgTypeDefault = null;
    target.txtTypeDefault = null;
    target.imgTypeSatellite = null;
    target.txtTypeSatellite = null;
    target.imgTypeTerrain = null;
    target.txtTypeTerrain = null;
  }
}
