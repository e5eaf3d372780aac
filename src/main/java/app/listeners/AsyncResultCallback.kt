/*
 * Acts as one function object for background address lookups, the UI updates that follow them, and
 * repository work. Kinds 1 and 3 receive an Anko async context, fetch an address list, then post a
 * follow-up through uiThread: a kind 2 AsyncResultCallback for MyLocationActivity, or
 * NavigationCallback for NavigationActivity. Kinds 0, 2, 4 and 5 write an address list into a
 * screen's views, reading index 0 as the place name and index 1 as the address. Kinds 6 to 9
 * forward target, extra and p1 to DataRepositry helpers and return what they return.
 */
package app.listeners

import android.location.Location
import android.view.View
import android.widget.Toast

import com.android.gpslocation.LocationPickerActivity
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.USafeToast
import com.google.android.gms.maps.model.CameraPosition
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.MyLocationActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel

import callbacks.NavigationCallback

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

import timber.log.Timber

/**
 * kind picks the branch and fixes the runtime types of target, extra and p1; a mismatch throws
 * ClassCastException. The result is Unit except in kinds 6 to 9.
 */
class AsyncResultCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as LocationPickerActivity).run {
                    val cameraPosition = extra as CameraPosition
                    val returnAddress = p1 as ArrayList<String>?
                    getBinding().ivMarker?.visibility = View.VISIBLE
                    // The location is copied from the camera target only when currentLocation
                    // already exists, so a null currentLocation stays null.
                    if (currentLocation != null) {
                        // The !! throws if the camera position has no target.
                        currentLocation?.latitude =
                            cameraPosition.target?.latitude!!
                        currentLocation?.longitude =
                            cameraPosition.target?.longitude!!

                    }
                    // Index 1 fills the address view and index 0 fills the place-name view.
                    if (returnAddress != null && returnAddress.size > 0) {
                        getBinding().tvAddress.text =
                            returnAddress[1]
                        getBinding().tvPlaceName.text =
                            returnAddress[0]


                    } else {
                        Toast.makeText(this, getString(R.string.no_address_found),
                            Toast.LENGTH_SHORT).show()
                    }
                }

            }
            1 -> {
                (target as MyLocationActivity).run {
                    val location = extra as Location
                    // p1 is the Anko async context, so this lookup runs off the UI thread, and its
                    // result is then posted to the UI thread inside a kind 2 callback.
                    val list = ApiClientHelper.getAddressList(
                        this,
                        location.latitude,
                        location.longitude
                    )
                    (p1 as AnkoAsyncContext<MyLocationActivity>).uiThread(
                        AsyncResultCallback(2, list, this@run) as (MyLocationActivity) -> Unit
                    )
                }
            }
            2 -> {
                // In kind 2, target is the address list and extra is the activity to update, while
                // p1 serves only as the run receiver.
                val list = target as ArrayList<String>?
                val myLocation = extra as MyLocationActivity
                (p1 as MyLocationActivity).run {
                    if (list != null && list.size > 0) {
                        myLocation.getBinding().tvAddress.text = list[1]
                    } else {
                        // On a null or empty list, a toast is shown and the address text is left
                        // unchanged.
                        USafeToast.show(
                            myLocation,
                            "No Address Found"
                        )
                    }
                }
            }
            3 -> {
                // The camera position arrives boxed in a Ref.ObjectRef, so the same reference can
                // be handed on to NavigationCallback.
                val cameraPositionObjectRef = target as Ref.ObjectRef<CameraPosition?>
                val navigation = extra as NavigationActivity
                val context = p1 as AnkoAsyncContext<NavigationActivity>
                Timber.d(
                    "" + cameraPositionObjectRef.element!!.target.latitude +
                        cameraPositionObjectRef.element!!.target.latitude +
                        "ppppp3" + cameraPositionObjectRef.element!!.target.describeContents()
                )
                // The address list gets its own box, which is filled before the UI-thread callback
                // is queued, so NavigationCallback receives the finished lookup.
                val addressRef = Ref.ObjectRef<ArrayList<*>?>()
                val cameraPosition: CameraPosition? = cameraPositionObjectRef.element
                val latitude: Double =
                    cameraPosition!!.target?.latitude!!
                addressRef.element = ApiClientHelper.getAddressList(
                    navigation,
                    latitude,
                    cameraPosition.target?.longitude!!
                )
                context.uiThread(
                    NavigationCallback(navigation, cameraPositionObjectRef, addressRef, 0)
                )
            }
            // Kind 4 follows kind 2 for NavigationActivity, showing the address layout when the
            // list has entries.
            4 -> {
                val returnAddress = target as ArrayList<String>?
                val navigation = extra as NavigationActivity
                (p1 as NavigationActivity).run {
                    if (returnAddress != null && returnAddress.size > 0) {
                        navigation.binding.addressLayout.visibility = View.VISIBLE
                        navigation.binding.addressText.text = returnAddress[1]
                        navigation.binding.placeNameText.text = returnAddress[0]

                    } else {
                        // INVISIBLE hides the address layout but keeps its space in the layout.
                        navigation.binding.addressLayout.visibility = View.INVISIBLE
                        USafeToast.show(
                            navigation.activityContext,
                            "No Address Found"
                        )
                    }
                }
            }
            // Kind 5 follows kind 0, but it updates SelectStopActivity's selectedLocation and its
            // place views.
            5 -> {
                (target as SelectStopActivity).run {
                    val cameraPosition = extra as CameraPosition
                    val returnAddress = p1 as ArrayList<String>?
                    binding.ivMarker?.visibility = View.VISIBLE
                    if (selectedLocation != null) {
                        selectedLocation?.latitude = cameraPosition.target.latitude
                        selectedLocation?.longitude = cameraPosition.target.longitude
                    }
                    if (returnAddress != null && returnAddress.size > 0) {
                        binding.tvPlaceAdress.text =
                            returnAddress[1]
                        binding.tvPlaceName.text =
                            returnAddress[0]
                    } else {
                        Toast.makeText(this@run, getString(R.string.no_address_found),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Kinds 6 to 8 pass the repository, one argument and the async context to
            // DataRepositry's background helpers. Kind 9 instead passes a callback, a list and the
            // repository to deliverList.
            6 -> {
                return DataRepositry.deleteRouteInBackground(
                    target as DataRepositry,
                    extra as Long,
                    p1 as AnkoAsyncContext<DataRepositry>
                )
            }
            7 -> {
                return DataRepositry.updateStopListInBackground(
                    target as DataRepositry, extra as RouteModel,
                    p1 as AnkoAsyncContext<DataRepositry>
                )
            }
            8 -> {
                return DataRepositry.loadRoutesInBackground(
                    target as DataRepositry, extra as Function1<*, *>,
                    p1 as AnkoAsyncContext<DataRepositry>
                )
            }
            9 -> {
                return DataRepositry.deliverList(
                    target as Function1<*, *>, extra as List<*>,
                    p1 as DataRepositry
                )
            }
        }
        // Kinds 0 to 5, and any kind not listed, end here and return Unit.
        return Unit
    }

}
