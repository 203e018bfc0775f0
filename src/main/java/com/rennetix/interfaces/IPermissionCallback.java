/*
 * Reports a granted permission with its request code, or a denial with none.
 */
package com.rennetix.interfaces;

public interface IPermissionCallback {

    void granted(int requestCode);

    void denied();

}
