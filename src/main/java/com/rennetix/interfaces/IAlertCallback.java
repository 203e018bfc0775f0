/*
 * Notified either when OK is tapped or when a timer finishes.
 */
package com.rennetix.interfaces;

public interface IAlertCallback {

    void okClicked();

    void timerEnded();

}
