/*
 * Lets the user pick a stop on a map, either from controls, spoken search or by panning the
 * camera. onCreate builds the binding, loads the route for the "routeId" extra, gives each control
 * a SelectStopClickListener told apart by an int code, and asks for the map. onMapReady stores the
 * map, checks location permission and registers the camera listeners. A chosen place goes through
 * showAddress, which writes into the single selectedLocation and moves the camera, and each time
 * the camera settles onCameraIdle reverse geocodes its centre. Speech results arrive in
 * onActivityResult, are geocoded off the main thread and fill a suggestion list that is built on
 * first use.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.gpslocation.AddressModel
import com.android.gpslocation.SuggestedPlacesAdapter
import com.android.gpslocation.utils.AddressUtility
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.USafeToast
import com.example.myapplication.utils.ActivateGps
import com.example.myapplication.utils.CurrentLocationHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.gps.maps.navigation.routeplanner.viewModels.EditRouteActivityViewModel
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityStopPickerBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel

import app.routemap.listeners.SelectStopClickListener
import app.routemap.listeners.SelectStopFocusListener
import app.routemap.listeners.SelectStopCallback
import app.listeners.AsyncResultCallback

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the map, the search box and the suggestion list, and receives the map's ready and camera
 * callbacks itself.
 */
class SelectStopActivity : BaseActivity(), OnMapReadyCallback, CoroutineScope,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Coroutines started with launch in this activity run on the main thread unless given another
     * dispatcher, and are cancelled when the activity is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext + Dispatchers.Main

    //binding class object
    lateinit var binding: ActivityStopPickerBinding
    //Google map
    var googleMap : GoogleMap?= null
    //location of the picked address
    var selectedLocation : Location?= null
    var lastLocation : Location?= null
    /**
     * Stays null until the first spoken search returns addresses; after that the same adapter is
     * reused and only its places are replaced.
     */
    var suggestionAdapter : SuggestedPlacesAdapter?= null
    /**
     * Created in onCreate; showPermissionDialog dereferences it with !!, so it must not be called
     * before onCreate.
     */
    var permissionDialog : Dialog?= null
    var routeModel : RouteModel?= null
    /**
     * Of these request codes, only gpsRequestCode and speechRequestCode are checked in
     * onActivityResult below.
     */
    val speechRequestCode = 123
    val locationRequestCode = 1
    val settingsRequestCode = 2
    val cameraRequestCode = 4
    val gpsRequestCode = 5

    val editRouteViewModel: EditRouteActivityViewModel by viewModel()
    /**
     * Starts at the same type that onMapReady sets on the map, so the two agree until something
     * changes either one.
     */
    var mapTypeCode = GoogleMap.MAP_TYPE_NORMAL

    /**
     * Switches a button between two looks. Added shows accent text on a transparent background
     * with the ic_added icon on the right. The other state shows white text on the solid blue
     * shape and clears all compound drawables, which removes the icon set by the added state.
     */
    fun styleAddButton(added: Boolean, button: Button) {
        if (added) {
            button.setText("Added")

            button.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )

            button.setBackgroundResource(R.color.transpresnt)

            button.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_added), null)

        } else {
            button.setText("Done")

            button.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

            button.setBackgroundResource(R.drawable.bg_blue_solid_rounded_25sdp)

            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Styles a pair of buttons as a toggle and always sets both buttons. With selected true,
     * selectedButton gets accent text on the outlined shape and otherButton gets white on solid.
     * With false, the two looks are swapped, so the pair never shows the same state.
     */
    fun styleToggle(selected: Boolean, selectedButton: Button, otherButton: Button) {

        if (selected) {
            selectedButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )

            otherButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

            selectedButton.setBackgroundResource(
                R.drawable.bg_blue_corner_rounded_25sdp
            )

            otherButton.setBackgroundResource(
                R.drawable.bg_blue_solid_rounded_25sdp
            )

        } else {

            selectedButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )

            otherButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )

            selectedButton.setBackgroundResource(
                R.drawable.bg_blue_solid_rounded_25sdp
            )

            otherButton.setBackgroundResource(
                R.drawable.bg_blue_corner_rounded_25sdp
            )
        }
    }

    fun requestLocation() {
        // Checks in order: permission, then GPS, then the current location. A missing permission
        // opens the dialog, and GPS being off starts the enable flow with gpsRequestCode, which
        // onActivityResult watches for.
        if (PermissionUtils.hasLocationPermission(this)) {
            if (ApiClientHelper.isGpsEnabled(this)) {
                // The helper is not stored here; it is given a SelectStopCallback tagged 1, which
                // differs from the 0 tag used by the suggestion adapter.
                CurrentLocationHelper(this, SelectStopCallback(this,1))
            } else
                ActivateGps(
                    gpsRequestCode,
                    this@SelectStopActivity,
                    false
                )
        } else
            showPermissionDialog()
    }

    fun showPermissionDialog() {
        // The layout and both button listeners are set again on every call; the buttons use click
        // codes 0 and 1.
        permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
        permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
            .setOnClickListener(SelectStopClickListener(this, 0))
        permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
            .setOnClickListener(SelectStopClickListener(this, 1))
        permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing)
            permissionDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the GPS flow, the full check runs again only once GPS is on, so a user who
        // leaves it off is not sent to the settings again.
        if (requestCode == gpsRequestCode) {
            if (ApiClientHelper.isGpsEnabled(this)) requestLocation()
        } else if (requestCode == speechRequestCode) {
            // A cancelled or failed recognition is ignored without a message. Only the first
            // recognised phrase is searched: for ["coffee shop", "copy shop"], only "coffee shop"
            // is geocoded.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
                )
                if(result != null && result.size > 0) {
                    val activity = this
                    // Runs in the activity's lifecycle-bound scope, so a search still in progress
                    // is cancelled if the activity is destroyed.
                    launch(Dispatchers.Main) {
                        stopBinding().pBSugesstedPlaces.visibility = View.VISIBLE
                        // Geocoding runs on the IO dispatcher, and await resumes on the main
                        // thread before any view is touched.
                        val addresses = async(Dispatchers.IO) {
                            AddressUtility.searchAddresses(
                                activity,
                                result[0] as String
                            )
                        }.await()

                        // The first address is shown on the map, and the full list becomes the
                        // suggestions.
                        if(addresses != null && addresses.isNotEmpty()) {
                            showAddress(activity, addresses[0] as AddressModel)
                            stopBinding().pBSugesstedPlaces.visibility = View.GONE
                            stopBinding().rvSuggestion.visibility = View.VISIBLE
                            // Layout manager and adapter are attached only when the adapter is
                            // first created; later searches swap the data and notify.
                            if(suggestionAdapter != null) {
                                suggestionAdapter!!.places = addresses
                                suggestionAdapter!!.notifyDataSetChanged()
                            } else {
                                suggestionAdapter =
                                    SuggestedPlacesAdapter(SelectStopCallback(activity, 0))
                                suggestionAdapter!!.places = addresses
                                stopBinding().rvSuggestion.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                stopBinding().rvSuggestion.adapter = suggestionAdapter
                            }
                        } else {
                            stopBinding().pBSugesstedPlaces.visibility = View.GONE
                            stopBinding().rvSuggestion.visibility = View.GONE
                            Toast.makeText(activity, getString(R.string.no_address_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Reached when the recognizer returned OK but gave an empty or missing result
                    // list.
                    USafeToast.show(
                        this,
                        getString(R.string.no_address_found)
                    )
                }
            }
        }
    }

    override fun onCameraIdle() {
        // This is null until onMapReady stores the map, so no lookup is made before then.
        val position = googleMap?.cameraPosition
        if(position != null) {
            // Reverse geocodes the point under the map centre whenever the camera stops, including
            // after showAddress animates it. The result is delivered through AsyncResultCallback
            // tagged 5 together with this camera position.
            AddressUtility.getAddress(
                this,
                position.target.latitude,
                position.target.longitude,
                AsyncResultCallback(5, this, position)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and before any stopBinding call,
        // because reading the lateinit field earlier throws.
        binding = ActivityStopPickerBinding.inflate(layoutInflater)
        setContentView(stopBinding().root)
        Places.initialize(
            applicationContext,
            getString(R.string.google_maps_key_part1) +
                    getString(R.string.google_maps_key_part2) +
                    getString(R.string.google_maps_key_part3) +
                    getString(R.string.google_maps_key_part4)
        )

        // The route is looked up by the "routeId" extra, which defaults to -1 when the extra is
        // absent.
        routeModel = editRouteViewModel
            .repository
            .getRouteList()[intent.getLongExtra(
                    "routeId", -1L
                )]
        // The layout must hold a SupportMapFragment with id map for this cast to succeed;
        // onMapReady is called once the map is ready.
        val mapFragment = supportFragmentManager.findFragmentById(
            R.id.map
        ) as SupportMapFragment

        mapFragment.getMapAsync(this)

        // This single Location is created here and then changed in place by showAddress, which
        // dereferences it with !!.
        selectedLocation = Location(
            ""
        )

        //set up cancel dialog box for taking location permission
        permissionDialog = Dialog(this)
        permissionDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog!!.setCancelable(true)

        // Every control shares one listener class and is told apart only by the int code. Codes 0
        // through 10 are all in use in this class, with 0 and 1 on the permission dialog buttons.
        stopBinding().btnExit.setOnClickListener(
            SelectStopClickListener(
                this,
                2
            )
        )

        stopBinding().btnSpeak.setOnClickListener(
            SelectStopClickListener(
                this,
                4
            )
        )

        stopBinding().ivSearchCancel.setOnClickListener(
            SelectStopClickListener(
                this,
                5
            )
        )

        stopBinding().etSearch.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )

        stopBinding().etSearch.onFocusChangeListener = SelectStopFocusListener(
            this
        )

        stopBinding().etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        stopBinding().btnSearch.setOnClickListener(
            SelectStopClickListener(this, 6)
        )

        stopBinding().ivChangeMapType.setOnClickListener(
            SelectStopClickListener(this, 7)
        )

        stopBinding().btnZoomIn!!.setOnClickListener(
            SelectStopClickListener(this, 8)
        )

        stopBinding().btnZoomOut!!.setOnClickListener(
            SelectStopClickListener(this, 9)
        )

        // These two views are nullable in the binding, so their listeners are attached only when
        // the current layout contains them.
        if(stopBinding().btnPickLocationGoogleMap != null) {
            stopBinding().btnPickLocationGoogleMap?.setOnClickListener(
                SelectStopClickListener(this, 10)
            )
        }
        if(stopBinding().ivGetlocation != null) {
            stopBinding().ivGetlocation!!.setOnClickListener(
                SelectStopClickListener(this, 3)
            )
        }
    }

    /**
     * Accessor used by the companion's showAddress as well as here; it throws if called before
     * onCreate assigns binding.
     */
    fun stopBinding(): ActivityStopPickerBinding = binding

    override fun onMapReady(gMap: GoogleMap) {
        // The stored map is what onCameraIdle and showAddress read, and both do nothing with the
        // camera until this is set.
        googleMap = gMap
        // Bottom padding shifts the map's visual centre, and with it the camera target that
        // onCameraIdle geocodes.
        gMap.setPadding(0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen._20sdp))
        if(PermissionUtils.hasLocationPermission(this)) {
            requestLocation()
        } else {
            showPermissionDialog()
        }

        gMap.getUiSettings().setCompassEnabled(false)

        gMap.getUiSettings()?.setMapToolbarEnabled(false)

        gMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        gMap.getUiSettings()!!.setZoomControlsEnabled(false)

        // The camera listeners are registered only after the permission and location request has
        // been started.
        gMap.setOnCameraIdleListener(this)

        gMap.setOnCameraMoveStartedListener(this)
    }

    override fun onCameraMoveStarted(reason: Int) {
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun showAddress(activity: SelectStopActivity, model: AddressModel) {
            activity.selectedLocation!!.setLatitude(model.latitude)
            activity.selectedLocation!!.setLongitude(model.longitude)
            activity.stopBinding().tvPlaceAdress.text =
                model.addressLine
            activity.stopBinding().tvPlaceName.text =
                model.placeName
            if (activity.selectedLocation != null && activity.googleMap != null) {
                activity.googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            activity.selectedLocation!!.getLatitude(),
                            activity.selectedLocation!!.getLongitude()
                        )
                    )
                )
            }
        }
    }
}
