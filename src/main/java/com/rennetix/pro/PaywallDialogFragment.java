/*
 * Shows a paywall for one subscription tier, taken from the "tier" argument, with a swipeable
 * pager of premium features and a horizontal list of three plans. onCreateView registers this
 * fragment as billing callback with the host BaseActivity, reads the arguments and then builds
 * both lists from the tier. Choosing a plan asks that activity to subscribe or purchase a product
 * id picked by tier and list position. When a purchase comes back, onProductPurchased stores the
 * tier, builds a Subscription record with start and end dates, hands it to SubscriptionManager,
 * posts a finished PaywallEvent on the app bus and dismisses. onDismiss posts a plain
 * PaywallEvent.
 */
package com.rennetix.pro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseActivity;
import com.rennetix.interfaces.IBillingCallback;
import com.rennetix.models.events.PaywallEvent;
import com.rennetix.models.v2.Subscription;
import com.rennetix.pro.adapters.PaywallPagerAdapter;
import com.rennetix.pro.adapters.SubscriptionTypesAdapter;
import com.rennetix.pro.models.PremiumFeature;
import com.rennetix.pro.models.SubscriptionType;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.BillingUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FacebookEventsUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.SubscriptionManager;
import com.rennetix.widgets.PagerIndicator;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * SubscriptionPlanListener receives taps from the plan list, and IBillingCallback receives billing
 * results that the host activity passes on.
 */
public class PaywallDialogFragment extends DialogFragment implements SubscriptionPlanListener, IBillingCallback {

    TextView txtTitle;
    ViewPager viewPager;
    PagerIndicator pagerIndicator;
    RecyclerView rvSubscriptionTypes;
    TextView txtTryPremium;
    TextView txtDismiss;
    LinearLayout linTop;

    /**
     * Chooses the pager page shown first; it is read from the arguments in onCreateView.
     */
    private String cameFrom;
    /**
     * Only the value "pro" selects pro pages, images, prices and product ids; any other value,
     * including null, takes the plus branches.
     */
    private String tier;

    public PaywallDialogFragment() {
    }

    /**
     * Builds the pager pages in display order: five for pro, three for other tiers. For pro the
     * order is change-metric, battery life, keep-me-safe, improve and no-ads, so the ids run 1, 2,
     * 3, 0, 4 and an id does not equal its page index. For plus the pages are battery life,
     * keep-me-safe and no-ads.
     */
    private List<PremiumFeature> getPagerItems() {
        List<PremiumFeature> items = new ArrayList<>();

        if ("pro".equals(tier)) {
            PremiumFeature changeMetricFeature = new PremiumFeature();
            changeMetricFeature.setId(1);
            changeMetricFeature.setImageResId(R.mipmap.icn_change_metric_2);
            changeMetricFeature.setTitleResId(R.string.premium_title_2);
            changeMetricFeature.setTextResId(R.string.premium_text_2);
            items.add(changeMetricFeature);
        }

        PremiumFeature batteryLifeFeature = new PremiumFeature();
        batteryLifeFeature.setId(2);
        // The pages shown to both tiers switch to their _2 image variants only for pro.
        batteryLifeFeature.setImageResId("pro".equals(tier) ? R.mipmap.icn_battery_life_2 : R.mipmap.icn_battery_life);
        batteryLifeFeature.setTitleResId(R.string.premium_title_3);
        batteryLifeFeature.setTextResId(R.string.premium_text_3);
        items.add(batteryLifeFeature);

        PremiumFeature keepMeSafeFeature = new PremiumFeature();
        keepMeSafeFeature.setId(3);
        keepMeSafeFeature.setImageResId("pro".equals(tier) ? R.mipmap.icn_keep_me_safe_2 : R.mipmap.icn_keep_me_safe);
        keepMeSafeFeature.setTitleResId(R.string.premium_title_4);
        keepMeSafeFeature.setTextResId(R.string.premium_text_4);
        items.add(keepMeSafeFeature);

        if ("pro".equals(tier)) {
            PremiumFeature improveFeature = new PremiumFeature();
            improveFeature.setId(0);
            improveFeature.setImageResId(R.mipmap.icn_improve_2);
            improveFeature.setTitleResId(R.string.premium_title_1);
            improveFeature.setTextResId(R.string.premium_text_1);
            items.add(improveFeature);
        }

        PremiumFeature noAdsFeature = new PremiumFeature();
        noAdsFeature.setId(4);
        noAdsFeature.setImageResId("pro".equals(tier) ? R.mipmap.icn_no_ads_2 : R.mipmap.icn_no_ads);
        noAdsFeature.setTitleResId(R.string.premium_title_5);
        noAdsFeature.setTextResId(R.string.premium_text_5);
        items.add(noAdsFeature);

        return items;
    }

    /**
     * Builds three plans in fixed order: one month, twelve months, lifetime. This order must match
     * the positions handled in onSubscriptionPlanSelected. Prices come from SubscriptionManager
     * according to tier, and every plan carries the tier.
     */
    private List<SubscriptionType> getSubscriptionTypes() {
        List<SubscriptionType> types = new ArrayList<>();

        SubscriptionType oneMonth = new SubscriptionType();
        oneMonth.setDuration("1");
        oneMonth.setMeasurement(getResources().getString(R.string.month));
        oneMonth.setPrice("pro".equals(tier) ? SubscriptionManager.get().getProMonthlyPrice() : SubscriptionManager.get().getPlusMonthlyPrice());
        oneMonth.setTier(tier);
        types.add(oneMonth);

        SubscriptionType twelveMonths = new SubscriptionType();
        twelveMonths.setDuration("12");
        twelveMonths.setMeasurement(getResources().getString(R.string.months));
        twelveMonths.setPrice("pro".equals(tier) ? SubscriptionManager.get().getProYearlyPrice() : SubscriptionManager.get().getPlusYearlyPrice());
        twelveMonths.setTier(tier);
        types.add(twelveMonths);

        SubscriptionType lifetime = new SubscriptionType();
        // The lifetime plan shows the locale's infinity symbol from DecimalFormatSymbols instead
        // of a month count.
        lifetime.setDuration(DecimalFormatSymbols.getInstance().getInfinity());
        lifetime.setMeasurement(getResources().getString(R.string.lifetime));
        lifetime.setPrice("pro".equals(tier) ? SubscriptionManager.get().getProLifetimePrice() : SubscriptionManager.get().getPlusLifetimePrice());
        lifetime.setTier(tier);
        types.add(lifetime);

        return types;
    }

    /**
     * Both values travel as fragment arguments, so the framework keeps them when it re-creates the
     * fragment. They are read back only in onCreateView.
     */
    public static PaywallDialogFragment newInstance(String cameFrom, String tier) {
        PaywallDialogFragment fragment = new PaywallDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("cameFrom", cameFrom);
        bundle.putString("tier", tier);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void tryPremium() {
    }

    public void dismissDialog() {
        // Allowing state loss means a tap that arrives after the host has saved its state still
        // closes the dialog instead of throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // errorCode and error are not shown; every billing error produces the same generic alert.
        AlertUtils.showOkAlert(getContext(), R.string.error, R.string.err_generic);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // This must happen before the dialog gets its content, which DialogFragment sets after
        // onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_paywall, container, false);
        // Binding fills the view fields used below, so it must come before any of them are
        // touched.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).setCallback(this);

        // The arguments are read before getPagerItems and getSubscriptionTypes run, because both
        // depend on tier. Without arguments, both fields stay null and the plus branches apply.
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
            tier = getArguments().getString("tier");
        }

        // This add-to-cart event is sent every time the view is created, whatever cameFrom is.
        FabricUtils.sendKeepMeSafeAddToCartEvent();

        txtTitle.setTypeface(FontManager.get().nike);
        txtTryPremium.setTypeface(FontManager.get().gtRegular);
        txtDismiss.setTypeface(FontManager.get().gtRegular);

        // Appends a space and the tier to the title text from the layout; for example, tier "pro"
        // adds " pro".
        txtTitle.setText(txtTitle.getText() + " " + tier);

        // Pro gets the gradient background with a white title. Every other tier gets a transparent
        // background with a black title.
        if ("pro".equals(tier)) {
            linTop.setBackgroundResource(R.mipmap.gold_gradient);
            txtTitle.setTextColor(Color.parseColor("#ffffff"));
        } else {
            linTop.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            txtTitle.setTextColor(Color.parseColor("#000000"));
        }

        PaywallPagerAdapter pagerAdapter = new PaywallPagerAdapter(getContext(), getPagerItems(), tier);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(3);

        // The dot count is taken from the adapter, and the active dot image is chosen by tier.
        pagerIndicator.setNumberOfPages(pagerAdapter.getCount());
        pagerIndicator.setDotActiveResource("pro".equals(tier) ? R.mipmap.dot_active_gold : R.mipmap.dot_active);
        pagerIndicator.setCurrent(viewPager.getCurrentItem());
        // The listener is registered before the cameFrom jump below, so setCurrentItem there also
        // moves the indicator.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The indexes follow getPagerItems. For example, "keep me safe" opens page 2 for pro
        // (change-metric, battery, keep-me-safe) and page 1 for plus (battery, keep-me-safe).
        // "dark_theme" opens the battery page for both tiers. "premium_deals" and unknown values
        // stay on page 0.
        if (!TextUtils.isEmpty(cameFrom)) {
            switch (cameFrom) {
                case "personalization":
                    viewPager.setCurrentItem(0);
                    break;
                case "dark_theme":
                    viewPager.setCurrentItem("pro".equals(tier) ? 1 : 0);
                    break;
                case "keep me safe":
                    viewPager.setCurrentItem("pro".equals(tier) ? 2 : 1);
                    break;
                case "premium_deals":
                    break;
            }
        }

        // Plan taps come back to onSubscriptionPlanSelected on this fragment.
        SubscriptionTypesAdapter subscriptionTypesAdapter = new SubscriptionTypesAdapter(getContext(), getSubscriptionTypes());
        subscriptionTypesAdapter.setSubscriptionPlanListener(this);

        rvSubscriptionTypes.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvSubscriptionTypes.setAdapter(subscriptionTypesAdapter);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The event is posted before super.onDismiss, for every dismissal.
        RenneTix.bus.post(new PaywallEvent());

        super.onDismiss(dialog);
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // The stored tier follows the product id. If the id is neither plus nor pro, nothing is
        // stored here.
        if (BillingUtils.isPlusSubscription(productId)) {
            DataSingleton.get().storeSubscriptionTier("plus");
        } else if (BillingUtils.isProSubscription(productId)) {
            DataSingleton.get().storeSubscriptionTier("pro");
        }

        // With null details, only the tier is stored and the code skips straight to posting the
        // finished event and dismissing.
        if (details != null) {
            DataSingleton.get().setKeepMeSafeSubscribed(true);
            DataSingleton.get().setKeepMeSafeFromGooglePlay(true);

            PurchaseData purchaseData = details.purchaseData;
            SkuDetails skuDetails;

            String timeframe;
            int type;

            // Monthly and yearly ids are checked first; any other id counts as lifetime. The sku
            // details are picked by this fragment's tier argument, not by the purchased product's
            // tier. The type code (0, 1 or 2) goes to analytics and sets the end date.
            if (BillingUtils.isProductMonthly(productId)) {
                skuDetails = "pro".equals(tier) ? SubscriptionManager.get().getProMonthlySkuDetails() : SubscriptionManager.get().getPlusMonthlySkuDetails();
                timeframe = "monthly";
                type = 0;
            } else if (BillingUtils.isProductYearly(productId)) {
                skuDetails = "pro".equals(tier) ? SubscriptionManager.get().getProYearlySkuDetails() : SubscriptionManager.get().getPlusYearlySkuDetails();
                timeframe = "annual";
                type = 1;
            } else {
                skuDetails = "pro".equals(tier) ? SubscriptionManager.get().getProLifetimeSkuDetails() : SubscriptionManager.get().getPlusLifetimeSkuDetails();
                timeframe = "lifetime";
                type = 2;
            }

            // Stays null when the product is neither pro nor plus, and is then passed on as null.
            String purchasedTier = null;
            if (BillingUtils.isProSubscription(productId)) {
                purchasedTier = "pro";
            } else if (BillingUtils.isPlusSubscription(productId)) {
                purchasedTier = "plus";
            }

            FabricUtils.sendKeepMeSafePurchasedEvent(type, purchasedTier);
            FacebookEventsUtils.logPurchaseEvent(type);

            // Monthly ends 30 days after purchaseTime and yearly ends 365 days after it, counted
            // in days rather than calendar months or years. Lifetime ignores purchaseTime and uses
            // a fixed far-off end date.
            Calendar calendar = Calendar.getInstance();
            if (type == 0) {
                calendar.setTime(purchaseData.purchaseTime);
                calendar.add(Calendar.DAY_OF_MONTH, 30);
            } else if (type == 1) {
                calendar.setTime(purchaseData.purchaseTime);
                calendar.add(Calendar.DAY_OF_MONTH, 365);
            } else {
                calendar.set(2118, Calendar.FEBRUARY, 1, 1, 0, 0);
            }
            Subscription subscription = new Subscription();
            subscription.setTransaction(purchaseData.orderId);
            subscription.setPurchaseToken(purchaseData.purchaseToken);
            subscription.setProductId(productId);
            subscription.setCurrency(skuDetails.currency);
            subscription.setPrice(skuDetails.priceValue);
            subscription.setType("kms");
            subscription.setTier(purchasedTier);
            subscription.setTimeframe(timeframe);
            subscription.setOrigin("playstore");
            // Both dates are formatted in UTC by MetricUtils.
            subscription.setStartDate(MetricUtils.getUtcTimeInFormat(purchaseData.purchaseTime));
            subscription.setEndDate(MetricUtils.getUtcTimeInFormat(calendar.getTime()));
            subscription.setIsNewSubscription(2);

            // The finished record is handed to SubscriptionManager together with a true flag.
            SubscriptionManager.createSubscription(subscription, true);
        }

        // The finished flag lets bus subscribers tell a completed purchase apart from the plain
        // event posted by onDismiss.
        PaywallEvent event = new PaywallEvent();
        event.setPaywallFinished(true);
        RenneTix.bus.post(event);

        dismissAllowingStateLoss();
    }

    /**
     * The positions follow getSubscriptionTypes: 0 is one month, 1 is one year, 2 is lifetime. The
     * first two go through subscribe and lifetime through purchase. Any other position does
     * nothing.
     */
    @Override
    public void onSubscriptionPlanSelected(int position) {
        if (position == 0) {
            // 1 Month
            ((BaseActivity) getActivity()).subscribe("pro".equals(tier) ? "premium_monthly_3.99" : "pro_monthly_0.99");
        } else if (position == 1) {
            // 1 Year
            ((BaseActivity) getActivity()).subscribe("pro".equals(tier) ? "premium_yearly_19.99" : "plus_yearly_6.99");
        } else if (position == 2) {
            // Lifetime
            ((BaseActivity) getActivity()).purchase("pro".equals(tier) ? "pro_discount_9.99" : "plus_lifetime_12.99");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();

        } catch (IllegalStateException ex) {
        }
    }
}
