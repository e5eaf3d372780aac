// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): where a street view stands.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
