/*
 * Runs the route planner's map page. onViewCreated builds the stops list, the menu and the hidden
 * subscription sheet, adds a SupportMapFragment and asks for location permission; once permission
 * is granted, the current fix and the stored routes are loaded. The selected route lives in the
 * activity-scoped MainActivityViewModel. Observers, map listeners and stop-row handlers are
 * separate classes given this fragment and a numeric code, and its public fields and methods are
 * what they can reach. Stop edits change the route's PlaceModel objects in place and then pass the
 * route to the repository's updateStopList. The list and markers are redrawn from currentRoute.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.ui.AddAddressRunnable
import app.route.ui.MapCameraListener
import app.route.ui.NewStopCallback
import com.android.gpslocation.AddressModel
import com.android.gpslocation.utils.AddressUtility
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.data.constants.MyConstant
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentMapBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.dalronor.maps.gpsroutefinder.routemap.utility.markerIcon
import com.dalronor.maps.gpsroutefinder.routemap.utility.openPremium
import com.dalronor.maps.gpsroutefinder.routemap.view.adapters.StopsOnMapScreenAdapter
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.MainActivityViewModel
import com.example.myapplication.utils.CurrentLocationHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Page 0 of the route planner: the selected route on the map and its stops below. Stop status:
 * 2 to do, 4 the current stop (Start/Done shown), 1 done.
 */
class MapFragment : Fragment(), OnMapReadyCallback, CoroutineScope by MainScope() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * sharedViewModel scopes the view model to the host activity, so other fragments of that
     * activity share the same route and flags.
     */
    private val mainViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var binding: FragmentMapBinding
    /**
     * Set in onAttach and not cleared here; addStop does nothing while it is null.
     */
    var mContext: Context? = null
    @JvmField var googleMap: GoogleMap? = null
    @JvmField var stopsAdapter: StopsOnMapScreenAdapter? = null
    @JvmField var isPremiumUser = false
    @JvmField var isOptimized = false
    @JvmField var isNavigating = false
    @JvmField var isEdited = false
    var isMapLoaded = false

    /** A route starts only for premium users while a trial is required. */
    var isTrialRequired = false

    /** Free users start routes of at most this many stops. */
    var freeStopLimit = 10
    /**
     * Created in onViewCreated and hidden at once; null before then.
     */
    var subscriptionSheetBehavior: BottomSheetBehavior<View>? = null

    /** More stops (start and destination aside) than a free user may start. */
    val hasExtraStops: Boolean
        get() = (viewModel().currentRoute?.stopsList?.count { it.placeType == 2 } ?: 0) > freeStopLimit

    /**
     * A limit of zero or less switches the free stop cap off. With the default 10, a route with 11
     * stops of placeType 2 has hasExtraStops true, while one with 10 does not.
     */
    fun isFreeStopLimitActive() = freeStopLimit > 0

    /**
     * Registered in a property initializer because registration must happen before the fragment is
     * started. Routes load only when every requested permission is granted: coarse alone loads
     * nothing, while an empty result map, as a cancelled request returns, passes all and loads
     * them.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) loadRoutes()
        }

    fun viewModel() = mainViewModel

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    fun fragmentBinding() = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each MapStopActionHandler shares this fragment and differs only by its code, 1, 2, 3 or
        // 0.
        stopsAdapter = StopsOnMapScreenAdapter(
            1, MapStopActionHandler(this, 1), MapStopActionHandler(this, 2),
            MapStopActionHandler(this, 3), MapStopActionHandler(this, 0)
        )
        // mContext is already set here, since onAttach always runs before onViewCreated.
        binding.rvStops.layoutManager = LinearLayoutManager(mContext)
        binding.rvStops.adapter = stopsAdapter
        // BottomSheetBehavior.from throws unless the sheet view sits in a CoordinatorLayout with a
        // bottom sheet behaviour; the sheet stays hidden until something changes its state.
        subscriptionSheetBehavior = BottomSheetBehavior.from<View>(binding.subscriptionSheet.rootView)
            .apply { state = BottomSheetBehavior.STATE_HIDDEN }
        binding.subscriptionSheet.button.setOnClickListener { openPremium(requireContext()) }
        binding.btnMenu.setOnClickListener {
            // A new popup is built on every tap, anchored to the tapped menu button.
            PopupMenu(requireContext(), it).apply {
                menuInflater.inflate(R.menu.map_menu, menu)
                setOnMenuItemClickListener(MapFragmentEventListener(this@MapFragment))
            }.show()
        }
        val map = SupportMapFragment()
        // commitNow adds the map fragment synchronously, so it is under mapContainer before
        // getMapAsync, and replace removes any fragment already in that container.
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, map).commitNow()
        // onMapReady comes later on the main thread; until then googleMap is null and refreshMap
        // returns at once.
        map.getMapAsync(this)
        // Observers are attached before the permission request, so data that loadRoutes produces
        // is already being watched.
        setObservers()
        locationPermission.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope behind this fragment's CoroutineScope, stopping any coroutine
        // started from it; the scope cannot be used again afterwards.
        cancel()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val events = MapFragmentEventListener(this)
        map.setOnMapLoadedCallback(events)
        map.setOnMapLongClickListener(events)
        map.setOnCameraMoveStartedListener(MapCameraListener(this))
        map.setOnCameraIdleListener(MapCameraListener(this))
        // Draws markers for a route that was already selected before the map became ready.
        refreshMap()
    }

    /** The first fix centres the map; the stored routes are loaded (MapFragmentCallback 0, 1). */
    private fun loadRoutes() {
        CurrentLocationHelper(requireActivity(), MapFragmentCallback(this, 0))
        viewModel().repository.getAllRoutesFromLocalDB(MapFragmentCallback(this, 1))
    }

    private fun setObservers() {
        val vm = viewModel()
        // The stored premium flag goes into the LiveData before observing, so observer code 1
        // receives it as its first value once the view's lifecycle is started.
        vm.isPremium.value = TinyDB.getInstance(requireContext()).isPremium()
        // Every LiveData gets its own observer code, 1 to 8, and all are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        vm.isPremium.observe(viewLifecycleOwner, MapFragmentObserver(this, 1))
        vm.isOptimized.observe(viewLifecycleOwner, MapFragmentObserver(this, 2))
        vm.isNavigating.observe(viewLifecycleOwner, MapFragmentObserver(this, 3))
        vm.isEdited.observe(viewLifecycleOwner, MapFragmentObserver(this, 4))
        vm.repository.selectedRouteData.observe(viewLifecycleOwner, MapFragmentObserver(this, 5))
        vm.stopsUpdated.observe(viewLifecycleOwner, MapFragmentObserver(this, 6))
        vm.isLoading.observe(viewLifecycleOwner, MapFragmentObserver(this, 7))
        vm.repository.onRouteEdited.observe(viewLifecycleOwner, MapFragmentObserver(this, 8))
    }

    /** Shows the selected route: its name, its stops and their markers. */
    fun initScreenContents() {
        // With no route, the name is blank, the details are hidden, the empty-route container
        // shows and the adapter gets null.
        val route = viewModel().currentRoute
        binding.tvRouteName.text = route?.routeName ?: ""
        binding.routeDetailsContainer.visibility = if (route != null) View.VISIBLE else View.GONE
        binding.emptyRouteContainer.visibility = if (route == null) View.VISIBLE else View.GONE
        stopsAdapter?.setPlaces(route?.stopsList)
        updateStopsUi()
        refreshMap()
    }

    /**
     * Lighter than initScreenContents: it resets only the list and the markers, not the name,
     * visibility or empty state.
     */
    fun refreshRoute() {
        stopsAdapter?.setPlaces(viewModel().currentRoute?.stopsList)
        refreshMap()
    }

    fun updateStopsUi() {
        // isNullOrEmpty counts a missing route as empty, so the hint and empty view show both with
        // no route and with a route without stops.
        val empty = viewModel().currentRoute?.stopsList.isNullOrEmpty()
        binding.stopsLabel.text = stopsSummary()
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyText.text = emptyMessage()
        binding.hintView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * R.string.stops takes the stop count as its format argument; with no route it is 0.
     */
    fun stopsSummary(): String = getString(R.string.stops, viewModel().currentRoute?.stopsList?.size ?: 0)

    fun emptyMessage(): String = getString(R.string.long_press_to_add_stop)

    /** One marker a stop of the selected route. */
    fun refreshMap() {
        val map = googleMap ?: return
        // Clearing first removes all old markers, so stops deleted since the last call leave none
        // behind.
        map.clear()
        viewModel().currentRoute?.stopsList?.forEach {
            // The safe call skips setIcon when addMarker returns null; the icon comes from the
            // stop's icon field through markerIcon.
            map.addMarker(MarkerOptions().position(LatLng(it.placeLatLng.latitude, it.placeLatLng.longitude)))
                ?.setIcon(markerIcon(mContext, it.icon))
        }
    }

    /**
     * Moves without animation to the given point and Maps zoom level.
     */
    fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    /**
     * Adds the long-pressed point as a stop once its address is known; the first point of an
     * empty route is its start (NewStopCallback), later ones go through AddAddressRunnable.
     */
    fun addStop(point: LatLng) {
        // Before onAttach there is no context, and the long press is ignored.
        val context = mContext ?: return
        // NewStopCallback takes a Ref.ObjectRef holder rather than a LatLng, so the point is
        // wrapped first.
        val pointRef = Ref.ObjectRef<LatLng>()
        pointRef.element = point
        // currentRoute is read inside the callback, not before the lookup, so the stop goes to
        // whatever route is current when the names arrive.
        AddressUtility.getAddress(context, point.latitude, point.longitude) { names ->
            val route = viewModel().currentRoute
            // A null route also takes the else branch: the point still goes through
            // AddAddressRunnable, but no stop list is saved.
            if (route != null && route.stopsList.isEmpty()) {
                NewStopCallback(pointRef, this)(names)
                // After the start is set, AddAddressRunnable runs with a null address, and the
                // whole screen is rebuilt because the route goes from empty to non-empty.
                AddAddressRunnable(null, this).run()
                initScreenContents()
            } else {
                // names must hold at least two entries, the name first and the address second;
                // fewer throws an index exception.
                AddAddressRunnable(AddressModel(names[0], names[1], point.latitude, point.longitude), this).run()
            }
            // The whole route is handed to the repository after either branch, as long as a route
            // was selected.
            route?.let { viewModel().repository.updateStopList(it) }
        }
    }

    /** While nothing is changed the Done button of the stop sheet is greyed out. */
    fun updateDoneButton(nothingChanged: Boolean, button: Button) {
        // Disabling the button and halving its alpha go together, so its look matches whether it
        // accepts taps.
        button.isEnabled = !nothingChanged
        button.alpha = if (nothingChanged) 0.5f else 1f
    }

    /** Highlights ASAP or Normal, whichever the stop is. */
    fun updateAsapButtons(isAsap: Boolean, btnNormal: Button, btnASAP: Button) {
        // Exactly one of the two buttons is selected and fully opaque; the other drops to half
        // alpha.
        btnASAP.isSelected = isAsap
        btnNormal.isSelected = !isAsap
        btnASAP.alpha = if (isAsap) 1f else 0.5f
        btnNormal.alpha = if (isAsap) 0.5f else 1f
    }

    /** Opens navigation to the stop in the maps app and marks it the current stop. */
    fun startRoute(model: PlaceModel, position: Int) {
        // The stop is marked current before the app is left, and only its row is refreshed; no
        // other stop's status is reset here.
        model.stopStatus = 4
        viewModel().isNavigating.value = true
        stopsAdapter?.notifyItemChanged(position)
        MyConstant.IS_APPOPEN_BG_IMPLICIT = true
        // The target is latitude,longitude, so a stop at 51.5, -0.12 gives
        // google.navigation:q=51.5,-0.12; with no app for this scheme, startActivity throws
        // ActivityNotFoundException.
        val target = "${model.placeLatLng.latitude},${model.placeLatLng.longitude}"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$target")))
    }

    /** Done on stop [position]: it is completed and the next stop to do becomes current. */
    fun handleStopButtonClick(position: Int) {
        // Does nothing without a selected route; position must be a valid index into stopsList or
        // the access throws.
        val route = viewModel().currentRoute ?: return
        // Holding the route's monitor keeps these status changes from interleaving with other code
        // that locks the same route.
        synchronized(route) {
            val stops = route.stopsList
            stops[position].stopStatus = 1
            stops[position].isCompletedStop = true
            // Only the first later stop that is not done becomes current, and earlier stops are
            // not touched. With statuses [1, 4, 2, 2], Done on index 1 gives [1, 1, 4, 2]; Done on
            // the last stop makes none current. drop copies the list, but the PlaceModel objects
            // are shared, so the change lands in the route.
            stops.drop(position + 1).firstOrNull { it.stopStatus != 1 }?.stopStatus = 4
        }
        // The list is not redrawn here; refreshAfterStopButtonClick does that.
        viewModel().repository.updateStopList(route)
    }

    fun refreshAfterStopButtonClick(position: Int, model: PlaceModel) {
        // The whole list is redrawn because a Done click can change two rows that need not be next
        // to each other.
        stopsAdapter?.notifyDataSetChanged()
        binding.rvStops.scrollToPosition(position)
    }

    /** A tap on stop [position] makes it the current stop. */
    fun handleStopClick(position: Int, model: PlaceModel) {
        val route = viewModel().currentRoute ?: return
        synchronized(route) {
            // Any stop that is current goes back to to-do first, so the tapped stop, if it belongs
            // to this route, ends up the only current one, even if it was done before.
            route.stopsList.filter { it.stopStatus == 4 }.forEach { it.stopStatus = 2 }
            model.stopStatus = 4
        }
        viewModel().repository.updateStopList(route)
    }

    /**
     * Same redraw as after Done, for a tap that moves the current stop between two rows.
     */
    fun refreshStopList(position: Int) {
        stopsAdapter?.notifyDataSetChanged()
        binding.rvStops.scrollToPosition(position)
    }
}

/** Notes typed in the stop sheet make its Done button active. */
fun stopNotesWatcher(binding: LayoutEditStopBinding, fragment: MapFragment): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // Any edit enables Done, including one that restores the original text or clears it; nothing
    // here compares the text with the saved notes.
    override fun afterTextChanged(s: Editable?) {
        fragment.updateDoneButton(false, binding.btnDone)
    }
}
