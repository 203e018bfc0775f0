/*
 * Receives a download's integer progress, its success, or its failure.
 */
package com.rennetix.interfaces;

public interface IFileDownload {

    void handleFailure();

    void handleProgress(int progress);

    void handleSuccess();

}
