package com.rennetix.models;

/**
 * Event carrying the new state of the Keep Me Safe switch.
 */
public class KeepMeSafeEvent {

    /**
     * Set once in the constructor, so the event never changes after it is posted.
     */
    private boolean checked;

    public KeepMeSafeEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
