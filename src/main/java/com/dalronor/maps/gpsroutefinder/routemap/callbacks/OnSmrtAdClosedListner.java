/*
 * Callback with one method, onAdClose, taking no arguments and returning nothing.
 */
package com.dalronor.maps.gpsroutefinder.routemap.callbacks;

public interface OnSmrtAdClosedListner {
    public void onAdClose();
}
