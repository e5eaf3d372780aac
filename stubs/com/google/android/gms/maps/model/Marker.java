// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): a marker kept on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> onMap;
    private final LatLng position;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker, which keeps it in onMap. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.position = options.position;
        this.icon = options.icon;
        this.onMap = onMap;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        onMap.remove(this);
    }
}
