/*
 * Generic callback that receives a background task's result of type T.
 */
package com.rennetix.networking;

public interface IAsyncCallback<T> {
    public void onPostExecute(T result);
}
