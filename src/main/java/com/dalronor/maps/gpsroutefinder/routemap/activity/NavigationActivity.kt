/*
 * A map screen built around two positions: currentLocation, copied from every location update, and
 * selectedLocation, set by the first update, by a search or by the map centre. onCreate inflates
 * the views, requests the map asynchronously and gives each button a NavigationClickListener.
 * onMapReady then either starts location through runWithLocation or first shows the permission
 * dialog. A typed or spoken query goes through searchPlace, which geocodes off the UI thread and
 * passes the first result to AddressLookupCallback. Each camera stop starts a background lookup
 * for the map centre. googleMap stays null until onMapReady, so the null-safe map calls here do
 * nothing before then.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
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
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityNavigationBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium
import app.listeners.AsyncResultCallback
import app.routemap.listeners.AddressLookupCallback
import app.routemap.listeners.NavigationApiInvoker
import app.routemap.listeners.NavigationClickListener
import callbacks.PermissionDeniedCallback
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Navigation: search a place (typed or spoken), cycle the map style, toggle traffic, zoom, show
 * my location with its address, and hand the selected place to the maps app.
 */
class NavigationActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * The request code a speech result must carry for onActivityResult to read it.
     */
    val speechRequestCode = 123
    lateinit var binding: ActivityNavigationBinding
    var googleMap: GoogleMap? = null
    val activityContext: Context get() = this

    // The style button's modes. Night is a mode of its own (the normal map type with the night
    // style), so its value only has to differ from the two map types.
    val normalMapMode = GoogleMap.MAP_TYPE_NORMAL
    val satelliteMapMode = GoogleMap.MAP_TYPE_SATELLITE
    val nightMapMode = 3
    /**
     * Holds one of the three mode values above and starts on the normal map.
     */
    var currentMapMode = normalMapMode

    /** The device position, null until the first fix. */
    var currentLocation: Location? = null

    /** The place that "Go" navigates to: null until a fix, a search or the map centre sets it. */
    var selectedLocation: Location? = null
    /**
     * Created in onCreate, but given the permission layout and buttons only in onMapReady, and
     * only when permission is missing.
     */
    var permissionDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionDialog = Dialog(this)
        permissionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // setCancelable(true) lets the back key close the dialog.
        permissionDialog!!.setCancelable(true)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        binding.run {
            toolbar.title.text = getString(R.string.navigation)
            toolbar.navigationButton.setOnClickListener { finish() }
            toolbar.premiumButton.setOnClickListener { openPremium(this@NavigationActivity) }
            // The views share one listener class and are told apart only by the kind number, 0 to
            // 8.
            btnSpeakNow.setOnClickListener(NavigationClickListener(this@NavigationActivity, 0))
            searchOverlay.setOnClickListener(NavigationClickListener(this@NavigationActivity, 1))
            searchView.setOnSearchClickListener(NavigationClickListener(this@NavigationActivity, 2))
            btnMapStyle.setOnClickListener(NavigationClickListener(this@NavigationActivity, 3))
            btnTraffic.setOnClickListener(NavigationClickListener(this@NavigationActivity, 4))
            btnZoomIn.setOnClickListener(NavigationClickListener(this@NavigationActivity, 5))
            btnZoomOut.setOnClickListener(NavigationClickListener(this@NavigationActivity, 6))
            btnNavigate.setOnClickListener(NavigationClickListener(this@NavigationActivity, 7))
            btnMyLocation.setOnClickListener(NavigationClickListener(this@NavigationActivity, 8))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves typing to the SearchView's default handling, so only a
                // submit starts a search.
                override fun onQueryTextChange(newText: String?) = false

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning true marks the submit as handled by this listener.
                    searchPlace(query.orEmpty())
                    return true
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    /** The first place found for the query is shown and selected (AddressLookupCallback 0). */
    fun searchPlace(query: String) {
        // If nothing is found, the loading view is hidden below. When a place is found, this
        // method does not hide it.
        binding.loadingView.visibility = View.VISIBLE
        doAsync {
            // Runs on a background thread. A null result and an empty result both end in the
            // no-address toast.
            val places = AddressUtility.searchAddresses(this@NavigationActivity, query)
            // The async context holds the activity weakly, so uiThread skips this block if the
            // activity has been collected.
            uiThread {
                val place = places?.firstOrNull() as AddressModel?
                if (place != null) {
                    // Makes sure selectedLocation is non-null before the callback runs. An
                    // existing object is kept rather than replaced.
                    if (selectedLocation == null) selectedLocation = Location("")
                    AddressLookupCallback(this@NavigationActivity, 0).invoke(place)
                } else {
                    binding.loadingView.visibility = View.GONE
                    USafeToast.show(activityContext, getString(R.string.no_address_found))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with speechRequestCode and data is read. Other request codes
        // pass through untouched.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                binding.searchOverlay.visibility = View.GONE
                binding.searchView.isIconified = false
                // Passing submit = true fires onQueryTextSubmit, so a spoken query takes the same
                // searchPlace path as a typed one. The overlay is hidden and the view expanded
                // first so the query is visible.
                binding.searchView.setQuery(matches[0], true)
            } else {
                USafeToast.show(this, getString(R.string.no_address_found))
            }
        }
    }

    /** The function runs at once when location is allowed, else once the user allows it. */
    fun requestLocationPermission(function: () -> Any?) = runWithLocation(this, PermissionDeniedCallback(11), function)

    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        // Turns off the map's own toolbar. Every camera stop will call onCameraIdle.
        gMap.uiSettings.isMapToolbarEnabled = false
        gMap.setOnCameraIdleListener(this)
        // Without permission the explanation dialog comes first; its buttons are kinds 9 and 10.
        if (PermissionUtils.hasLocationPermission(this)) {
            // Permission is already held, so runWithLocation runs NavigationApiInvoker kind 0 at
            // once.
            requestLocationPermission(NavigationApiInvoker(this, 0))
        } else {
            // The layout and its buttons (kinds 9 and 10) are attached only on this branch.
            permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
            permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
                .setOnClickListener(NavigationClickListener(this, 9))
            permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
                .setOnClickListener(NavigationClickListener(this, 10))
            permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // The dialog is not shown while the activity is finishing, as it would have no live
            // window to attach to.
            if (!isFinishing) permissionDialog!!.show()
        }
    }

    /** The address under the map centre is looked up off the UI thread (AsyncResultCallback 3). */
    override fun onCameraIdle() {
        // Returns before any work while googleMap is null. The position is boxed in a Ref so the
        // background task receives a holder.
        val position = Ref.ObjectRef<CameraPosition?>()
        position.element = googleMap?.cameraPosition ?: return
        // Runs the lookup with this activity as receiver. Every camera stop starts a new task, and
        // earlier ones are not cancelled.
        doAsync(task = AsyncResultCallback(3, position, this)
            as AnkoAsyncContext<NavigationActivity>.() -> Unit)
    }

    /** Every fix is the current position; the first also becomes the selected place. */
    @JvmField
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation ?: return
            // Read before currentLocation is assigned, because that assignment makes every later
            // update non-first.
            val firstFix = currentLocation == null
            // Copied, so the stored value is a separate Location from the one in the result.
            currentLocation = Location(location)
            if (firstFix) {
                // A place already chosen by a search is kept. The update fills selectedLocation
                // only when it is empty.
                if (selectedLocation == null) selectedLocation = Location(location)
                // Example: a first update at 51.5, -0.1 moves the camera there at zoom 15. Later
                // updates leave the camera alone.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), 15f))
            }
        }
    }
}
