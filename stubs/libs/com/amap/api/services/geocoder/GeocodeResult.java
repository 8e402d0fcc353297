// Plain stand-in for the AMap geocoder (com.amap.api.services.geocoder), not served here: the
// answer to a forward (address to point) search, which the app never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
