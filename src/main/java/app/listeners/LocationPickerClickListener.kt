/*
 * Runs one location-picker screen action chosen by action: closing, requesting the current
 * location, starting speech input, clearing or requesting search focus, cycling the map display,
 * zooming, looking up the current location's address, or dismissing the dialog. It keeps no state
 * of its own. Instead it reads and writes LocationPickerActivity's googleMap, currentMapType,
 * currentLocation and dialog, so those must be set up before the matching button is tapped.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast

import com.android.gpslocation.LocationPickerActivity
import com.android.gpslocation.utils.AddressUtility
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.dalronor.maps.gpsroutefinder.routemap.R

class LocationPickerClickListener(
    private val activity: LocationPickerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.requestCurrentLocation()
            }
            2 -> {
                // Asks for free-form speech recognition, and the result returns to the activity
                // under speechRequestCode.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )

                // A device with no activity for this intent throws ActivityNotFoundException,
                // which is caught here so a toast is shown instead of a crash.
                try {
                    activity.startActivityForResult(intent, activity.speechRequestCode)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "Opps! Your device doesn't support Speech to Text",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> {
                activity.getBinding().etSearch.clearFocus()
            }
            4 -> {
                // Focus is requested only when the search box is empty, so a tap while text is
                // present does nothing.
                if (activity.getBinding().etSearch.text.isEmpty()) {
                    activity.getBinding().etSearch.requestFocus()
                }
            }
            5 -> {
                // Cycles the map through normal, satellite and night display modes
                activity.googleMap?.run {
                    // The order is normal, then satellite, then night, then normal again. Night
                    // uses the normal map type plus a raw style, so nightMapType only marks the
                    // state in currentMapType. If currentMapType matches none of the three,
                    // nothing changes.
                    if (activity.currentMapType == activity.normalMapType) {
                        setMapType(activity.satelliteMapType)
                        activity.currentMapType = activity.satelliteMapType

                    } else if (activity.currentMapType == activity.satelliteMapType) {
                        // Going from satellite to night sets the normal type and applies the night
                        // style resource.
                        setMapType(activity.normalMapType)
                        activity.googleMap?.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(
                                activity,
                                R.raw.night_mode_map
                            )
                        )
                        activity.currentMapType = activity.nightMapType

                    } else if (activity.currentMapType == activity.nightMapType) {
                        // Applying the normal style resource replaces the night style that the
                        // previous step left on the map.
                        setMapType(activity.normalMapType)
                        activity.googleMap?.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(
                                activity,
                                R.raw.normal_mode_map
                            )
                        )
                        activity.currentMapType = activity.normalMapType

                    }
                }
            }
            6 -> {
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }
            7 -> {
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
            8 -> {
                // Nothing happens while currentLocation is null. Otherwise, the address lookup
                // reports to LocationPickerCallback with 2.
                activity.currentLocation?.run {
                    AddressUtility.getAddress(
                        activity,
                        latitude,
                        activity.currentLocation!!.longitude,
                        LocationPickerCallback(activity, 2)
                    )
                }
            }
            9 -> {
                // dialog must be non-null for this action, or the !! throws.
                if (activity.dialog!!.isShowing) {
                    activity.dialog!!.cancel()
                }
            }
            else -> {
                // Any action other than 0 to 9 dismisses the dialog if it is showing and then
                // requests the current location.
                if (activity.dialog!!.isShowing) {
                    activity.dialog!!.cancel()
                }
                activity.requestCurrentLocation()
            }
        }

    }
}
