/*
 * Shows the address of the device's current position. onCreate sets up the toolbar and hands
 * locate to runWithLocation, so locate runs only once location use is allowed. locate then either
 * registers locationCallback for updates or, with GPS off, opens the settings dialog. Each update
 * is passed on to background work, and no position is stored in this class.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.os.Bundle
import android.view.View
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.runWithLocation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityMyLocationBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium
import app.listeners.AsyncResultCallback
import callbacks.PermissionDeniedCallback
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

/**
 * My location: the address of the current position, looked up off the UI thread for each fix
 * (AsyncResultCallback 1, then 2 on the UI thread).
 */
class MyLocationActivity : BaseActivity() {

    private lateinit var binding: ActivityMyLocationBinding

    /**
     * Lets other classes reach the views. Calling it before onCreate throws, because binding is
     * lateinit.
     */
    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.my_location)
        binding.toolbar.navigationButton.setOnClickListener { finish() }
        binding.toolbar.premiumButton.setOnClickListener { openPremium(this) }
        runWithLocation(this, PermissionDeniedCallback(13)) { locate() }
    }

    override fun onResume() {
        super.onResume()
        // INVISIBLE, unlike GONE, keeps the button's space, so the toolbar does not shift. The
        // check runs again on every resume.
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    /** With location off the user is asked to turn it on; else the fixes start. */
    private fun locate() {
        if (ApiClientHelper.isGpsEnabled(this)) {
            // The helper instance is not kept. locationCallback is a property set when the
            // activity is constructed, so it already exists when onCreate leads here.
            ApiClientHelper(this, locationCallback)
        } else {
            ApiClientHelper.showGpsSettingsDialog(this)
        }
    }

    @JvmField
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result with no last location is ignored.
            val location = locationResult.lastLocation ?: return
            // The cast gives the callback object doAsync's task type, and doAsync runs it with
            // this activity as its receiver.
            this@MyLocationActivity.doAsync(task = AsyncResultCallback(1, this@MyLocationActivity, location)
                as AnkoAsyncContext<MyLocationActivity>.() -> Unit)
        }
    }
}
