// Plain stand-in for the AMap geocoder (com.amap.api.services.geocoder); the served jar asks
// public hosts. A reverse query is answered on the main thread through Android's own Geocoder
// when it knows the point, else with the plain "lat,lon" of the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    // AMap's code for a successful search
    private static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = new RegeocodeAddress(describe(query.getPoint()));
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), CODE_SUCCESS);
            }
        });
    }

    private String describe(LatLonPoint point) {
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(mContext).getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    Address address = found.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        sb.append(address.getAddressLine(i));
                    }
                    return sb.toString();
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address known for the point: the coordinates describe it
            }
        }
        return String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }
}
