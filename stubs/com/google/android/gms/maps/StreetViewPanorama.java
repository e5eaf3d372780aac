// Stand-in for the Google Maps SDK (not served here: its renderer needs Google Play services): a street view keeps its position and tells its change listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanorama {
    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama() {
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    /** Moves the view to the panorama at position; the change listener gets the new location. */
    public void setPosition(LatLng position) {
        if (changeListener != null) {
            changeListener.onStreetViewPanoramaChange(new StreetViewPanoramaLocation(position));
        }
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
