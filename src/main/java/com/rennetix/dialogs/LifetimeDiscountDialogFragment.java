/*
 * Shows a lifetime discount offer: it fills a horizontal list with two lifetime price entries,
 * fills an announcement with the current month, and starts a purchase when the upgrade button is
 * tapped. It registers itself with the host BaseActivity as the billing callback, so the
 * activity's purchase result comes back to onProductPurchased or onBillingError. A purchase that
 * has details records the pro tier and flags, logs analytics events and sends a lifetime
 * Subscription record through SubscriptionManager before the dialog closes. An error only shows an
 * alert and leaves the dialog open.
 */
package com.rennetix.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.rennetix.R;
import com.rennetix.base.BaseActivity;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.interfaces.IBillingCallback;
import com.rennetix.interfaces.IDismissListener;
import com.rennetix.models.v2.Subscription;
import com.rennetix.pro.adapters.SubscriptionTypesAdapter;
import com.rennetix.pro.models.SubscriptionType;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FacebookEventsUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.SubscriptionManager;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LifetimeDiscountDialogFragment extends BaseDialogFragment implements IBillingCallback {
    @Bind(R.id.txtDiscount) TextView txtDiscount;
    @Bind(R.id.txtAnnouncement) TextView txtAnnouncement;
    @Bind(R.id.rvLifetime) RecyclerView rvLifetime;
    @Bind(R.id.btnUpgrade) Button btnUpgrade;

    /**
     * Optional; set through setDismissListener and told after the dialog has been dismissed.
     */
    private IDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_lifetime_discount, container, false);
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).setCallback(this);

        // The adapter receives the two entries from getSubscriptionTypes, and the list scrolls
        // horizontally.
        SubscriptionTypesAdapter adapter = new SubscriptionTypesAdapter(getContext(), getSubscriptionTypes(), true);
        rvLifetime.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvLifetime.setAdapter(adapter);

        txtDiscount.setTypeface(FontManager.get().gtMedium);
        txtAnnouncement.setTypeface(FontManager.get().gtRegular);
        btnUpgrade.setTypeface(FontManager.get().gtRegular);

        // The description string is a format pattern filled with the English month name, so in
        // March the text receives March. The activity field is inherited from BaseDialogFragment.
        txtAnnouncement.setText(String.format(activity.getString(R.string.season_discount_description), getCurrentMonth()));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window gets content. DialogFragment adds the inflated
        // view only after onCreateDialog returns, so requesting it here is in time to drop the
        // default title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Any exception from the superclass dismissal or from the listener is swallowed. If
        // super.onDismiss throws, the listener is skipped.
        try {
            super.onDismiss(dialog);

            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds two lifetime entries, both tier pro and both using the default locale's infinity
     * symbol as their duration. The first carries SubscriptionManager's old lifetime price and the
     * second its current one, in that list order.
     */
    private List<SubscriptionType> getSubscriptionTypes() {
        List<SubscriptionType> subscriptionTypes = new ArrayList<>();

        SubscriptionType s1 = new SubscriptionType();
        s1.setDuration(DecimalFormatSymbols.getInstance().getInfinity());
        s1.setMeasurement(getResources().getString(R.string.lifetime));
        s1.setPrice(SubscriptionManager.get().getOldProLifetimePrice());
        s1.setTier("pro");
        subscriptionTypes.add(s1);

        SubscriptionType s2 = new SubscriptionType();
        s2.setDuration(DecimalFormatSymbols.getInstance().getInfinity());
        s2.setMeasurement(getResources().getString(R.string.lifetime));
        s2.setPrice(SubscriptionManager.get().getProLifetimePrice());
        s2.setTier("pro");
        subscriptionTypes.add(s2);

        return subscriptionTypes;
    }

    @OnClick(R.id.btnUpgrade)
    public void click() {
        try {
            ((BaseActivity) getActivity()).purchase("pro_discount_9.99");
        } catch (Exception ignore) {
        }
    }

    public void setDismissListener(IDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onProductPurchased(final String productId, final PurchaseInfo details) {
        // The tier is stored even when details is null, so such a purchase still marks the user
        // pro but sends no Subscription record.
        DataSingleton.get().storeSubscriptionTier("pro");
        if (details != null) {
            DataSingleton.get().setKeepMeSafeSubscribed(true);
            DataSingleton.get().setKeepMeSafeFromGooglePlay(true);

            PurchaseData purchaseData = details.purchaseData;
            // Currency and price come from the cached lifetime SKU details, not from the purchase
            // data.
            SkuDetails skuDetails = SubscriptionManager.get().getProLifetimeSkuDetails();
            FabricUtils.sendKeepMeSafePurchasedEvent(2, "pro");
            FacebookEventsUtils.logPurchaseEvent(2);
            FabricUtils.sendDiscountPurchaseEvent();

            // lifetime subscription end date: 1 February 2119, 01:00:00
            Calendar inAccount = Calendar.getInstance();
            inAccount.set(Calendar.YEAR, 2119);
            inAccount.set(Calendar.MONTH, Calendar.FEBRUARY);
            inAccount.set(Calendar.DAY_OF_MONTH, 1);
            inAccount.set(Calendar.HOUR_OF_DAY, 1);
            inAccount.set(Calendar.MINUTE, 0);
            inAccount.set(Calendar.SECOND, 0);

            // The start date is the store's purchase time and the end date is the calendar value
            // above, both turned into UTC strings by MetricUtils.
            Subscription subscription = new Subscription();
            subscription.setTransaction(purchaseData.orderId);
            subscription.setPurchaseToken(purchaseData.purchaseToken);
            subscription.setProductId(productId);
            subscription.setCurrency(skuDetails.currency);
            subscription.setPrice(skuDetails.priceValue);
            subscription.setType("kms");
            subscription.setTier("pro");
            subscription.setTimeframe("lifetime");
            subscription.setOrigin("playstore");
            subscription.setStartDate(MetricUtils.getUtcTimeInFormat(purchaseData.purchaseTime));
            subscription.setEndDate(MetricUtils.getUtcTimeInFormat(inAccount.getTime()));
            subscription.setIsNewSubscription(2);

            SubscriptionManager.createSubscription(subscription, true);
        }
        // Allows state loss because the billing result can arrive after the host has saved its
        // state, when plain dismiss() would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onBillingError(final int errorCode, final Throwable error) {
        // errorCode and error are not inspected, so every billing error shows the same generic
        // alert and the dialog remains.
        AlertUtils.showOkAlert(getContext(), R.string.error, R.string.err_generic);
    }

    private String getCurrentMonth() {
        try {
            // Locale.US keeps the month name in English whatever the device language. If
            // formatting throws, the word season is returned instead.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.US);
            return sdf.format(new Date());
        } catch (Exception ignore) {
        }

        return "season";
    }
}
