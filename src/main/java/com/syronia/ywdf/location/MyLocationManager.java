/*
 * Fills the shared MyLocation position in two steps. onCreateGPS first copies the newest cached
 * fix from any enabled provider, then asks one provider for a single fresh fix. That fix arrives
 * later on the main thread through the static LISTENER, and both paths write through update.
 */
package com.syronia.ywdf.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Gets the device position through Android's LocationManager and keeps it in MyLocation.
 */
public class MyLocationManager {

    /**
     * A single static listener is shared by every request; only onLocationChanged does anything.
     */
    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            update(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Takes the newest last known position at once, then asks the best enabled provider (GPS
     * before network) for one fresh fix. Without location permission nothing changes.
     */
    public static void onCreateGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location newest = null;
            // getProviders(true) returns only enabled providers.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // The newest fix wins by its time. For example, GPS at time 100 and network at
                // time 200 gives the network fix.
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest != null) {
                update(newest);
            }
            String provider;
            // GPS is preferred over network. With neither enabled the method returns and
            // MyLocation keeps whatever it held.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                return;
            }
            // One fix is delivered to LISTENER on the main looper, after which the provider stops
            // sending updates.
            manager.requestSingleUpdate(provider, LISTENER, Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.e("cc", "no location permission", e);
        }
    }

    /**
     * Latitude and longitude are written one after the other, with no lock around the pair.
     */
    private static void update(Location location) {
        MyLocation.getInstance().latitude = location.getLatitude();
        MyLocation.getInstance().longitude = location.getLongitude();
    }
}
