/*
 * Binds SharingActivity's view fields and click handlers to the views in its layout. bind looks up
 * each view by resource id through the ButterKnife Finder, casts it to the field's type and stores
 * it on the target. It also attaches debouncing click listeners that forward taps to the
 * activity's share, tab, photo-picking, route and back methods. unbind later clears the same
 * fields. bind relies on the layout already being set, which SharingActivity.onCreate does before
 * calling ButterKnife.bind.
 */
package com.rennetix.sharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;
import com.rennetix.widgets.SquareHImageView;
import com.rennetix.widgets.StickerView;

public class SharingActivity$$ViewBinder<T extends SharingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    // findRequiredView throws when no view with this id exists in source, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    // castView checks that the found view fits the field type and reports the same field name if
    // it does not.
    target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtAction, "field 'txtAction' and method 'share'");
    target.txtAction = (TextView) finder.castView(view, R.id.txtAction, "field 'txtAction'");
    // The debouncing listener drops a second tap that arrives in the same moment as the first, so
    // a quick double tap does not start share twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.relPhoto, "field 'relPhoto'");
    target.relPhoto = (RelativeLayout) finder.castView(view, R.id.relPhoto, "field 'relPhoto'");
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = (SquareHImageView) finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.relOverlay, "field 'relOverlay'");
    target.relOverlay = (RelativeLayout) finder.castView(view, R.id.relOverlay, "field 'relOverlay'");
    view = finder.findRequiredView(source, R.id.imgOverlay, "field 'imgOverlay'");
    target.imgOverlay = (SquareHImageView) finder.castView(view, R.id.imgOverlay, "field 'imgOverlay'");
    view = finder.findRequiredView(source, R.id.relOverlayType1, "field 'relOverlayType1'");
    target.relOverlayType1 = (RelativeLayout) finder.castView(view, R.id.relOverlayType1, "field 'relOverlayType1'");
    view = finder.findRequiredView(source, R.id.relOverlayType2, "field 'relOverlayType2'");
    target.relOverlayType2 = (RelativeLayout) finder.castView(view, R.id.relOverlayType2, "field 'relOverlayType2'");
    view = finder.findRequiredView(source, R.id.relOverlayType3, "field 'relOverlayType3'");
    target.relOverlayType3 = (RelativeLayout) finder.castView(view, R.id.relOverlayType3, "field 'relOverlayType3'");
    view = finder.findRequiredView(source, R.id.relOverlayType4, "field 'relOverlayType4'");
    target.relOverlayType4 = (RelativeLayout) finder.castView(view, R.id.relOverlayType4, "field 'relOverlayType4'");
    view = finder.findRequiredView(source, R.id.imgSticker, "field 'imgSticker'");
    target.imgSticker = (StickerView) finder.castView(view, R.id.imgSticker, "field 'imgSticker'");
    view = finder.findRequiredView(source, R.id.rvStickers, "field 'rvStickers'");
    target.rvStickers = (RecyclerView) finder.castView(view, R.id.rvStickers, "field 'rvStickers'");
    // This view is both a field and a click target, so it is cast and stored first and then given
    // its listener.
    view = finder.findRequiredView(source, R.id.txtDataOverlay, "field 'txtDataOverlay' and method 'onDataOverlayClicked'");
    target.txtDataOverlay = (TextView) finder.castView(view, R.id.txtDataOverlay, "field 'txtDataOverlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDataOverlayClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.txtStickers, "field 'txtStickers' and method 'onStickersClicked'");
    target.txtStickers = (TextView) finder.castView(view, R.id.txtStickers, "field 'txtStickers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStickersClicked();
        }
      });
    // Tapping imgPickPhoto starts the permission check, which may lead on to the gallery picker.
    view = finder.findRequiredView(source, R.id.imgPickPhoto, "field 'imgPickPhoto' and method 'checkPermissionAndLoadPhotoFromGallery'");
    target.imgPickPhoto = (ImageView) finder.castView(view, R.id.imgPickPhoto, "field 'imgPickPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.checkPermissionAndLoadPhotoFromGallery();
        }
      });
    // imgShowRoute and imgPickPhoto are swapped in visibility by the activity, so only one of
    // these two handlers is reachable at a time.
    view = finder.findRequiredView(source, R.id.imgShowRoute, "field 'imgShowRoute' and method 'showRoute'");
    target.imgShowRoute = (ImageView) finder.castView(view, R.id.imgShowRoute, "field 'imgShowRoute'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showRoute();
        }
      });
    view = finder.findRequiredView(source, R.id.relSpinnerOverlay, "field 'relSpinnerOverlay'");
    target.relSpinnerOverlay = (RelativeLayout) finder.castView(view, R.id.relSpinnerOverlay, "field 'relSpinnerOverlay'");
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = (ImageView) finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    // btnBack is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goBack();
        }
      });
  }

  /**
   * Sets to null each field assigned in bind so the activity stops holding the views; the click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtAction = null;
    target.relPhoto = null;
    target.imgPhoto = null;
    target.relOverlay = null;
    target.imgOverlay = null;
    target.relOverlayType1 = null;
    target.relOverlayType2 = null;
    target.relOverlayType3 = null;
    target.relOverlayType4 = null;
    target.imgSticker = null;
    target.rvStickers = null;
    target.txtDataOverlay = null;
    target.txtStickers = null;
    target.imgPickPhoto = null;
    target.imgShowRoute = null;
    target.relSpinnerOverlay = null;
    target.imgLogo = null;
  }
}
