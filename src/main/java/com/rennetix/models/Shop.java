package com.rennetix.models;

/**
 * Partner shop from the shops list; discount is a whole percentage and code the voucher code.
 */
public class Shop {

    private String code;
    /**
     * discount and website have no setters, so only JSON parsing fills them. A missing discount
     * stays 0.
     */
    private int discount;
    private String image;
    private String website;

    public String getCode() {
        return code;
    }

    public int getDiscount() {
        return discount;
    }

    public String getImage() {
        return image;
    }

    public String getWebsite() {
        return website;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
