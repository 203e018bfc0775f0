/*
 * Carries one purchase to the server as a body serialised by Gson. Callers fill it through the
 * setters and read back only the end date, price, tier and type. Fields with a @SerializedName are
 * sent under that snake_case key, and the rest under their own names.
 */
package com.rennetix.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a subscription request. Dates are UTC "yyyy-MM-dd HH:mm:ss"; timeframe is "monthly",
 * "annual" or "lifetime"; isNewSubscription is 1 when reported from the stored purchase and 2 right
 * after buying on a paywall; price and currency are left out when unknown.
 */
public class Subscription {

    private String currency;
    @SerializedName("end_date")
    private String endDate;
    /**
     * This is a primitive int, so it is always written, and it reads 0 if the setter was never
     * called. Nothing here restricts it to 1 or 2.
     */
    @SerializedName("is_new_subscription")
    private int isNewSubscription;
    private String origin;
    /**
     * Boxed, so a missing price can be expressed as null, which Gson's default settings drop from
     * the JSON instead of writing 0.
     */
    private Double price;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("purchase_token")
    private String purchaseToken;
    @SerializedName("start_date")
    private String startDate;
    /**
     * The tier is free text; nothing in this class ties it to timeframe or productId.
     */
    private String tier;
    private String timeframe;
    private String transaction;
    private String type;

    public String getEndDate() {
        return endDate;
    }

    public Double getPrice() {
        return price;
    }

    public String getTier() {
        return tier;
    }

    public String getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsNewSubscription(int isNewSubscription) {
        this.isNewSubscription = isNewSubscription;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setType(String type) {
        this.type = type;
    }
}
