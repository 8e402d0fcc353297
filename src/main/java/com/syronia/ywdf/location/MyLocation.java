package com.syronia.ywdf.location;

/**
 * The device's last known position, filled by MyLocationManager; 0/0 until a fix arrives.
 */
public class MyLocation {
    private static final MyLocation INSTANCE = new MyLocation();

    public double latitude;
    public double longitude;

    public static MyLocation getInstance() {
        return INSTANCE;
    }
}
