/*
 * Drives the traffic map from three sources. The first is the map-ready callback, which either
 * goes straight to the step that needs location or first shows an explanation dialog. The second
 * is the search view, fed by typing or by the speech result. The third is a location callback
 * whose fixes set the current and initial positions. The buttons share LiveTrafficClickListener,
 * told apart by a numeric kind. An address search runs off the main thread and moves the camera
 * back on the UI thread.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.android.gpslocation.AddressModel
import com.android.gpslocation.utils.AddressUtility
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.USafeToast
import com.android.gpslocation.utils.runWithLocation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityLiveTrafficBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium
import app.routemap.listeners.LiveTrafficClickListener
import app.routemap.listeners.LiveTrafficInvoker
import callbacks.PermissionDeniedCallback
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Live traffic: the map with its traffic layer on, a place search (typed or spoken), zoom and my
 * location.
 */
class LiveTrafficActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * The request code that onActivityResult checks for a speech result.
     */
    val speechRequestCode = 123
    lateinit var binding: ActivityLiveTrafficBinding
    /**
     * Null until onMapReady; camera calls made earlier through googleMap?. are skipped.
     */
    var googleMap: GoogleMap? = null

    /** Both stay null until the first fix; the first fix sets both. */
    var currentLocation: Location? = null
    var initialLocation: Location? = null
    /**
     * Created in onCreate but filled in onMapReady, and only when permission is not yet held.
     */
    var permissionDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveTrafficBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Made without a title and cancelable before the map is requested, so it exists by the
        // time onMapReady may need it.
        permissionDialog = Dialog(this)
        permissionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog!!.setCancelable(true)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        binding.run {
            toolbar.title.text = getString(R.string.live_traffic)
            toolbar.navigationButton.setOnClickListener { finish() }
            toolbar.premiumButton.setOnClickListener { openPremium(this@LiveTrafficActivity) }
            // Kinds 0 and 1 are taken by the permission dialog's buttons in onMapReady, so these
            // buttons use 2 to 7.
            btnSpeakNow.setOnClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 2))
            searchPlaceholder.setOnClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 3))
            searchView.setOnSearchClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 4))
            btnZoomIn.setOnClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 5))
            btnZoomOut.setOnClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 6))
            btnMyLocation.setOnClickListener(LiveTrafficClickListener(this@LiveTrafficActivity, 7))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves typing to the default handling; nothing is searched until
                // submit.
                override fun onQueryTextChange(newText: String?) = false

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query is searched as an empty string.
                    searchPlace(query.orEmpty())
                    return true
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the button follows the stored premium flag after returning
        // from another screen.
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    /** The camera moves to the first place found for the query. */
    fun searchPlace(query: String) {
        // The lookup runs off the main thread; only the camera move or the toast runs back on the
        // UI thread.
        doAsync {
            val places = AddressUtility.searchAddresses(this@LiveTrafficActivity, query)
            uiThread {
                // A null result and an empty list both give null here and end in the toast.
                val place = places?.firstOrNull() as AddressModel?
                if (place != null) {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(place.latitude, place.longitude)))
                } else {
                    USafeToast.show(this@LiveTrafficActivity, getString(R.string.no_address_found))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A speech result ["city hall", "city mall"] puts "city hall" in the search view and
        // submits it, which reaches onQueryTextSubmit and so searchPlace.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                // The placeholder is hidden and the view expanded first, so the query appears in
                // an open search box.
                binding.searchPlaceholder.visibility = View.GONE
                binding.searchView.isIconified = false
                binding.searchView.setQuery(matches[0], true)
            } else {
                // An OK result with no matches gets the same toast as a failed search.
                USafeToast.show(this, getString(R.string.no_address_found))
            }
        }
    }

    /** The function runs at once when location is allowed, else once the user allows it. */
    fun runWithLocationPermission(function: () -> Any?) = runWithLocation(this, PermissionDeniedCallback(12), function)

    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        // The traffic layer is on and the map's own toolbar is off.
        gMap.isTrafficEnabled = true
        gMap.uiSettings.isMapToolbarEnabled = false
        // Without permission the explanation dialog comes first; its buttons are kinds 0 and 1.
        if (PermissionUtils.hasLocationPermission(this)) {
            // With permission already held, runWithLocation runs the invoker at once instead of
            // asking.
            runWithLocationPermission(LiveTrafficInvoker(this, 0))
        } else {
            permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
            permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
                .setOnClickListener(LiveTrafficClickListener(this, 0))
            permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
                .setOnClickListener(LiveTrafficClickListener(this, 1))
            permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Skipped while the activity is finishing, since its window may already be going away.
            if (!isFinishing) permissionDialog!!.show()
        }
    }

    /** Every fix is the current position; the first also moves the camera there. */
    @JvmField
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result with no last location is ignored.
            val location = locationResult.lastLocation ?: return
            // Read before currentLocation is assigned; swapping the two lines would make no fix
            // count as the first.
            val firstFix = currentLocation == null
            // Copies are stored, so the saved positions never share the result's Location object.
            currentLocation = Location(location)
            if (firstFix) {
                initialLocation = Location(location)
                // Only the first fix moves the camera, at zoom 15; later fixes just update
                // currentLocation.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), 15f))
            }
        }
    }
}
