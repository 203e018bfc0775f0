/*
 * Receives a single checked or unchecked state as a boolean.
 */
package com.rennetix.interfaces;

public interface ICheckedCallback {

    void checked(boolean checked);

}
