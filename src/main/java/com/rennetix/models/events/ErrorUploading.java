/*
 * Mutable event pairing a pending activity with the throwable from its failed upload.
 */
package com.rennetix.models.events;

/*
    POJO for reporting when uploading fails.
 */
public class ErrorUploading {

    public ErrorUploading(){

    }

    public ActivityPending getActivity() {
        return activity;
    }

    public void setActivity(ActivityPending activity) {
        this.activity = activity;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * The no-argument constructor leaves both fields null, so each getter returns null until its
     * setter is called.
     */
    private  ActivityPending activity;
    private  Throwable throwable;
}
