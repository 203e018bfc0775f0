/*
 * Wraps a call for later execution: run forwards to the no-argument post-execute handler on the
 * UploadActivity$8 instance it holds.
 */
package com.rennetix.upload;

public final class UploadActivity8PostExecuteRunnable implements Runnable {
    public final UploadActivity$8 outer;

    public UploadActivity8PostExecuteRunnable(UploadActivity$8 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer._lambda$onPostExecute$2$UploadActivity$8();
    }
}
