package com.rennetix.models.wrappers;

/**
 * Progress of a joined challenge; total is the goal and progress the amount done, both as the
 * server's decimal strings.
 */
public class ChallengeProgressWrapper {

    private String progress;
    private String total;

    /**
     * Throws NullPointerException when the field is null and NumberFormatException on non-numeric
     * text; "12.5" gives 12.5f.
     */
    public float getProgressAsFloat() {
        return Float.parseFloat(progress);
    }

    public float getTotalAsFloat() {
        return Float.parseFloat(total);
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
