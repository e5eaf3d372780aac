// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): a marker kept on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker, which keeps it on the map. */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
