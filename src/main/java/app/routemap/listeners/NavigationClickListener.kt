/*
 * Routes all of NavigationActivity's clickable controls through one listener class whose mode
 * picks the action. The actions are voice search, opening or dismissing the search overlay,
 * cycling map styles, toggling traffic, zooming, launching directions in Google Maps, centering on
 * the user's location and handling the location-permission dialog. Each branch reads and writes
 * shared activity state such as googleMap, currentMapMode, selectedLocation, currentLocation and
 * permissionDialog. Mode 8 builds the permission dialog and binds its two buttons to new instances
 * of this class with modes 11 and 12, so those buttons loop back into the branches below.
 */
package app.routemap.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.USafeToast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.constants.MyConstant

import org.jetbrains.anko.doAsync

class NavigationClickListener(val activity: NavigationActivity, val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (mode){
            0 -> {
                // The recognizer's result is delivered back to the activity under
                // speechRequestCode. A device with no recognizer throws ActivityNotFoundException,
                // which is caught below.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                try {
                    activity.startActivityForResult(intent, activity.speechRequestCode)
                } catch (e: ActivityNotFoundException) {
                    val toast: Toast = Toast.makeText(activity, "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

            1-> {
                activity.binding.searchOverlay.visibility = View.GONE
                activity.binding.searchView.requestFocus()
                // Setting isIconified to false expands the SearchView so it is ready for typing.
                activity.binding.searchView.isIconified = false
            }

            2-> {
                activity.binding.searchOverlay.visibility = View.GONE
            }

            3->{
                // Cycles through the three map modes
                activity.googleMap?.apply {
                    // The order is normal, then satellite, then night, then normal again. Night is
                    // not its own map type: it uses normalMapMode with the night style, and
                    // leaving it reloads the normal style. If currentMapMode matches none of the
                    // three, nothing changes.
                    if(activity.currentMapMode == activity.normalMapMode)
                    {
                        mapType = activity.satelliteMapMode
                        activity.currentMapMode = activity.satelliteMapMode
                    }
                    else if (activity.currentMapMode == activity.satelliteMapMode){
                        mapType = activity.normalMapMode
                        activity.googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.night_mode_map))
                        activity.currentMapMode = activity.nightMapMode
                    }
                    else if (activity.currentMapMode == activity.nightMapMode){
                        mapType = activity.normalMapMode
                        activity.googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.normal_mode_map))
                        activity.currentMapMode = activity.normalMapMode
                    }
                }
            }

            4-> {
                activity.googleMap?.apply{
                    // Each tap flips the traffic layer, and with no map yet the tap does nothing.
                    isTrafficEnabled = !isTrafficEnabled
                }
            }

            5-> {
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            6-> {
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }

            7-> {
                if(activity.selectedLocation!=null){
                    // The flag is set before launching and stays true even if the launch then
                    // fails.
                    MyConstant.IS_APPOPEN_BG_IMPLICIT =true
                    // Builds a URI of the form google.navigation:q=<lat>,<lng>&mode=d (driving)
                    // from selectedLocation. The LatLng wrappers just pass the same two values
                    // through.
                    val gmmIntentUri = Uri.parse("google.navigation:q=${LatLng(activity.selectedLocation!!.latitude, activity.selectedLocation!!.longitude).latitude},${LatLng(activity.selectedLocation!!.latitude, activity.selectedLocation!!.longitude).longitude}&mode=d")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Restricting the intent to the Google Maps package makes startActivity throw
                    // ActivityNotFoundException when that app is missing, instead of offering
                    // other apps.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    try {
                        activity.startActivity(mapIntent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(activity, "Please install Google maps first.", Toast.LENGTH_LONG).show()
                    }
                }
                else{
                    USafeToast.show(activity.activityContext, "No Address Found")
                }
            }

            8-> {

                // The checks run in order: location permission, then GPS, then a known
                // currentLocation. Each failing check has its own fallback.
                if(PermissionUtils.hasLocationPermission(activity)){
                    if (ApiClientHelper.isGpsEnabled(activity)) {
                        if(activity.currentLocation!=null){
                            activity.selectedLocation!!.latitude = activity.currentLocation!!.latitude
                            activity.selectedLocation!!.longitude = activity.currentLocation!!.longitude
                            activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(activity.currentLocation!!.latitude, activity.currentLocation!!.longitude), activity.googleMap!!.cameraPosition.zoom))

                            // Reverse geocoding of the new location runs off the main thread
                            // through AddressLookupCallback's non-zero mode.
                            activity.doAsync(task = AddressLookupCallback(activity, 1))
                        }
                        else{
                            // With no location fix yet, an ApiClientHelper is built with the
                            // activity's locationCallback, and the instance is not kept here.
                            ApiClientHelper(activity, activity.locationCallback)
                        }
                    } else {
                        ApiClientHelper.showGpsSettingsDialog(activity)
                    }
                }

                else{
                    activity.permissionDialog!!.setContentView(R.layout.layout_permission_dialog)

                    val notNowButton = activity.permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
                    // Mode 11 only closes the dialog. Mode 12 falls to the else branch, which
                    // closes it and requests permission.
                    notNowButton.setOnClickListener(NavigationClickListener(activity, 11))

                    val continueButton = activity.permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
                    continueButton.setOnClickListener(NavigationClickListener(activity, 12))

                    activity.permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    // Skips showing the dialog while the activity is finishing, when attaching a
                    // new window would fail.
                    if(!activity.isFinishing)
                        activity.permissionDialog!!.show()
                }
            }

            9-> {
                if(activity.permissionDialog!!.isShowing)
                    activity.permissionDialog!!.cancel()
            }

            10->{
                if(activity.permissionDialog!!.isShowing)
                    activity.permissionDialog!!.cancel()
                // Mode 10 and the else branch differ only in the NavigationApiInvoker mode passed
                // with the permission request.
                activity.requestLocationPermission(NavigationApiInvoker(activity, 1))
            }

            11->{
                if(activity.permissionDialog!!.isShowing)
                    activity.permissionDialog!!.cancel()
            }

            else->{
                if(activity.permissionDialog!!.isShowing)
                    activity.permissionDialog!!.cancel()
                activity.requestLocationPermission(NavigationApiInvoker(activity, 2))
            }
        }
    }
}
