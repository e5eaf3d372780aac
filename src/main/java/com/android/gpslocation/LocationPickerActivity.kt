package com.android.gpslocation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.AsyncResultCallback
import app.listeners.LocationPickerCallback
import app.listeners.LocationPickerClickListener
import app.listeners.SearchFocusListener
import callbacks.PermissionDeniedCallback
import com.android.gpslocation.databinding.ActivityLocationPickerBinding
import com.android.gpslocation.utils.AddressUtility
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.USafeToast
import com.android.gpslocation.utils.requestPermissions
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Picks a place on a map: the map opens at the user's position, a search or a suggestion moves
 * it, and Confirm returns the place (LocationPickerCallback kind 2) as RESULT_OK with the extras
 * placeName, address, latitude and longitude.
 */
class LocationPickerActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityLocationPickerBinding
    var googleMap: GoogleMap? = null
    /** The point that Confirm looks up: the first fix or the picked suggestion. */
    var currentLocation: Location? = null
    /** The location permission dialog (Not now: action 9, Continue: action 10). */
    var dialog: Dialog? = null
    val speechRequestCode = 123
    val normalMapType = GoogleMap.MAP_TYPE_NORMAL
    val satelliteMapType = GoogleMap.MAP_TYPE_SATELLITE
    /** Night has no map type of its own: it is the normal map with the night style. */
    val nightMapType = -1
    var currentMapType = normalMapType
    var suggestionAdapter: SuggestedPlacesAdapter? = null
    private var locationHelper: ApiClientHelper? = null
    private var lastFix: Location? = null

    fun getBinding(): ActivityLocationPickerBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.layout_permission_dialog)
        dialog!!.findViewById<Button>(R.id.btn_notnow)!!.setOnClickListener(LocationPickerClickListener(this, 9))
        dialog!!.findViewById<Button>(R.id.btn_continue)!!.setOnClickListener(LocationPickerClickListener(this, 10))

        binding.btnBack.setOnClickListener(LocationPickerClickListener(this, 0))
        binding.ivGetlocation.setOnClickListener(LocationPickerClickListener(this, 1))
        binding.btnSpeak.setOnClickListener(LocationPickerClickListener(this, 2))
        binding.btnCloseSearch.setOnClickListener(LocationPickerClickListener(this, 3))
        binding.btnSearch.setOnClickListener(LocationPickerClickListener(this, 4))
        binding.ivChangeMapType.setOnClickListener(LocationPickerClickListener(this, 5))
        binding.btnZoomIn.setOnClickListener(LocationPickerClickListener(this, 6))
        binding.btnZoomOut.setOnClickListener(LocationPickerClickListener(this, 7))
        binding.btnConfirm.setOnClickListener(LocationPickerClickListener(this, 8))
        binding.etSearch.onFocusChangeListener = SearchFocusListener(this)
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) searchPlaces(view.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Once the map stops, the address under the pin is looked up and shown.
        map.setOnCameraIdleListener {
            val position = map.cameraPosition
            AddressUtility.getAddress(this, position.target.latitude, position.target.longitude,
                AsyncResultCallback(0, this, position))
        }
        if (PermissionUtils.hasLocationPermission(this)) {
            requestCurrentLocation()
        } else if (!isFinishing) {
            dialog!!.show()
        }
    }

    /**
     * Asks for the permission, then for location to be turned on; with both, the map moves to
     * the last fix and location updates start (once).
     */
    fun requestCurrentLocation() {
        if (!PermissionUtils.hasLocationPermission(this)) {
            requestPermissions(this, this, LocationPickerCallback(this, 1), PermissionDeniedCallback(0),
                *PermissionUtils.locationPermissions)
        } else if (!ApiClientHelper.isGpsEnabled(this)) {
            ApiClientHelper.showGpsSettingsDialog(this)
        } else {
            lastFix?.let { moveTo(it) }
            if (locationHelper == null) {
                locationHelper = ApiClientHelper(this, locationCallback)
            }
        }
    }

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val fix = locationResult.lastLocation ?: return
            // Only the first fix moves the map; later ones wait for a tap on my location.
            if (lastFix == null) {
                moveTo(fix)
            }
            lastFix = fix
        }
    }

    fun moveTo(location: Location) {
        currentLocation = Location(location)
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
    }

    /** Searches text off the main thread and lists the places found. */
    fun searchPlaces(text: String) {
        doAsync {
            val places = AddressUtility.searchAddresses(this@LocationPickerActivity, text)
            uiThread { showSuggestions(places) }
        }
    }

    fun showSuggestions(places: List<AddressModel>?) {
        if (places.isNullOrEmpty()) {
            binding.rvSuggestions.visibility = View.GONE
            USafeToast.show(this, getString(R.string.no_address_found))
            return
        }
        if (suggestionAdapter == null) {
            suggestionAdapter = SuggestedPlacesAdapter(LocationPickerCallback(this, 0))
            binding.rvSuggestions.adapter = suggestionAdapter
        }
        suggestionAdapter!!.places = places
        suggestionAdapter!!.notifyDataSetChanged()
        binding.rvSuggestions.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                searchPlaces(results[0])
            }
        }
    }
}
