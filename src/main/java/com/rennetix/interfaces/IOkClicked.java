/*
 * Notified, with no arguments, when an OK action is tapped.
 */
package com.rennetix.interfaces;

public interface IOkClicked {

    void okClicked();
}
