/*
 * Notified, with no arguments, when something is dismissed.
 */
package com.rennetix.interfaces;

public interface IDismissListener {

    void onDismiss();

}
