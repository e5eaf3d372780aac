/*
 * Shows a satellite Google Map with the user's position, a place search by typing or by voice, and
 * toolbar buttons for going back and for the premium screen. onCreate builds the views,
 * initializes Places, requests the map asynchronously and wires the click listeners, most of them
 * SatelliteViewClickListener instances told apart by an integer code. When onMapReady delivers the
 * map, it either goes through runWithLocationPermission or shows a permission dialog.
 * locationCallback then updates currentLocation on every fix, and on the first fix only it drops a
 * marker and moves the camera. Typed and spoken queries share one search path: AddressUtility runs
 * off the main thread, and its results fill a lazily created SuggestedPlacesAdapter kept in
 * adapter.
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
import android.widget.ImageView
import android.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.gpslocation.SuggestedPlacesAdapter
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.requestPermissions
import com.android.gpslocation.utils.USafeToast
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.material.snackbar.Snackbar
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivitySatelliteViewBinding
import app.routemap.listeners.LanguageSelectionHandler
import app.routemap.listeners.SatelliteApiInvoker
import app.routemap.listeners.SatelliteViewClickListener
import listeners.SuggestionSelectionHandler
import app.routemap.listeners.WindowInsetsListener
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.hideKeyboard
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.MainActivityViewModel
import com.android.gpslocation.utils.AddressUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import callbacks.PermissionDeniedCallback
import callbacks.PermissionRequestCallback

/**
 * Acts as its own map-ready callback and as the click listener for the two toolbar buttons.
 */
class SatelliteViewActivity : BaseActivity(),
    OnMapReadyCallback,
    View.OnClickListener {
    /**
     * Only the navigation and premium buttons route here; any other id, or a null view, matches no
     * branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.navigation_button -> {
                finish()
            }

            R.id.premium_button -> {
                openPremium(this)
            }
        }
    }

    /**
     * onActivityResult handles a speech result only when its request code equals this value.
     */
    val speechRequestCode = 123
    /**
     * Null until onMapReady; the googleMap?. calls in locationCallback do nothing before that.
     */
    var googleMap: GoogleMap? = null
    /**
     * Both Location objects are created in onCreate and then changed in place by locationCallback,
     * whose !! accesses rely on onCreate having run first.
     */
    var initialLocation: Location? = null
    var currentLocation: Location? = null
    /**
     * Stays true until the first usable fix is handled, so the marker and the camera move happen
     * once.
     */
    var isFirstFix = true
    var myLocationButton: ImageView? = null
    lateinit var binding: ActivitySatelliteViewBinding
    var permissionDialog: Dialog? = null
    private val viewModel: MainActivityViewModel by viewModel()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView and before any other binding access
        // below.
        binding = ActivitySatelliteViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.guidelineBottom.setOnApplyWindowInsetsListener(
            WindowInsetsListener(
                this,
                7
            )
        )
        // The Places API key is built by joining four string resources in this order.
        Places.initialize(
            applicationContext,
            getString(R.string.google_maps_key_part1)
                    + getString(R.string.google_maps_key_part2)
                    + getString(R.string.google_maps_key_part3)
                    + getString(R.string.google_maps_key_part4)
        )
        // The cast throws if R.id.map is not a SupportMapFragment; getMapAsync later calls
        // onMapReady on this activity.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        initialLocation = Location("")
        currentLocation = Location("")
        myLocationButton = binding.locationIcon
        permissionDialog = Dialog(this)
        // requestWindowFeature has to come before the dialog's content is set, and that happens
        // later in onMapReady.
        permissionDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog!!.setCancelable(true)
        binding.btn3d2d.visibility = View.VISIBLE
        binding.run {
            toolbar.title.text = getString(R.string.satellite_view)
            toolbar.navigationButton.setOnClickListener(this@SatelliteViewActivity)
            toolbar.premiumButton.setOnClickListener(this@SatelliteViewActivity)

            // Premium users get INVISIBLE rather than GONE, so the button keeps its space in the
            // toolbar layout.
            toolbar.premiumButton.visibility =
                if (TinyDB.getInstance(this@SatelliteViewActivity).isPremium()) View.INVISIBLE else View.VISIBLE

            // Each SatelliteViewClickListener receives this activity and an integer code; across
            // this class the codes 0 to 8 are each given to exactly one control.
            btnSpeakNow.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 0))

            btn3d2d.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 1))

            searchContainer.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 2))

            // The close listener is a LanguageSelectionHandler with its own code 4, separate from
            // the click listener codes.
            searchView.setOnCloseListener(LanguageSelectionHandler(this@SatelliteViewActivity, 4))

            searchView.setOnSearchClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 3))

            // Implementing both the framework and the appcompat listener interfaces lets one
            // object satisfy either SearchView's listener type.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
                androidx.appcompat.widget.SearchView.OnQueryTextListener {
                // Any edit to the query hides the previous suggestions until a new submit;
                // returning true marks the change as handled.
                override fun onQueryTextChange(newText: String?): Boolean {
                    suggestionList.visibility = View.GONE
                    return true
                }

                // Returning true tells the SearchView the submit was handled, so it performs no
                // default search action.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchView.hideKeyboard()
                    suggestionProgress.visibility = View.VISIBLE
                    // The address lookup runs on Dispatchers.Default, and views are touched only
                    // after switching to Main; lifecycleScope cancels the work if the activity is
                    // destroyed.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val suggestions =
                            AddressUtility.searchAddresses(
                                this@SatelliteViewActivity,
                                query.toString()
                            )
                        withContext(Dispatchers.Main) {
                            // There are three outcomes. A non-empty list is shown; a null result
                            // hides the list and shows a snackbar; an empty list leaves the list
                            // as it was, with no message. The spinner is hidden in every case.
                            suggestions?.let {
                                if (it.size > 0) {
                                    suggestionList.visibility = View.VISIBLE
                                    // The adapter is created on the first non-empty result, from
                                    // either typed or spoken search. After that it is reused, with
                                    // its places replaced and notifyDataSetChanged called.
                                    if (adapter == null) {
                                        adapter =
                                            SuggestedPlacesAdapter(
                                                SuggestionSelectionHandler(this@SatelliteViewActivity, 1)
                                            )
                                        adapter?.places = it
                                        suggestionList.layoutManager =
                                            LinearLayoutManager(this@SatelliteViewActivity, LinearLayoutManager.VERTICAL, false)
                                        suggestionList.adapter = adapter
                                    } else {
                                        adapter?.places = it
                                        adapter?.notifyDataSetChanged()
                                    }
                                }
                            } ?: run {
                                suggestionList.visibility = View.GONE
                                Snackbar.make(root, "No result found", Snackbar.LENGTH_SHORT).show()
                            }
                            suggestionProgress.visibility = View.GONE
                        }
                    }
                    return true
                }
            })

            btnZoomIn!!.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 4))

            btnZoomOut!!.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 5))

            myLocationButton!!.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 6))
        }
    }

    /**
     * Shared by the typed submit handler and onActivityResult, so whichever search first returns
     * results creates it.
     */
    var adapter: SuggestedPlacesAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result for speechRequestCode with data is handled; a cancelled result
        // or another request code falls through silently.
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Extract the recognized text from the result
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                // The recognizer lists its matches best first, so only the top one is searched;
                // for example, ["coffee shop", "copy shop"] searches "coffee shop".
                val result = matches[0]
                binding.suggestionProgress.visibility = View.VISIBLE
                // Same background lookup and three-way outcome as the typed submit handler, using
                // binding instead of the run receiver.
                lifecycleScope.launch(Dispatchers.Default) {
                    val suggestions =
                        AddressUtility.searchAddresses(
                            this@SatelliteViewActivity,
                            result
                        )
                    withContext(Dispatchers.Main) {
                        suggestions?.let {
                            if (it.size > 0) {
                                binding.suggestionList.visibility = View.VISIBLE
                                if (adapter == null) {
                                    adapter = SuggestedPlacesAdapter(
                                        SuggestionSelectionHandler(this@SatelliteViewActivity, 1)
                                    )
                                    adapter?.places = it
                                    binding.suggestionList.layoutManager =
                                        LinearLayoutManager(this@SatelliteViewActivity, LinearLayoutManager.VERTICAL, false)
                                    binding.suggestionList.adapter = adapter
                                } else {
                                    adapter?.places = it
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        } ?: run {
                            binding.suggestionList.visibility = View.GONE
                            Snackbar.make(binding.root, "No result found", Snackbar.LENGTH_SHORT).show()
                        }
                        binding.suggestionProgress.visibility = View.GONE
                    }
                }
            } else {
                // An OK result whose match list is null or empty gets a toast instead of a
                // snackbar.
                USafeToast.show(this, "No result found")
            }
        }
    }

    /**
     * When the search view is iconified, back closes the screen. Otherwise it collapses the search
     * view first.
     */
    override fun onBackPressed() {
        if (binding.searchView.isIconified) {
            finish()
        } else {
            binding.searchView.setIconified(true)
        }
    }

    /**
     * If location permission is already granted, the function runs at once. Otherwise permissions
     * are requested with PermissionRequestCallback(7) and PermissionDeniedCallback(10), and on
     * that path this method does not call the function itself.
     */
    fun runWithLocationPermission(function: () -> Unit) {
        if (PermissionUtils.hasLocationPermission(this)) {
            function()
        } else {
            requestPermissions(
                this,
                this,
                PermissionRequestCallback(7),
                PermissionDeniedCallback(10),
                *PermissionUtils.locationPermissions
            )
        }
    }

    /**
     * The map is stored first so that listeners and locationCallback can use it. With permission,
     * SatelliteApiInvoker code 0 runs through runWithLocationPermission; without it, the
     * permission dialog is built and shown.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        if (PermissionUtils.hasLocationPermission(this)) {
            runWithLocationPermission(SatelliteApiInvoker(this@SatelliteViewActivity, 0))
        } else {
            // The dialog content is set on each permission-less call, and the !! lookups throw if
            // the layout lacks btn_notnow or btn_continue.
            permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
            val cancelButton = permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
            cancelButton.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 7))

            val continueButton = permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
            continueButton.setOnClickListener(SatelliteViewClickListener(this@SatelliteViewActivity, 8))
            // Clears the dialog window's default background so only the inflated layout is drawn.
            permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Showing a dialog from a finishing activity can fail with a bad window token, so the
            // show is skipped then.
            if (!isFinishing){
                permissionDialog!!.show()
            }
        }
        // These settings apply on both permission paths; the built-in zoom controls are off
        // because btnZoomIn and btnZoomOut are wired in onCreate.
        gMap.uiSettings.isCompassEnabled = false;
        gMap.uiSettings?.isMapToolbarEnabled = false;   
        gMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        gMap.uiSettings!!.setZoomControlsEnabled(false)
    }

    @JvmField
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.apply {
                // A result with no locations or no last location is ignored, and nothing changes.
                if (locations == null) {
                    return
                }
                if (lastLocation == null) {
                    return
                }
                // Every fix overwrites the coordinates of currentLocation. Only while isFirstFix
                // is true does it also set initialLocation, add the ic_current_loc marker and
                // animate the camera to zoom 15, and then it clears the flag so later fixes move
                // neither the marker nor the camera.
                lastLocation!!.let {
                    currentLocation!!.latitude = it.latitude
                    currentLocation!!.longitude = it.longitude

                    if (isFirstFix == true) {
                        initialLocation!!.latitude = it.latitude
                        initialLocation!!.longitude = it.longitude
                        googleMap?.addMarker(
                            MarkerOptions().position(
                                LatLng(
                                    currentLocation!!.latitude,
                                    currentLocation!!.longitude
                                )
                            ).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_loc))
                        )
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                ), 15f
                            )
                        )
                        isFirstFix = false
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the premium flag on each resume, so a change made while this screen was in the
        // background shows up when it returns.
        binding.toolbar.premiumButton.visibility =
            if (TinyDB.getInstance(this@SatelliteViewActivity).isPremium()) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the instance of the TinyDB class
        TinyDB.getInstance(this).release()
    }
}
