/*
 * Reports a zip outcome: a path when finished, or an exception.
 */
package com.rennetix.interfaces;

public interface IZipCallback {

    void zipFinished(String path);

    void onError(Exception e);
}
