/*
 * Shows seven metric slots, positions 0 to 6, each a label and a value view, and keeps them in
 * step with the position-to-type table held by MetricSwitchUtils. Values are formatted from
 * DataSingleton's display values by getValueForType; the host activity pushes updates through the
 * IViewChange callbacks, and Otto bus events deliver metric choices, paywall results and
 * keep-me-safe changes. applyChange swaps two metrics on screen and in the table, moving
 * temperature padding, the temperature error icon, the elevation info icon and the current-time
 * timer with them. Every other method needs the views that onCreateView binds.
 */
package com.rennetix.bikemonitor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.databinding.FragmentMainDisplayBinding;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.interfaces.IViewChange;
import com.rennetix.models.Contact;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.KeepMeSafeEvent;
import com.rennetix.models.events.PaywallEvent;
import com.rennetix.pro.ChangeMetricDialogFragment;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.pro.Theme;
import com.rennetix.pro.models.Metric;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.AnimationUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricSwitchUtils;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.UIUtils;
import com.rennetix.utils.Utils;
import com.rennetix.widgets.AutoResizeTextView;
import com.rennetix.wizard.WizardActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;

import java.util.Locale;

/**
 * Takes input from three sources: the keep-me-safe switch through onCheckedChanged, taps on the
 * seven position containers through onClick, and activity callbacks through IViewChange.
 */
public class MainDisplayFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, IViewChange, View.OnClickListener {

    /**
     * Filled by MainDisplayFragment$$ViewBinder during onCreateView; positions 2 and 5 use
     * relHeartRate and relElevation as containers and the others relPositionN, while labels and
     * values always follow the lblPositionN and txtPositionN names.
     */
    RelativeLayout relRoot;
    TextView lblPosition0;
    AutoResizeTextView txtPosition0;
    ImageView imgTemperatureError;
    TextView lblRenneTix;
    SwitchCompat switchRenneTix;
    RelativeLayout relElevation;
    TextView lblPosition5;
    AutoResizeTextView txtPosition5;
    TextView lblPosition6;
    AutoResizeTextView txtPosition6;
    TextView lblPosition3;
    AutoResizeTextView txtPosition3;
    TextView lblPosition4;
    AutoResizeTextView txtPosition4;
    TextView lblPosition1;
    AutoResizeTextView txtPosition1;
    RelativeLayout relHeartRate;
    TextView lblPosition2;
    AutoResizeTextView txtPosition2;
    TextView txtGpsSignal;
    View viewVerticalLine;
    View viewOverlay;
    RelativeLayout relPosition0;
    RelativeLayout relPosition1;
    RelativeLayout relPosition3;
    RelativeLayout relPosition4;
    RelativeLayout relPosition6;
    /**
     * Holds the last count animation started by either animateValue overload, so pauseRecording
     * and cancelAnimation can cancel it.
     */
    public ValueAnimator speedAnimator;
    private Bus bus;
    /**
     * Root of the inflated layout, used to find value views by the ids that MetricSwitchUtils
     * returns.
     */
    private View view;
    /**
     * True between startAnimatingSpeedAutoPause and clearAnimatingSpeedAutoPause; the fade loop
     * reads it at the end of each half-cycle to decide whether to keep pulsing.
     */
    private boolean animating;
    /**
     * Set when the keep-me-safe paywall is shown, so that paywallEvent opens the wizard once the
     * paywall finishes; cleared after that.
     */
    private boolean shouldShowWizard;
    /**
     * While true, goodGpsSignal does nothing, so the green banner and its delayed hide are
     * scheduled only once per weak or hidden signal period; lowGpsSignal and hideGPSSignalUI set
     * it back to false.
     */
    private boolean shouldCancelLowGpsLabel = false;
    /**
     * Destination position for applyChange, set by onClick and forced to 0 by
     * setupCadenceAndHeartRateLabels; it stays -1 until one of them runs.
     */
    private int positionSelected = -1;
    /**
     * The type that applyChange last displaced from positionSelected, which paywallEvent hands
     * back to applyChange to undo a change.
     */
    int type;
    /**
     * Drives the current-time runnable; it is created with the fragment, so it posts to the looper
     * of the thread that constructed it.
     */
    private Handler currentTimeHandler = new Handler();
    private Runnable currentTimeRunnable;
    private ToolTipsManager toolTipsManager;
    /**
     * Set when a free user taps a metric, so the metric switch flow continues after the paywall.
     */
    private boolean switchMetricFlowStarted;
    /**
     * Toggle state for the two info tooltips, flipped by taps on their anchors and both cleared by
     * a tap on the overlay.
     */
    private boolean isTemperatureTooltipVisible;
    private boolean isElevationTooltipVisible;
    /**
     * Stops startCurrentTimeTimer from starting a second runnable chain; the runnable clears it
     * once type 18 is no longer on screen.
     */
    private boolean currentTimeTimerStarted;

    /**
     * Fades in the value and label at position over 1000 ms; positions outside 0 to 6 are ignored.
     */
    private void animateMetricChange(int position) {
        switch (position) {
            case 0:
                UIUtils.animateShow(txtPosition0, 1000);
                UIUtils.animateShow(lblPosition0, 1000);
                break;
            case 1:
                UIUtils.animateShow(txtPosition1, 1000);
                UIUtils.animateShow(lblPosition1, 1000);
                break;
            case 2:
                UIUtils.animateShow(txtPosition2, 1000);
                UIUtils.animateShow(lblPosition2, 1000);
                break;
            case 3:
                UIUtils.animateShow(txtPosition3, 1000);
                UIUtils.animateShow(lblPosition3, 1000);
                break;
            case 4:
                UIUtils.animateShow(txtPosition4, 1000);
                UIUtils.animateShow(lblPosition4, 1000);
                break;
            case 5:
                UIUtils.animateShow(txtPosition5, 1000);
                UIUtils.animateShow(lblPosition5, 1000);
                break;
            case 6:
                UIUtils.animateShow(txtPosition6, 1000);
                UIUtils.animateShow(lblPosition6, 1000);
                break;
        }
    }

    /**
     * Places the metric <b>type</b> at the <b>selected</b> position, swapping it with the metric shown there.
     */
    private void applyChange(int type) {
        //Get the position previously assigned to the new metric.
        final int prevPosition = MetricSwitchUtils.get().getPositionForType(type);

        //Get the type that the selected position used to have.
        int oldType = MetricSwitchUtils.get().getTypeForPosition(positionSelected);

        //Save it for future use in the paywallEvent method
        this.type = oldType;

        //If the new metric is the elevation, remove the drawable from the label of its previous position
        if (type == 5) {
            // prevPosition was read before changeControl, so it is where the incoming metric sits
            // now; getLabelTextView maps -1 or any other unknown position to lblPosition6.
            TextView labelTextView = (TextView) getLabelTextView(prevPosition);
            labelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        //If the replaced metric is the elevation, remove the drawable from the selected label as well.
        if (oldType == 5) {
            TextView labelTextView = (TextView) getLabelTextView(positionSelected);
            labelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        setLabelName(prevPosition, oldType);    //Change first the relocated metric label.
        setLabelName(positionSelected, type);   //Change the new metric label.

        // Worked swap: position 0 shows type 0 and position 3 shows type 3; choosing type 3 for
        // position 0 gives prevPosition 3 and oldType 0, so position 3 takes the type 0 label and
        // value, position 0 takes type 3, changeControl(0, 3) runs, and the oldType == 0 branch
        // moves the temperature padding from position 0 to position 3. setValue ignores -1 when
        // the incoming metric was not shown before.
        setValue(prevPosition, getValueForType(oldType)); //Change the old metric position value first.
        setValue(positionSelected, getValueForType(type));   //Change the new metric position value.

        //Swap the two metrics in the control
        MetricSwitchUtils.get().changeControl(positionSelected, type);
        //Check if we are going to show the temperature
        if (type == 0) {
            //Reset the top padding of the relocated metric
            resetViewPadding(prevPosition);

            //Set the padding of the positionSelected TextView
            setTemperaturePadding(positionSelected, getValueForType(type));
        }

        //If the temperature is moved away from positionSelected, reset its padding first.
        if (oldType == 0) {
            //Reset the top padding of the positionSelected TextView (there was a temperature previously being show there)
            resetViewPadding(positionSelected);

            //Set the temperature padding on the TextView it moves to
            setTemperaturePadding(prevPosition, getValueForType(oldType));
        }

        //If we are going to change the current time set the timer for updating the current time.
        if (type == 18 || oldType == 18) {
            // Runs after changeControl, so startCurrentTimeTimer sees type 18's new id; it returns
            // at once if the timer is already running, and a running timer stops by itself when
            // type 18 has been swapped off screen.
            startCurrentTimeTimer();
        }

        //Animate the relocated metric.
        animateMetricChange(prevPosition);

        //If there was an elevation metric before, there is a chance that we added an elevation info icon.
        //Or if by switching here we are now replacing an elevation metric by another one.
        if (type == 5 || oldType == 5) {
            // Also after changeControl, so checkShowElevationInfoIcon finds the elevation metric
            // (type 5) at its new position and moves the label click listener there.
            checkShowElevationInfoIcon();
        }

        //If the temperature is moved to positionSelected, move the imgTemperatureError along with it
        if (type == 0) {
            //If the temperature error icon is showing, keep the value hidden instead of animating it in.
            TextView textView = getTextViewAtPosition(positionSelected);
            // Keeps the temperature value GONE while the error icon is visible, as
            // onTemperatureError left it, so only the icon shows at the new position.
            if (textView != null && imgTemperatureError.getVisibility() == View.VISIBLE) {
                textView.setVisibility(View.GONE);
            } else {
                //animate the change
                animateMetricChange(positionSelected);
            }

            //Add the imgTemperatureError icon to the new TextView's parent
            changeParent(imgTemperatureError, getParentView(positionSelected));
        } else {
            //Animate the change of metric
            animateMetricChange(positionSelected);
        }
    }

    /**
     * Moves view into newParent with new layout params: centered horizontally, aligned to the
     * parent bottom and placed below the view whose id MetricSwitchUtils gives as the label for
     * type 0; these rules take effect because every container getParentView returns is a
     * RelativeLayout.
     */
    private void changeParent(View view, ViewGroup newParent) {
        ViewGroup temperatureErrorParent = (ViewGroup) view.getParent();
        if (temperatureErrorParent != null) {
            // Android will not add a view that still has a parent, so it is detached first.
            temperatureErrorParent.removeView(view);
        }

        RelativeLayout.LayoutParams temperatureParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        temperatureParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        temperatureParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        temperatureParams.addRule(RelativeLayout.BELOW, MetricSwitchUtils.get().getLabelIdForType(0));
        view.setLayoutParams(temperatureParams);
        newParent.addView(view);
    }

    /**
     * On the UI thread, fades txtPosition3 (the view at position 3, whatever it shows) from alpha
     * 0.3 to 1 over 500 ms; at the end it starts fadeOutSpeed while animating is true, giving a
     * 1000 ms pulse, and otherwise leaves the view at full alpha.
     */
    private void fadeInSpeed() {
        // These two guards keep the fade from touching views when there is no activity or the
        // fragment is not added; fadeOutSpeed and cancelAnimation use the same pair.
        if (activity == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ObjectAnimator animation = ObjectAnimator.ofFloat(txtPosition3, "alpha", 0.3f, 1f);
                    animation.setDuration(500);
                    animation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!animating) {
                                txtPosition3.setAlpha(1f);
                            } else {
                                fadeOutSpeed();
                            }
                        }
                    });
                    animation.start();
                } catch (Exception e) {
                    // Any exception while starting the animation ends the loop and restores full
                    // opacity.
                    animating = false;
                    txtPosition3.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Mirror of fadeInSpeed, from alpha 1 to 0.3 over 500 ms, handing back to fadeInSpeed while
     * animating stays true.
     */
    private void fadeOutSpeed() {
        if (activity == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ObjectAnimator animation = ObjectAnimator.ofFloat(txtPosition3, "alpha", 1f, 0.3f);
                    animation.setDuration(500);
                    animation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!animating) {
                                txtPosition3.setAlpha(1f);
                            } else {
                                fadeInSpeed();
                            }
                        }
                    });
                    animation.start();
                } catch (Exception e) {
                    animating = false;
                    txtPosition3.setAlpha(1f);
                }
            }
        });
    }

    /**
     * @return The TextView metric label located at <b>position</b>, or lblPosition6 for any other <b>position</b>.
     */
    private View getLabelTextView(int position) {
        // Positions 0 to 5 map to their own labels; 6, -1 and every other value yield
        // lblPosition6.
        switch (position) {
            case 0:
                return lblPosition0;
            case 1:
                return lblPosition1;
            case 2:
                return lblPosition2;
            case 3:
                return lblPosition3;
            case 4:
                return lblPosition4;
            case 5:
                return lblPosition5;
        }

        return lblPosition6;
    }

    /**
     * @return The parent RelativeLayout view of the TextView located at the given <b>position</b>.
     */
    private ViewGroup getParentView(int position) {
        // Positions 2 and 5 return relHeartRate and relElevation; any unknown position, including
        // -1, returns relPosition6.
        switch (position) {
            case 0:
                return relPosition0;
            case 1:
                return relPosition1;
            case 2:
                return relHeartRate;
            case 3:
                return relPosition3;
            case 4:
                return relPosition4;
            case 5:
                return relElevation;
        }

        return relPosition6;
    }

    /**
     * Finds where type 3 is shown, the metric getValueForType reads from getSpeed; returns null
     * for any position outside 0 to 6, such as -1.
     */
    private TextView getSpeedTextView() {
        int position = MetricSwitchUtils.get().getPositionForType(3);
        switch (position) {
            case 0:
                return txtPosition0;
            case 1:
                return txtPosition1;
            case 2:
                return txtPosition2;
            case 3:
                return txtPosition3;
            case 4:
                return txtPosition4;
            case 5:
                return txtPosition5;
            case 6:
                return txtPosition6;
        }

        return null;
    }

    /**
     * Returns null for any position outside 0 to 6, which callers use to skip work when a metric
     * is not on screen.
     */
    private TextView getTextViewAtPosition(int position) {
        switch (position) {
            case 0:
                return txtPosition0;
            case 1:
                return txtPosition1;
            case 2:
                return txtPosition2;
            case 3:
                return txtPosition3;
            case 4:
                return txtPosition4;
            case 5:
                return txtPosition5;
            case 6:
                return txtPosition6;
        }

        return null;
    }

    /**
     * Labels and the GPS banner get gtRegular and values get nikePlus; relies on bind having run.
     */
    private void initFonts() {
        lblPosition0.setTypeface(FontManager.get().gtRegular);
        lblRenneTix.setTypeface(FontManager.get().gtRegular);
        lblPosition5.setTypeface(FontManager.get().gtRegular);
        lblPosition6.setTypeface(FontManager.get().gtRegular);
        lblPosition3.setTypeface(FontManager.get().gtRegular);
        lblPosition4.setTypeface(FontManager.get().gtRegular);
        lblPosition1.setTypeface(FontManager.get().gtRegular);
        lblPosition2.setTypeface(FontManager.get().gtRegular);
        txtPosition0.setTypeface(FontManager.get().nikePlus);
        txtPosition5.setTypeface(FontManager.get().nikePlus);
        txtPosition6.setTypeface(FontManager.get().nikePlus);
        txtPosition3.setTypeface(FontManager.get().nikePlus);
        txtPosition4.setTypeface(FontManager.get().nikePlus);
        txtPosition1.setTypeface(FontManager.get().nikePlus);
        txtPosition2.setTypeface(FontManager.get().nikePlus);
        txtGpsSignal.setTypeface(FontManager.get().gtRegular);
    }

    /**
     * Each value starts at the default MetricSwitchUtils gives for the type shown at that
     * position, not at a live value.
     */
    private void initUI() {
        txtPosition0.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(0)));
        txtPosition1.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(1)));
        txtPosition2.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(2)));
        txtPosition3.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(3)));
        txtPosition4.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(4)));
        txtPosition5.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(5)));
        txtPosition6.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(6)));

        UIUtils.colorSwitchCompat(activity, switchRenneTix, Theme.get().valueColorsMain);

        //Fix the height of the TextView showing the temperature and give it the temperature padding.
        final int temperaturePosition = MetricSwitchUtils.get().getPositionForType(0);
        // -1 means the temperature is not shown, so no view gets its height or padding changed.
        if (temperaturePosition != -1) {
            final TextView textView = getTextViewAtPosition(temperaturePosition);
            if (textView != null) {
                try {
                    // WRAP_CONTENT (-2) is passed as a raw measure spec. Any failure, including a
                    // LayoutParams cast that does not match, is swallowed so that the initial
                    // values are still shown.
                    textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The measured height is written into the layout params as an explicit height
                    // before the temperature padding is applied.
                    int measuredHeight = textView.getMeasuredHeight();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    params.height = measuredHeight;

                    textView.setLayoutParams(params);

                    setTemperaturePadding(temperaturePosition, getValueForType(0));
                } catch (Exception ignored) {

                }
            }
        }

        // Labels are set after the values, from the full position table.
        loadCorrectLabels();
    }

    /**
     * For each position, get the associated metric, and set it on the corresponding label.
     */
    private void loadCorrectLabels() {
        // Each key is a position and its entry the type shown there; positions outside 0 to 6 are
        // ignored by setLabelName.
        for (Integer position : MetricSwitchUtils.get().getControlPositions().keySet()) {
            int type = MetricSwitchUtils.get().getControlPositions().get(position);
            setLabelName(position, type);
        }
    }

    /**
     * Unlike initUI and resetDisplayValues, writes the live formatted values; onResume uses it to
     * show stored values again.
     */
    private void loadCorrectValues() {
        txtPosition0.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(0)));
        txtPosition1.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(1)));
        txtPosition2.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(2)));
        txtPosition3.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(3)));
        txtPosition4.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(4)));
        txtPosition5.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(5)));
        txtPosition6.setText(getValueForType(MetricSwitchUtils.get().getTypeForPosition(6)));
    }

    /**
     * Three outcomes: a premium user who finished the wizard gets the toggle applied; a premium
     * user who did not is sent to the wizard with request code 1111 and the switch unchecked;
     * anyone else has the switch unchecked, sees the keep-me-safe paywall and gets
     * shouldShowWizard set so paywallEvent can continue to the wizard.
     */
    private void processKeepMeSafe(CompoundButton buttonView, boolean isChecked) {
        if (DataSingleton.get().isPremium()) {
            //Initialize Keep me Safe
            if (DataSingleton.get().isWizardFinished()) {
                try {
                    // With no emergency contacts the switch goes back off; if counting throws, the
                    // exception is ignored and the toggle is applied anyway.
                    if (Contact.count(Contact.class) <= 0) {
                        AlertUtils.showOkAlert(activity, R.string.error, R.string.err_no_emergency_contacts);
                        buttonView.setChecked(false);
                        return;
                    }
                } catch (Exception ignored) {

                }

                // Passes the new state through, so turning the switch off reaches here too.
                activity.setKeepMeSafe(isChecked);
            } else {
                //Show the wizard first
                Intent intent = new Intent(this.activity, WizardActivity.class);
                startActivityForResult(intent, 1111);
                buttonView.setChecked(false);
            }
        } else {
            //Reverse the toggle
            buttonView.setChecked(false);

            //Show paywall
            PaywallDialogFragment.newInstance("keep me safe", "plus")
                    .show(this.activity.getSupportFragmentManager(), "Paywall");
            shouldShowWizard = true;
        }
    }

    /**
     * Gives the TextView at <b>position</b> only the default top padding.
     */
    private void resetViewPadding(int position) {
        // Sets only the top padding, so it also removes any left padding that
        // setTemperaturePadding added; unknown positions are ignored.
        int topMarginPadding = (int) getResources().getDimension(R.dimen.display_value_top_margin);
        switch (position) {
            case 0:
                txtPosition0.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 1:
                txtPosition1.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 2:
                txtPosition2.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 3:
                txtPosition3.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 4:
                txtPosition4.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 5:
                txtPosition5.setPadding(0, topMarginPadding, 0, 0);
                break;
            case 6:
                txtPosition6.setPadding(0, topMarginPadding, 0, 0);
                break;
        }
    }

    /**
     * Sets the metric <b>type</b> to its corresponding label text in <b>position</b>.
     *
     * @param position The metric position.
     * @param type     The metric type.
     */
    private void setLabelName(int position, int type) {
        // Unknown positions, including -1, are ignored.
        switch (position) {
            case 0:
                lblPosition0.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 1:
                lblPosition1.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 2:
                lblPosition2.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 3:
                lblPosition3.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 4:
                lblPosition4.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 5:
                lblPosition5.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
            case 6:
                lblPosition6.setText(MetricSwitchUtils.get().getTypeLabel(type));
                break;
        }
    }

    /**
     * Sets the temperature padding on the TextView located in <b>position</b>, based on the shown <b>value</b>.
     */
    private void setTemperaturePadding(int position, String value) {
        // Example: "‐5°" starts with the sign character and gets left padding 0, while "12°" gets
        // temperature_padding_left; the top padding is the same display_value_top_margin that
        // resetViewPadding uses.
        int margin = (int) getResources().getDimension(R.dimen.display_value_top_margin);

        //A negative value (starting with the hyphen sign) gets no left padding
        int leftPadding = (int) getResources().getDimension(R.dimen.temperature_padding_left);
        // Compares with the exact sign character that getValueForType prepends for negative
        // temperatures, not an ASCII hyphen-minus.
        if (value.startsWith("‐")) {
            leftPadding = 0;
        }

        switch (position) {
            case 0:
                txtPosition0.setPadding(leftPadding, margin, 0, 0);
                break;
            case 1:
                txtPosition1.setPadding(leftPadding, margin, 0, 0);
                break;
            case 2:
                txtPosition2.setPadding(leftPadding, margin, 0, 0);
                break;
            case 3:
                txtPosition3.setPadding(leftPadding, margin, 0, 0);
                break;
            case 4:
                txtPosition4.setPadding(leftPadding, margin, 0, 0);
                break;
            case 5:
                txtPosition5.setPadding(leftPadding, margin, 0, 0);
                break;
            case 6:
                txtPosition6.setPadding(leftPadding, margin, 0, 0);
                break;
        }
    }

    /**
     * Sets the given <b>value</b> to a TextView located in <b>position</b>.
     */
    private void setValue(int position, String value) {
        // Unknown positions, including -1, are ignored.
        switch (position) {
            case 0:
                txtPosition0.setText(value);
                break;
            case 1:
                txtPosition1.setText(value);
                break;
            case 2:
                txtPosition2.setText(value);
                break;
            case 3:
                txtPosition3.setText(value);
                break;
            case 4:
                txtPosition4.setText(value);
                break;
            case 5:
                txtPosition5.setText(value);
                break;
            case 6:
                txtPosition6.setText(value);
                break;
        }
    }

    /**
     * Starts only when type 18 has an id on screen; the first tick comes 500 ms later, and each
     * tick reschedules itself every 500 ms until type 18 leaves the screen.
     */
    private void startCurrentTimeTimer() {
        if (!currentTimeTimerStarted) {
            //Check if the current Time is being shown on the screen before starting its tick.
            if (MetricSwitchUtils.get().getIdForType(18) != -1) {
                currentTimeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The id is read again on every tick, so the time follows its view after a
                        // swap, and the chain ends and clears the flag once the id is -1.
                        int currentTimeId = MetricSwitchUtils.get().getIdForType(18);
                        if (currentTimeId != -1) {
                            //Update the Current Time value.
                            ((TextView) view.findViewById(currentTimeId)).setText(getValueForType(18));

                            //Change again the value 500ms later.
                            currentTimeHandler.postDelayed(currentTimeRunnable, 500);
                        } else {
                            //The current time is no longer shown, allow the timer to start again later.
                            currentTimeTimerStarted = false;
                        }
                    }
                };

                currentTimeHandler.postDelayed(currentTimeRunnable, 500);

                currentTimeTimerStarted = true;
            }
        }

    }

    /**
     * Shows the gray banner only when it is hidden, so it does not replace a weak or good signal
     * banner already showing; bringToFront keeps it drawn above the metric views.
     */
    @Override
    public void acquiringLocation() {
        if (!isAdded()) {
            return;
        }

        if (txtGpsSignal.getVisibility() != View.VISIBLE) {
            //Change visibility to visible
            txtGpsSignal.bringToFront();
            txtGpsSignal.setVisibility(View.VISIBLE);

            //Change background color
            txtGpsSignal.setBackgroundColor(getResources().getColor(R.color.gray_signal));

            //Change label text
            txtGpsSignal.setText(getString(R.string.acquiring_location));
        }
    }

    /**
     * Fades in every label and value plus the keep-me-safe label and switch, all with the same
     * duration and delay; onCreateView calls it with 1000 and 500.
     */
    public void animateFadeIn(int duration, long startDelay) {
        UIUtils.animateShow(lblPosition0, duration, startDelay);
        UIUtils.animateShow(txtPosition0, duration, startDelay);
        UIUtils.animateShow(lblRenneTix, duration, startDelay);
        UIUtils.animateShow(switchRenneTix, duration, startDelay);
        UIUtils.animateShow(lblPosition1, duration, startDelay);
        UIUtils.animateShow(txtPosition1, duration, startDelay);
        UIUtils.animateShow(lblPosition2, duration, startDelay);
        UIUtils.animateShow(txtPosition2, duration, startDelay);
        UIUtils.animateShow(lblPosition3, duration, startDelay);
        UIUtils.animateShow(txtPosition3, duration, startDelay);
        UIUtils.animateShow(lblPosition4, duration, startDelay);
        UIUtils.animateShow(txtPosition4, duration, startDelay);
        UIUtils.animateShow(lblPosition5, duration, startDelay);
        UIUtils.animateShow(txtPosition5, duration, startDelay);
        UIUtils.animateShow(txtPosition6, duration, startDelay);
        UIUtils.animateShow(lblPosition6, duration, startDelay);
    }

    @Override
    public void animateValue(int id, float from, float to) {
        // -1 is the id MetricSwitchUtils reports for a metric that is not on screen.
        if (id == -1) {
            return;
        }
        speedAnimator = AnimationUtils.startCountAnimation(from, to, (TextView) view.findViewById(id));
    }

    /**
     * Null-safe overload used with getSpeedTextView, whose result is null when speed is not shown;
     * it also keeps the animator in speedAnimator.
     */
    public void animateValue(TextView textView, float from, float to) {
        if (textView == null) {
            return;
        }
        speedAnimator = AnimationUtils.startCountAnimation(from, to, textView);
    }

    /**
     * On the UI thread, stops the running count animation, then counts the speed view up from 0 to
     * the activity's current speed.
     */
    @Override
    public void cancelAnimation() {
        if (activity == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (speedAnimator != null) {
                    speedAnimator.cancel();
                }

                TextView textView = getSpeedTextView();
                if (textView != null) {
                    textView.clearAnimation();
                    AnimationUtils.startCountAnimation(0f, activity.getCurrentSpeed(), textView);
                }
            }
        });
    }

    /**
     * Shows an elevation info icon if the device has no barometer sensor or no network connection.
     */
    public void checkShowElevationInfoIcon() {
        if (activity == null) {
            return;
        }

        // Clears every label's click listener first, so after a swap only the label now holding
        // elevation (type 5) answers taps; the icon drawable itself is removed by applyChange when
        // elevation moves.
        lblPosition0.setOnClickListener(null);
        lblPosition1.setOnClickListener(null);
        lblPosition2.setOnClickListener(null);
        lblPosition3.setOnClickListener(null);
        lblPosition4.setOnClickListener(null);
        lblPosition5.setOnClickListener(null);
        lblPosition6.setOnClickListener(null);

        //Either condition is enough for the icon to be shown
        if (!activity.hasBarometerSensor() || !Utils.isNetworkAvailable(activity)) {
            //Get the position for the elevation
            int elevationPosition = MetricSwitchUtils.get().getPositionForType(5);
            //Use the value label to add the image
            TextView labelTextView = (TextView) getLabelTextView(elevationPosition);
            // Puts the info icon in the label's right drawable slot.
            labelTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icn_info, 0);

            // Each tap toggles the elevation tooltip; a tap on the overlay resets the flag as
            // well.
            labelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isElevationTooltipVisible) {
                        //Show the tooltip
                        showElevationToolbar();

                        //Set that the Elevation tooltip is shown.
                        isElevationTooltipVisible = true;
                    } else {
                        //Hide the tooltip
                        hideToolbars();

                        //Set that all tooltips are hidden
                        isElevationTooltipVisible = false;
                    }
                }
            });
        }
    }

    /**
     * Cleared before fadeInSpeed so the loop ends at full alpha instead of continuing.
     */
    @Override
    public void clearAnimatingSpeedAutoPause() {
        animating = false;
        fadeInSpeed();
    }

    /**
     * Reached through the binder's listeners on the temperature error icon and the overlay; for
     * the overlay, the binder's listener calls hideToolbars again afterwards.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imgTemperatureError:
                if (!isTemperatureTooltipVisible) {
                    //Show the tooltip
                    showTemperatureToolbar();

                    //Set that the Temperature tooltip is shown.
                    isTemperatureTooltipVisible = true;
                } else {
                    //Hide the tooltip
                    hideToolbars();

                    //Set that the Temperature tooltip is hidden
                    isTemperatureTooltipVisible = false;
                }
                break;
            case R.id.viewOverlay:
                hideToolbars();

                //Set that all tooltips are hidden.
                isTemperatureTooltipVisible = false;
                isElevationTooltipVisible = false;

                break;
        }

    }

    public String getValueForType(int type) {
        DisplayValues displayValues = DataSingleton.get().getDisplayValues();
        // With no stored values a new DisplayValues is used, and any type not listed below returns
        // an empty string.
        if (displayValues == null) {
            displayValues = new DisplayValues();
        }

        String value = "";

        switch (type) {
            case 0:
                //Show an UTF-8 character for the minus sign
                int temperature = displayValues.getCurrentTemperature();
                String signChar = "";

                // Example: -5 becomes "‐5°" and 12 becomes "12°"; Math.abs keeps the number from
                // carrying its own minus after the sign character.
                if (temperature < 0) {
                    signChar = "‐";
                }

                value = signChar + Math.abs(temperature) + "°";
                break;
            case 4:
                // Milliseconds are rounded to whole seconds, e.g. 61499 ms gives 61 s.
                int totalSeconds = Math.round(displayValues.getTotalMilliseconds() / 1000f);
                value = MetricUtils.convertSecondsToHMmSs(totalSeconds);
                break;
            case 3:
                value = displayValues.getSpeed();
                break;
            case 6:
                // A zero duration gives "0.0" instead of dividing.
                if (displayValues.getTotalMilliseconds() == 0) {
                    value = "0.0";
                } else {
                    // Divides total distance by the whole seconds, e.g. 90000 ms gives 90, and
                    // convertSpeed converts the result before formatting.
                    float speed = (float) (displayValues.getTotalDistance() / Math.round(displayValues.getTotalMilliseconds() / 1000f));
                    speed = MetricUtils.convertSpeed(speed);

                    // Locale.US keeps a dot as the decimal separator whatever the device locale.
                    value = String.format(Locale.US, "%.1f", speed);
                }

                break;
            case 1:
                value = MetricUtils.calculateDistance(displayValues.getTotalDistance());
                break;
            case 5:
                value = String.valueOf(displayValues.getCurrentElevation());
                break;
            case 2:
                value = String.valueOf(displayValues.getCurrentHeartRate());
                break;
            case 10:
                value = displayValues.getCurrentCadence() + "";

                break;
            case 19:
                // The int cast drops the fractional part of the calories.
                value = String.valueOf((int) displayValues.getCalories());
                break;
            case 7:
                value = String.valueOf(displayValues.getElevationGain());
                break;
            case 8:
                value = String.valueOf(displayValues.getElevationLoss());
                break;
            case 18:
                value = MetricUtils.getCurrentTime();
                break;
            case 13:
                value = String.format(Locale.US, "%.1f", displayValues.getMaxSpeed());
                break;
            case 17:
                value = displayValues.getMaxCadence() + "";
                break;
            case 16:
                // A zero count gives 0 rather than dividing by zero.
                value = (displayValues.getCadenceCount() == 0 ? 0 : (displayValues.getCadenceSum() / displayValues.getCadenceCount())) + "";
                break;
        }

        return value;
    }

    /**
     * The first call per weak-signal period turns the banner green with the good-signal text and
     * hides it 3000 ms later; repeated calls do nothing until lowGpsSignal or hideGPSSignalUI
     * clear the flag.
     */
    @Override
    public void goodGpsSignal() {
        if (!isAdded()) {
            return;
        }

        if (!shouldCancelLowGpsLabel) {
            shouldCancelLowGpsLabel = true;

            //Change label text
            txtGpsSignal.setText(getString(R.string.good_gps_signal));

            //Change background color
            txtGpsSignal.setBackgroundColor(getResources().getColor(R.color.green_signal));

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any exception from the delayed hide is swallowed.
                        txtGpsSignal.setVisibility(View.GONE);
                    } catch (Exception ignored) {

                    }
                }
            }, 3000);
        }
    }

    /**
     * Clearing the flag lets the next goodGpsSignal show the green banner again.
     */
    @Override
    public void hideGPSSignalUI() {
        if (!isAdded()) {
            return;
        }

        txtGpsSignal.setVisibility(View.GONE);
        shouldCancelLowGpsLabel = false;
    }

    /**
     * Dismisses any tooltip anchored on the temperature icon or a label; toolTipsManager exists
     * only after onCreateView.
     */
    public void hideToolbars() {
        toolTipsManager.findAndDismiss(imgTemperatureError);

        toolTipsManager.findAndDismiss(lblPosition0);
        toolTipsManager.findAndDismiss(lblPosition1);
        toolTipsManager.findAndDismiss(lblPosition2);
        toolTipsManager.findAndDismiss(lblPosition3);
        toolTipsManager.findAndDismiss(lblPosition4);
        toolTipsManager.findAndDismiss(lblPosition5);
        toolTipsManager.findAndDismiss(lblPosition6);
    }

    /**
     * Turns the banner orange only when it is hidden, but always clears the flag and counts the
     * speed view down from its shown value to 0.
     */
    @Override
    public void lowGpsSignal() {
        if (!isAdded()) {
            return;
        }

        shouldCancelLowGpsLabel = false;

        if (txtGpsSignal.getVisibility() != View.VISIBLE) {
            //Change visibility to visible
            txtGpsSignal.bringToFront();
            txtGpsSignal.setVisibility(View.VISIBLE);

            //Change background color
            txtGpsSignal.setBackgroundColor(getResources().getColor(R.color.orange_signal));

            //Change label text
            txtGpsSignal.setText(getString(R.string.weak_gps_signal));
        }

        TextView textView = getSpeedTextView();

        if (textView != null) {
            try {
                animateValue(textView, Float.parseFloat(textView.getText().toString()), 0);
            } catch (Exception ignored) {
                // Text that does not parse as a float, such as a non-numeric default, is replaced
                // by "0.0" instead of being animated.
                textView.setText("0.0");
            }


        }
    }

    /**
     * Applies the chosen type at positionSelected at once; free users then get the personalization
     * paywall 600 ms later, committed with state loss allowed, and paywallEvent undoes the change
     * when that paywall reports back.
     */
    @Subscribe
    public void metricChanged(Metric metric) {
        applyChange(metric.getType());

        //If the user is free, show the Pro dialog
        if (!DataSingleton.get().isProUser()) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            try {
                                //Only show the Pro dialog if the activity hasn't been finished
                                PaywallDialogFragment df = PaywallDialogFragment.newInstance("personalization", "pro");
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.add(df, "Paywall");
                                transaction.commitAllowingStateLoss();
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }, 600);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The cast requires the host to be a MainActivity; registering here routes the activity's
     * IViewChange callbacks to this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setViewChange(this);
    }

    /**
     * Acts when the result code is 1111; the listener is removed while the switch is set so
     * onCheckedChanged does not rerun processKeepMeSafe, then put back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1111) {
            switchRenneTix.setOnCheckedChangeListener(null);
            // A missing keep_me_safe extra counts as false.
            if (data.getBooleanExtra("keep_me_safe", false)) {
                switchRenneTix.setChecked(true);
                activity.setKeepMeSafe(true);
            } else {
                switchRenneTix.setChecked(false);
                activity.setKeepMeSafe(false);
            }

            switchRenneTix.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Without a network the switch is unchecked and an info dialog shown, whatever the new state;
     * otherwise processKeepMeSafe decides.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!Utils.isNetworkAvailable(activity)) {
            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                    getResources().getString(R.string.title_no_internet),
                    getResources().getString(R.string.no_internet_1),
                    getResources().getString(R.string.ok));

            infoDialogFragment.show(activity.getSupportFragmentManager(), "NoInternet");
            buttonView.setChecked(false);
            return;
        }

        processKeepMeSafe(buttonView, isChecked);
    }

    /**
     * Records which position was tapped, then opens the metric picker; for free users
     * switchMetricFlowStarted makes paywallEvent revert the choice later.
     */
    @Override
    public void onClick(View v) {
        if (!DataSingleton.get().isProUser()) {
            switchMetricFlowStarted = true;
        }

        //Get the position to use it afterward. It is being used after a paywall interaction if we didn't purchase something.
        switch (v.getId()) {
            case R.id.relPosition0:
                positionSelected = 0;
                break;
            case R.id.relPosition1:
                positionSelected = 1;
                break;
            //HeartRate/Cadence
            case R.id.relHeartRate:
                positionSelected = 2;
                break;
            case R.id.relPosition3:
                positionSelected = 3;
                break;
            case R.id.relPosition4:
                positionSelected = 4;
                break;
            //Elevation
            case R.id.relElevation:
                positionSelected = 5;
                break;
            case R.id.relPosition6:
                positionSelected = 6;
                break;
        }

        showControls();
    }

    /**
     * Order matters: views are bound before any field is used, the bus is registered before events
     * arrive, toolTipsManager is created before any label listener can show a tooltip, and
     * setupCadenceAndHeartRateLabels runs once all views are set up because it calls applyChange.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMainDisplayBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_display, container, false);
        view = binding.getRoot();
        binding.setTheme(Theme.get());
        // ButterKnife locates MainDisplayFragment$$ViewBinder and fills the view fields.
        ButterKnife.bind(this, view);

        bus = RenneTix.bus;
        bus.register(this);

        switchRenneTix.setOnCheckedChangeListener(this);

        initFonts();
        initUI();
        animateFadeIn(1000, 500);

        relPosition0.setOnClickListener(this);
        relPosition1.setOnClickListener(this);
        relHeartRate.setOnClickListener(this);
        relPosition3.setOnClickListener(this);
        relPosition4.setOnClickListener(this);
        relElevation.setOnClickListener(this);
        relPosition6.setOnClickListener(this);

        relPosition0.setBackgroundResource(Theme.get().highlightDrawable);
        relPosition1.setBackgroundResource(Theme.get().highlightDrawable);
        relHeartRate.setBackgroundResource(Theme.get().highlightDrawable);
        relPosition3.setBackgroundResource(Theme.get().highlightDrawable);
        relPosition4.setBackgroundResource(Theme.get().highlightDrawable);
        relElevation.setBackgroundResource(Theme.get().highlightDrawable);
        relPosition6.setBackgroundResource(Theme.get().highlightDrawable);

        // Dismissing any tooltip fades the overlay out over 500 ms, matching the fade-in that each
        // show method starts.
        toolTipsManager = new ToolTipsManager(new ToolTipsManager.TipListener() {
            @Override
            public void onTipDismissed(View view, int anchorViewId, boolean byUser) {
                UIUtils.animateHide(viewOverlay, 500);
            }
        });

        checkShowElevationInfoIcon();
        setupCadenceAndHeartRateLabels();
        startCurrentTimeTimer();

        return view;
    }

    /**
     * Unregisters the bus that onCreateView registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bus != null) {
            bus.unregister(this);
        }
    }

    /**
     * The switch keeps this fragment as its listener, so a changed state here runs
     * onCheckedChanged and processKeepMeSafe just as a tap would.
     */
    @Subscribe
    public void onKeepMeSafeEvent(KeepMeSafeEvent event) {
        switchRenneTix.setChecked(event.isChecked());
    }

    /**
     * For request code 10002 with the first permission granted, the keep-me-safe flow continues as
     * if the switch were turned on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                processKeepMeSafe(switchRenneTix, true);
            }
        }
    }

    /**
     * Only on a fresh start with stored values: shows them again and cancels any count animation
     * without restarting it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //On a fresh start with existing DisplayValues, show the stored values again.
        if (activity != null && activity.isFreshStart() && DataSingleton.get().getDisplayValues() != null) {
            loadCorrectValues();
            pauseRecording(false);
        }
    }

    /**
     * Hides the temperature value and shows the error icon; does nothing when the temperature is
     * not on screen.
     */
    @Override
    public void onTemperatureError() {
        int position = MetricSwitchUtils.get().getPositionForType(0);
        TextView textView = getTextViewAtPosition(position);
        if (textView != null) {
            //Remove the temperature value from view
            textView.setVisibility(View.GONE);

            //Show the temperature error imgTemperatureError
            imgTemperatureError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always cancels speedAnimator; only a pause from the user restarts the speed view counting
     * from 0 to the current speed.
     */
    public void pauseRecording(boolean fromUser) {
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }

        if (fromUser) {
            TextView textView = getSpeedTextView();
            if (textView != null) {
                textView.clearAnimation();
                AnimationUtils.startCountAnimation(0f, activity.getCurrentSpeed(), textView);
            }
        }
    }

    /**
     * A finished paywall opens the wizard when it came from keep-me-safe. For a free user coming
     * from the metric picker, applyChange(type) 300 ms later puts back the displaced metric, e.g.
     * type 0 returns to position 0 and speed goes back to position 3, and a tooltip appears on
     * positionSelected 200 ms after that.
     */
    @Subscribe
    public void paywallEvent(PaywallEvent event) {
        if (event.isPaywallFinished()) {
            if (shouldShowWizard) {
                //Present wizard since it is now a premium user
                Intent intent = new Intent(this.activity, WizardActivity.class);
                startActivityForResult(intent, 1111);

                shouldShowWizard = false;
            }
        }

        //If a free user came from the "Change Metric" paywall, revert the metric change
        //and show a tooltip over the selected position.
        if (switchMetricFlowStarted && !DataSingleton.get().isProUser()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        //Put the previous metric back at the selected position
                        applyChange(type);
                    }
                }
            }, 300);

            //Add toolbar for metric change
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        showMetricChangedTooltip(positionSelected);
                    }
                }
            }, 500);
        }

        // Cleared on every event, whether or not a revert was scheduled.
        switchMetricFlowStarted = false;
    }

    /**
     * Puts every value back to its per-type default and ends the speed pulse if one is running.
     */
    @Override
    public void resetDisplayValues() {
        txtPosition0.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(0)));
        txtPosition1.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(1)));
        txtPosition2.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(2)));
        txtPosition3.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(3)));
        txtPosition4.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(4)));
        txtPosition5.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(5)));
        txtPosition6.setText(MetricSwitchUtils.get().getDefaultValueForType(MetricSwitchUtils.get().getTypeForPosition(6)));

        if (animating) {
            clearAnimatingSpeedAutoPause();
        }
    }

    /**
     * Re-runs the position 0 choice for non-premium users when the sensors change.
     */
    @Override
    public void sensorsChanged() {
        setupCadenceAndHeartRateLabels();
    }

    /**
     * For non-premium users, shows the cadence (if enabled) or the calories at position 0.
     */
    public void setupCadenceAndHeartRateLabels() {
        // Overwrites positionSelected with 0 before applyChange; resetViewPadding(0) afterwards
        // leaves position 0 with only the top padding, even if temperature padding was there.
        if (!DataSingleton.get().isPremium()) {
            positionSelected = 0;
            if (DataSingleton.get().isCadence()) {
                applyChange(10);
                resetViewPadding(0);
            } else {
                applyChange(19);
                resetViewPadding(0);
            }
        }
    }

    /**
     * Shown through the child fragment manager; if the fragment's state does not allow it, the
     * IllegalStateException is swallowed and nothing opens.
     */
    public void showControls() {
        try {
            ChangeMetricDialogFragment fragment= new ChangeMetricDialogFragment();
            fragment.show(this.getChildFragmentManager(), "change_metric_df");
        } catch (IllegalStateException ignored) {
            //The dialog can't be shown in the current fragment state
        }
    }

    /**
     * Shows the elevation tooltip, with a message depending on whether there is a network connection.
     */
    public void showElevationToolbar() {
        //Get the position for the elevation
        int position = MetricSwitchUtils.get().getPositionForType(5);
        // Anchors on the label holding elevation; position 5 or 6 puts the tooltip above it and
        // any other position below, and the message depends on whether a network is available.
        View view = getLabelTextView(position);
        //0: above the anchor, 1: below the anchor
        int tooltipPosition = position == 5 || position == 6 ? 0 : 1;

        //Choose the message based on the options
        String message = !Utils.isNetworkAvailable(activity) ? getResources().getString(R.string.tooltip_elevation_1) : getResources().getString(R.string.tooltip_elevation_2);

        // The overlay fades in with the tooltip, and the manager's dismiss listener fades it out.
        UIUtils.animateShow(viewOverlay, 500);

        ToolTip.Builder builder = new ToolTip.Builder(
                getContext(),
                view,
                relRoot,
                message,
                tooltipPosition,
                FontManager.get().gtRegular
        );
        builder.setBackgroundColor(getResources().getColor(android.R.color.white));
        builder.setTextColor(getResources().getColor(R.color.tooltip_text));
        builder.setGravity(0);

        //Align: 1 left, 2 right, 0 center
        if (position == 0 || position == 1 || position == 5) {
            builder.setAlign(1);
        } else if (position == 2 || position == 6) {
            builder.setAlign(2);
        } else {
            builder.setAlign(0);
        }


        toolTipsManager.show(builder.build());
    }

    /**
     * Same placement and alignment rules as showElevationToolbar, anchored on the label at
     * position, with the metric-changed text.
     */
    public void showMetricChangedTooltip(int position) {
        UIUtils.animateShow(viewOverlay, 500);

        View view = getLabelTextView(position);

        //0: above the anchor, 1: below the anchor
        int tooltipPosition = position == 5 || position == 6 ? 0 : 1;

        ToolTip.Builder builder = new ToolTip.Builder(
                getContext(),
                view,
                relRoot,
                getResources().getString(R.string.tooltip_metric_changed),
                tooltipPosition,
                FontManager.get().gtRegular
        );
        builder.setBackgroundColor(getResources().getColor(android.R.color.white));
        builder.setTextColor(getResources().getColor(R.color.tooltip_text));
        builder.setGravity(0);

        //Align: 1 left, 2 right, 0 center
        if (position == 0 || position == 1 || position == 5) {
            builder.setAlign(1);
        } else if (position == 2 || position == 6) {
            builder.setAlign(2);
        } else {
            builder.setAlign(0);
        }

        toolTipsManager.show(builder.build());
    }

    /**
     * Shows the temperature tooltip anchored on the temperature error icon.
     */
    public void showTemperatureToolbar() {
        //Check if both Heart Rate AND Cadence are active, then don't show the tooltip.
        if (DataSingleton.get().isCadence() && DataSingleton.get().isHeartRate()) {
            // Returns before the overlay is shown, so nothing appears in that case.
            return;
        }

        //Get the position for the temperature
        int position = MetricSwitchUtils.get().getPositionForType(0);

        //Let the tooltip know on which side it should appear: 0 above, 1 below
        int tooltipPosition = position == 5 || position == 6 ? 0 : 1;

        // Anchored on the error icon, which changeParent keeps inside the container of the
        // temperature's position.
        UIUtils.animateShow(viewOverlay, 500);
        ToolTip.Builder builder = new ToolTip.Builder(
                getContext(),
                imgTemperatureError,
                relRoot,
                getResources().getString(R.string.tooltip_temperature),
                tooltipPosition, // location of the tooltip relative to the anchor
                FontManager.get().gtRegular // typeface to use for text
        );
        builder.setBackgroundColor(getResources().getColor(android.R.color.white));
        builder.setTextColor(getResources().getColor(R.color.tooltip_text));
        builder.setGravity(0);

        //Align: 1 left, 2 right, 0 center
        if (position == 0 || position == 1 || position == 5) {
            builder.setAlign(1);
        } else if (position == 2 || position == 6) {
            builder.setAlign(2);
        } else {
            builder.setAlign(0);
        }


        toolTipsManager.show(builder.build());
    }

    /**
     * Starts the pulse on txtPosition3; it runs until clearAnimatingSpeedAutoPause, which
     * resetDisplayValues also calls.
     */
    @Override
    public void startAnimatingSpeedAutoPause() {
        animating = true;
        fadeOutSpeed();
    }

    /**
     * Looks the switch up by id in the root view and casts it; unlike the text callbacks, it runs
     * on the calling thread.
     */
    @Override
    public void switchChanged(final int id, boolean isChecked) {
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(id);
        switchCompat.setChecked(isChecked);
    }

    /**
     * Posts to the UI thread and skips the write once the fragment is no longer added.
     */
    @Override
    public void textChanged(final int id, final String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainDisplayFragment.this.isAdded()) {
                    TextView textView = (TextView) view.findViewById(id);
                    textView.setText(value);
                }
            }
        });
    }

    /**
     * The type is resolved to a view id on the UI thread, and types not on screen are skipped.
     */
    @Override
    public void textChangedType(final int type, final String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Only update the metric if it is currently shown
                int id = MetricSwitchUtils.get().getIdForType(type);
                if (id != -1) {
                    TextView textView = (TextView) view.findViewById(id);
                    textView.setText(value);
                }
            }
        });
    }

    /**
     * Posts to the UI thread; id must name a TextView in this layout.
     */
    @Override
    public void textColorChanged(final int id, final int color) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = (TextView) view.findViewById(id);
                textView.setTextColor(color);
            }
        });
    }
}
