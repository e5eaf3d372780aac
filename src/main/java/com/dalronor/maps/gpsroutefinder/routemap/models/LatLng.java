package com.dalronor.maps.gpsroutefinder.routemap.models;

import java.io.Serializable;

/** A stored position: the app's own type, kept with each stop and for the current location. */
public class LatLng implements Serializable {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
