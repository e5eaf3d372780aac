/*
 * Collects a source and a destination point, each through its own launcher of the location picker.
 * A successful pick writes the address into the tapped field, keeps the coordinates and shows the
 * loading dialog. DelayedActivityTask then runs half a second later with mode 0. The find-route
 * button goes through the same delay with mode 1.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.routemap.listeners.DelayedActivityTask
import com.android.gpslocation.LocationPickerActivity
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog
import com.google.android.gms.maps.model.LatLng

/**
 * Route finder: source and destination are picked on the location picker; "Find route" opens
 * the route between them in the maps app, or asks for both (DelayedActivityTask 1).
 */
class RouteFinderActivity : BaseActivity() {
    var source: LatLng? = null
    var destination: LatLng? = null

    private val sourcePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // If the pick returns null, for example on a cancel, ?: keeps the previous source.
        source = picked(it, R.id.tvSource) ?: source
    }
    private val destinationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        destination = picked(it, R.id.tvDestination) ?: destination
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_finder)
        // Both launchers share one intent. Which point is set depends only on which launcher
        // receives the result.
        val picker = Intent(this, LocationPickerActivity::class.java)
        findViewById<TextView>(R.id.tvSource)!!.setOnClickListener { sourcePicker.launch(picker) }
        findViewById<TextView>(R.id.tvDestination)!!.setOnClickListener { destinationPicker.launch(picker) }
        findViewById<TextView>(R.id.btnFindRoute)!!.setOnClickListener { afterLoading(1) }
    }

    /** A picked place shows its address and, with its position, becomes the point. */
    private fun picked(result: ActivityResult, textId: Int): LatLng? {
        // Returns null for any result other than RESULT_OK, or when there is no data. In that case
        // the field text and the dialog stay as they were.
        val data = result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return null
        findViewById<TextView>(textId)!!.text = data.getStringExtra("address")
        afterLoading(0)
        // Missing coordinates default to 0.0, so a result carrying only an address gives
        // LatLng(0.0, 0.0).
        return LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
    }

    private fun afterLoading(mode: Int) {
        LoadingDialog.init(this)
        LoadingDialog.show(getString(R.string.please_wait))
        // A new main-looper Handler runs the task after 500 ms. Nothing in this class dismisses
        // the loading dialog.
        Handler(Looper.getMainLooper()).postDelayed(DelayedActivityTask(this, mode), 500)
    }
}
