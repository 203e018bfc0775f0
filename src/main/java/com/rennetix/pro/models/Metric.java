package com.rennetix.pro.models;

/**
 * A value that can be shown on a display slot: its title and icon resources, and type, the slot
 * value id (0 temperature, 1 distance, 2 heart rate, 3 speed, 4 time, 5 elevation, ...).
 */
public class Metric {

    private int iconRes;
    private int titleRes;
    private int type;

    /**
     * Arguments come in the order title, type, icon; swapping the two resource ids still compiles.
     */
    public Metric(int titleRes, int type, int iconRes) {
        this.titleRes = titleRes;
        this.type = type;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }
}
