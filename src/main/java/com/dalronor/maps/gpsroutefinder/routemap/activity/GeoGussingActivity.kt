/*
 * Holds a street view panorama that arrives asynchronously and is kept for onLocationPermission.
 * When granted, onLocationPermission moves the panorama to the last GPS fix; otherwise it runs the
 * Play listener again. Back always opens a confirm dialog.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import app.dispatch.PanoramaPositionListener
import app.routemap.listeners.GeoGussingClickListener
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.LatLng

/**
 * The geo guessing game: Play asks for location (GeoGussingClickListener 1) and opens the street
 * view where the player is; its position is reported (PanoramaPositionListener). Leaving asks first (0).
 */
class GeoGussingActivity : BaseActivity(), OnStreetViewPanoramaReadyCallback {
    var exitDialog: Dialog? = null
    private var panorama: StreetViewPanorama? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geo_gussing)
        // The panorama arrives later in onStreetViewPanoramaReady; until then the panorama field
        // is null.
        findViewById<StreetViewPanoramaView>(R.id.streetView)!!.getStreetViewPanoramaAsync(this)
        findViewById<View>(R.id.btnPlay)!!.setOnClickListener(GeoGussingClickListener(this, 1))
        exitDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_geo_exit)
            // this@GeoGussingActivity is needed because, inside apply, this is the dialog.
            findViewById<View>(R.id.btnYes)!!.setOnClickListener(GeoGussingClickListener(this@GeoGussingActivity, 0))
            findViewById<View>(R.id.btnNo)!!.setOnClickListener { dismiss() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back alone never closes the screen; only the dialog's buttons
        // act.
        exitDialog!!.show()
    }

    override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama) {
        this.panorama = panorama
        // The listener is attached once, when the panorama becomes available.
        panorama.setOnStreetViewPanoramaChangeListener(PanoramaPositionListener(0))
    }

    /** Granted: the street view opens at the last known position. Refused: asked again. */
    @SuppressLint("MissingPermission")
    fun onLocationPermission(granted: Boolean) {
        if (!granted) {
            GeoGussingClickListener(this, 1).onClick(null)
            return
        }
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without a last GPS fix nothing moves.
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        // Skipped if the panorama is not ready yet.
        panorama?.setPosition(LatLng(location.latitude, location.longitude))
    }
}
