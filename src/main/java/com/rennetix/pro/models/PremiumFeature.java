package com.rennetix.pro.models;

/**
 * One page of the paywall pager; the resource ids name its image, title and text.
 */
public class PremiumFeature {

    private int id;
    /**
     * Resource ids stay 0 until set, and 0 is never a valid resource id.
     */
    private int imageResId;
    private int textResId;
    private int titleResId;

    public int getImageResId() {
        return imageResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}
