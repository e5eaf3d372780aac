// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
