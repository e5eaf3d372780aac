// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): a marker image, kept as its resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
