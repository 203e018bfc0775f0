/*
 * Connects the widget fields and click handlers of SettingsDialogFragment to the views of an
 * inflated layout. bind looks up each id in source through the Finder, casts it into the matching
 * field, and for clickable ids attaches a listener that passes the clicked view to one of six
 * shared handler methods on the target. Several ids share one handler, so each handler must tell
 * them apart by view id. unbind clears every field that bind assigned but leaves the click-only
 * rows and all listeners in place, so the expected order is bind once per inflated view, then
 * unbind once that view is gone.
 */
package com.rennetix.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

/**
 * The type parameter lets the same binder serve SettingsDialogFragment or any subclass, because it
 * writes only to fields and calls only methods declared on that class; those members must stay
 * non-private for this code to compile.
 */
public class SettingsDialogFragment$$ViewBinder<T extends com.rennetix.settings.SettingsDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup happens eagerly, in layout order; if a required id is missing from source, the
   * Finder throws at that point with the quoted description, so later fields stay unassigned and
   * no later listener is attached.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each listener below captures target rather than view,
    // so reassigning view does not change which handler a listener calls.
    View view;
    // findRequiredView resolves the id against source, and castView then casts it to the field's
    // declared type, so a layout whose txtTitle is not a TextView fails here instead of at first
    // use.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtSubscriptions, "field 'txtSubscriptions'");
    target.txtSubscriptions = finder.castView(view, R.id.txtSubscriptions, "field 'txtSubscriptions'");
    view = finder.findRequiredView(source, R.id.txtSubscriptionsDescription, "field 'txtSubscriptionsDescription'");
    target.txtSubscriptionsDescription = finder.castView(view, R.id.txtSubscriptionsDescription, "field 'txtSubscriptionsDescription'");
    // The description names both the field and the method because this one view is both stored and
    // given a click listener; the text is used only in the error message.
    view = finder.findRequiredView(source, R.id.btnUpgradeToPro, "field 'btnUpgradeToPro' and method 'showPaywallDialog'");
    target.btnUpgradeToPro = finder.castView(view, R.id.btnUpgradeToPro, "field 'btnUpgradeToPro'");
    // DebouncingOnClickListener drops a click that arrives before the main thread returns to its
    // message queue after an earlier debounced click, so a quick double tap does not open the
    // paywall twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through so that showPaywallDialog can choose pro, plus or
          // unsubscribe by its id; all three buttons share this handler.
          target.showPaywallDialog(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnUpgradeToPlus, "field 'btnUpgradeToPlus' and method 'showPaywallDialog'");
    target.btnUpgradeToPlus = finder.castView(view, R.id.btnUpgradeToPlus, "field 'btnUpgradeToPlus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showPaywallDialog(p0);
        }
      });
    // btnUnsubscribe also goes to showPaywallDialog, where its id opens the unsubscribe dialog
    // instead of the paywall.
    view = finder.findRequiredView(source, R.id.btnUnsubscribe, "field 'btnUnsubscribe' and method 'showPaywallDialog'");
    target.btnUnsubscribe = finder.castView(view, R.id.btnUnsubscribe, "field 'btnUnsubscribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showPaywallDialog(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtPlan, "field 'txtPlan'");
    target.txtPlan = finder.castView(view, R.id.txtPlan, "field 'txtPlan'");
    view = finder.findRequiredView(source, R.id.txtRenewsOn, "field 'txtRenewsOn'");
    target.txtRenewsOn = finder.castView(view, R.id.txtRenewsOn, "field 'txtRenewsOn'");
    view = finder.findRequiredView(source, R.id.txtKeepMeSafe, "field 'txtKeepMeSafe'");
    target.txtKeepMeSafe = finder.castView(view, R.id.txtKeepMeSafe, "field 'txtKeepMeSafe'");
    view = finder.findRequiredView(source, R.id.switchKms, "field 'switchKms'");
    target.switchKms = finder.castView(view, R.id.switchKms, "field 'switchKms'");
    // txtKmsDescription is the only text label that is also clickable; keepMeSafeClick treats its
    // id as a separate case from the three emergency rows bound further down.
    view = finder.findRequiredView(source, R.id.txtKmsDescription, "field 'txtKmsDescription' and method 'keepMeSafeClick'");
    target.txtKmsDescription = finder.castView(view, R.id.txtKmsDescription, "field 'txtKmsDescription'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.keepMeSafeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtEmergencyContacts, "field 'txtEmergencyContacts'");
    target.txtEmergencyContacts = finder.castView(view, R.id.txtEmergencyContacts, "field 'txtEmergencyContacts'");
    view = finder.findRequiredView(source, R.id.txtEmergencyMessage, "field 'txtEmergencyMessage'");
    target.txtEmergencyMessage = finder.castView(view, R.id.txtEmergencyMessage, "field 'txtEmergencyMessage'");
    view = finder.findRequiredView(source, R.id.txtSimulation, "field 'txtSimulation'");
    target.txtSimulation = finder.castView(view, R.id.txtSimulation, "field 'txtSimulation'");
    // seekInterval and seekTheme get no listener here; the fragment attaches its own SeekBar
    // listener after filling them, so its initial setProgress calls do not save anything or
    // restart the app.
    view = finder.findRequiredView(source, R.id.seekInterval, "field 'seekInterval'");
    target.seekInterval = finder.castView(view, R.id.seekInterval, "field 'seekInterval'");
    view = finder.findRequiredView(source, R.id.txtSafetyInterval, "field 'txtSafetyInterval'");
    target.txtSafetyInterval = finder.castView(view, R.id.txtSafetyInterval, "field 'txtSafetyInterval'");
    view = finder.findRequiredView(source, R.id.txtTheme, "field 'txtTheme'");
    target.txtTheme = finder.castView(view, R.id.txtTheme, "field 'txtTheme'");
    view = finder.findRequiredView(source, R.id.txtThemeDescription, "field 'txtThemeDescription'");
    target.txtThemeDescription = finder.castView(view, R.id.txtThemeDescription, "field 'txtThemeDescription'");
    view = finder.findRequiredView(source, R.id.seekTheme, "field 'seekTheme'");
    target.seekTheme = finder.castView(view, R.id.seekTheme, "field 'seekTheme'");
    view = finder.findRequiredView(source, R.id.txtSelectedTheme, "field 'txtSelectedTheme'");
    target.txtSelectedTheme = finder.castView(view, R.id.txtSelectedTheme, "field 'txtSelectedTheme'");
    view = finder.findRequiredView(source, R.id.txtDisableScreenLock, "field 'txtDisableScreenLock'");
    target.txtDisableScreenLock = finder.castView(view, R.id.txtDisableScreenLock, "field 'txtDisableScreenLock'");
    // The three switches likewise get their change listener from the fragment itself, not from
    // this binder.
    view = finder.findRequiredView(source, R.id.switchScreenLock, "field 'switchScreenLock'");
    target.switchScreenLock = finder.castView(view, R.id.switchScreenLock, "field 'switchScreenLock'");
    view = finder.findRequiredView(source, R.id.txtScreenLockDescription, "field 'txtScreenLockDescription'");
    target.txtScreenLockDescription = finder.castView(view, R.id.txtScreenLockDescription, "field 'txtScreenLockDescription'");
    view = finder.findRequiredView(source, R.id.txtAutopause, "field 'txtAutopause'");
    target.txtAutopause = finder.castView(view, R.id.txtAutopause, "field 'txtAutopause'");
    view = finder.findRequiredView(source, R.id.switchAutopause, "field 'switchAutopause'");
    target.switchAutopause = finder.castView(view, R.id.switchAutopause, "field 'switchAutopause'");
    view = finder.findRequiredView(source, R.id.txtAutopauseDescription, "field 'txtAutopauseDescription'");
    target.txtAutopauseDescription = finder.castView(view, R.id.txtAutopauseDescription, "field 'txtAutopauseDescription'");
    view = finder.findRequiredView(source, R.id.txtMeasurements, "field 'txtMeasurements'");
    target.txtMeasurements = finder.castView(view, R.id.txtMeasurements, "field 'txtMeasurements'");
    view = finder.findRequiredView(source, R.id.txtMeasurementDescription, "field 'txtMeasurementDescription'");
    target.txtMeasurementDescription = finder.castView(view, R.id.txtMeasurementDescription, "field 'txtMeasurementDescription'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.txtDistanceValue, "field 'txtDistanceValue'");
    target.txtDistanceValue = finder.castView(view, R.id.txtDistanceValue, "field 'txtDistanceValue'");
    view = finder.findRequiredView(source, R.id.txtElevation, "field 'txtElevation'");
    target.txtElevation = finder.castView(view, R.id.txtElevation, "field 'txtElevation'");
    view = finder.findRequiredView(source, R.id.txtElevationValue, "field 'txtElevationValue'");
    target.txtElevationValue = finder.castView(view, R.id.txtElevationValue, "field 'txtElevationValue'");
    view = finder.findRequiredView(source, R.id.txtTemperature, "field 'txtTemperature'");
    target.txtTemperature = finder.castView(view, R.id.txtTemperature, "field 'txtTemperature'");
    view = finder.findRequiredView(source, R.id.txtTemperatureValue, "field 'txtTemperatureValue'");
    target.txtTemperatureValue = finder.castView(view, R.id.txtTemperatureValue, "field 'txtTemperatureValue'");
    view = finder.findRequiredView(source, R.id.txtWeight, "field 'txtWeight'");
    target.txtWeight = finder.castView(view, R.id.txtWeight, "field 'txtWeight'");
    view = finder.findRequiredView(source, R.id.txtWeightValue, "field 'txtWeightValue'");
    target.txtWeightValue = finder.castView(view, R.id.txtWeightValue, "field 'txtWeightValue'");
    view = finder.findRequiredView(source, R.id.txtManageSensors, "field 'txtManageSensors'");
    target.txtManageSensors = finder.castView(view, R.id.txtManageSensors, "field 'txtManageSensors'");
    view = finder.findRequiredView(source, R.id.txtSensorsDescriptions, "field 'txtSensorsDescriptions'");
    target.txtSensorsDescriptions = finder.castView(view, R.id.txtSensorsDescriptions, "field 'txtSensorsDescriptions'");
    // The four scan buttons share scan; the two BLE ids start a scan whose result returns to the
    // fragment, and the two ANT ids start a different screen directly.
    view = finder.findRequiredView(source, R.id.btnScanHrm, "field 'btnScanHrm' and method 'scan'");
    target.btnScanHrm = finder.castView(view, R.id.btnScanHrm, "field 'btnScanHrm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.scan(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnScanCadence, "field 'btnScanCadence' and method 'scan'");
    target.btnScanCadence = finder.castView(view, R.id.btnScanCadence, "field 'btnScanCadence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.scan(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAntHrm, "field 'btnAntHrm' and method 'scan'");
    target.btnAntHrm = finder.castView(view, R.id.btnAntHrm, "field 'btnAntHrm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.scan(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAntCadence, "field 'btnAntCadence' and method 'scan'");
    target.btnAntCadence = finder.castView(view, R.id.btnAntCadence, "field 'btnAntCadence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.scan(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txtAccount, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txtAccountDescription, "field 'txtAccountDescription'");
    target.txtAccountDescription = finder.castView(view, R.id.txtAccountDescription, "field 'txtAccountDescription'");
    // btnLogin and btnStrava share accountClick, which logs the whole user out for btnLogin but
    // only calls logoutStrava for btnStrava.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'accountClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.accountClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnStrava, "field 'btnStrava' and method 'accountClick'");
    target.btnStrava = finder.castView(view, R.id.btnStrava, "field 'btnStrava'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.accountClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtThings, "field 'txtThings'");
    target.txtThings = finder.castView(view, R.id.txtThings, "field 'txtThings'");
    view = finder.findRequiredView(source, R.id.txtInterestDescription, "field 'txtInterestDescription'");
    target.txtInterestDescription = finder.castView(view, R.id.txtInterestDescription, "field 'txtInterestDescription'");
    // Five help buttons share interestClick, and each id selects a different destination.
    view = finder.findRequiredView(source, R.id.btnFaq, "field 'btnFaq' and method 'interestClick'");
    target.btnFaq = finder.castView(view, R.id.btnFaq, "field 'btnFaq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.interestClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnGpsIssues, "field 'btnGpsIssues' and method 'interestClick'");
    target.btnGpsIssues = finder.castView(view, R.id.btnGpsIssues, "field 'btnGpsIssues'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.interestClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnReportBug, "field 'btnReportBug' and method 'interestClick'");
    target.btnReportBug = finder.castView(view, R.id.btnReportBug, "field 'btnReportBug'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.interestClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnWrite, "field 'btnWrite' and method 'interestClick'");
    target.btnWrite = finder.castView(view, R.id.btnWrite, "field 'btnWrite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.interestClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'interestClick'");
    target.btnAbout = finder.castView(view, R.id.btnAbout, "field 'btnAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.interestClick(p0);
        }
      });
    // The rel rows are looked up only for their click listener; no field receives them, so they do
    // not appear in unbind and the fragment reaches them only through the view passed to the
    // handler.
    view = finder.findRequiredView(source, R.id.relEmergencyContacts, "method 'keepMeSafeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.keepMeSafeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relEmergencyMessage, "method 'keepMeSafeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.keepMeSafeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relSimulation, "method 'keepMeSafeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.keepMeSafeClick(p0);
        }
      });
    // The four measurement rows each toggle one unit through measurementsClick; their value labels
    // were stored above, so the handler can rewrite them after a toggle.
    view = finder.findRequiredView(source, R.id.relDistance, "method 'measurementsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.measurementsClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relElevation, "method 'measurementsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.measurementsClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relTemperature, "method 'measurementsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.measurementsClick(p0);
        }
      });
    // This is the last lookup; reaching the end of bind means every required id was found and
    // cast.
    view = finder.findRequiredView(source, R.id.relWeight, "method 'measurementsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.measurementsClick(p0);
        }
      });
  }

  /**
   * Clears the stored view references so the target no longer holds the old view tree; it neither
   * removes the click listeners nor touches the rel rows, which were never stored.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind assigned them; code on the target that reads these
    // fields after unbind sees null.
    target.txtTitle = null;
    target.txtSubscriptions = null;
    target.txtSubscriptionsDescription = null;
    target.btnUpgradeToPro = null;
    target.btnUpgradeToPlus = null;
    target.btnUnsubscribe = null;
    target.txtPlan = null;
    target.txtRenewsOn = null;
    target.txtKeepMeSafe = null;
    target.switchKms = null;
    target.txtKmsDescription = null;
    target.txtEmergencyContacts = null;
    target.txtEmergencyMessage = null;
    target.txtSimulation = null;
    target.seekInterval = null;
    target.txtSafetyInterval = null;
    target.txtTheme = null;
    target.txtThemeDescription = null;
    target.seekTheme = null;
    target.txtSelectedTheme = null;
    target.txtDisableScreenLock = null;
    target.switchScreenLock = null;
    target.txtScreenLockDescription = null;
    target.txtAutopause = null;
    target.switchAutopause = null;
    target.txtAutopauseDescription = null;
    target.txtMeasurements = null;
    target.txtMeasurementDescription = null;
    target.txtDistance = null;
    target.txtDistanceValue = null;
    target.txtElevation = null;
    target.txtElevationValue = null;
    target.txtTemperature = null;
    target.txtTemperatureValue = null;
    target.txtWeight = null;
    target.txtWeightValue = null;
    target.txtManageSensors = null;
    target.txtSensorsDescriptions = null;
    target.btnScanHrm = null;
    target.btnScanCadence = null;
    target.btnAntHrm = null;
    target.btnAntCadence = null;
    target.txtAccount = null;
    target.txtAccountDescription = null;
    target.btnLogin = null;
    target.btnStrava = null;
    target.txtThings = null;
    target.txtInterestDescription = null;
    target.btnFaq = null;
    target.btnGpsIssues = null;
    target.btnReportBug = null;
    target.btnWrite = null;
    // btnAbout is the last stored field; a field added to bind needs a matching null here, or the
    // target keeps holding that old view.
    target.btnAbout = null;
  }
}
