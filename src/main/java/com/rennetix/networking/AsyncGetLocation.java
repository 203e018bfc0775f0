/*
 * Background task that reverse-geocodes one Location into an Address. On the main thread it then
 * writes the locality and country name into the user held by DataSingleton and passes the locality
 * to the callback. Start it with at least one Location; only the first one is used. The nested
 * callback interface routes the generic onPostExecute to locationReceived.
 */
package com.rennetix.networking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.rennetix.utils.DataSingleton;

import java.util.List;
import java.util.Locale;

public class AsyncGetLocation extends AsyncTask<Location, Void, Address> {

    public interface ILocationCallback extends IAsyncCallback<String> {
        void locationReceived(String city);

        /**
         * Default bridge, so implementers only have to write locationReceived.
         */
        default void onPostExecute(String city) { locationReceived(city); }
    }

    private Context context;
    private IAsyncCallback<String> callback;

    public AsyncGetLocation(Context context, IAsyncCallback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Address doInBackground(Location... params) {
        // Asks the geocoder for results in the US English locale, whatever the device language.
        Geocoder geocoder = new Geocoder(context, Locale.US);
        Location location = params[0];
        try {
            // Asks for at most one match.
            List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null) {
                // On an empty list, get(0) throws IndexOutOfBoundsException, which the catch below
                // absorbs.
                return list.get(0);
            }
        } catch (Exception ex) {
            // geocoder failure or empty result: no address
        }
        return null;
    }

    @Override
    protected void onPostExecute(Address address) {
        if (address != null) {
            // With no user loaded, the method returns before the callback, so locationReceived is
            // not called.
            if (DataSingleton.get().getUser() == null) return;

            if (!TextUtils.isEmpty(address.getLocality())) {
                DataSingleton.get().getUser().setCity(address.getLocality());
            }
            if (!TextUtils.isEmpty(address.getCountryName())) {
                DataSingleton.get().getUser().setCountry(address.getCountryName());
            }

            if (callback != null) {
                // The locality passed here may be null or empty, because the emptiness check above
                // only guards the user update.
                callback.onPostExecute(address.getLocality());
            }
        }
    }
}
