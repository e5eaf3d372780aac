/*
 * Routes taps in LiveTrafficActivity by action code: voice search, opening the search box, zoom,
 * and a location button. The listener keeps no state of its own. It reads and writes the
 * activity's permissionDialog, googleMap, currentLocation and initialLocation. The location button
 * moves the camera only after three checks pass: permission, GPS, and a known fix with a map. Each
 * failed check has its own fallback: an ApiClientHelper built with the activity's
 * locationCallback, the GPS settings dialog, or the permission dialog.
 */
package app.routemap.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.android.gpslocation.utils.ApiClientHelper
import com.android.gpslocation.utils.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.LiveTrafficActivity

/**
 * Codes 0 and 8 only cancel the permission dialog. Code 1 and codes above 8 cancel it, then
 * request permission with LiveTrafficInvoker code 1 or 2. Branch 7 attaches codes 8 and 9 to
 * the dialog buttons.
 */
class LiveTrafficClickListener(private val activity : LiveTrafficActivity , private val action : Int): View.OnClickListener {

    /**
     * The dialog branches use permissionDialog!!, so they need the activity to have created its
     * dialog first.
     */
    override fun onClick(v: View?) {
        when(action){
            0->{
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
            }
            1->{
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
                activity.runWithLocationPermission(LiveTrafficInvoker(activity, 1))
            }
            2->{
                // The free-form model lets the recognizer accept any spoken text, not a fixed
                // grammar.
                val model = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
                try {
                    // The recognized text comes back to the activity's onActivityResult, tagged
                    // with speechRequestCode.
                    activity.startActivityForResult(intent, activity.speechRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // If no app on the device handles the recognizer intent, a toast is shown
                    // instead of letting the exception crash the tap.
                    Toast.makeText(activity,"Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show()
                }
            }
            3->{
                activity.binding.searchPlaceholder.visibility = View.GONE
                // Setting isIconified to false expands the SearchView, so the user can type at
                // once.
                activity.binding.searchView.requestFocus()
                activity.binding.searchView.isIconified = false
            }
            4->{
                // Unlike code 3, this only hides the placeholder and does not focus or expand the
                // search view.
                activity.binding.searchPlaceholder.visibility = View.GONE

            }
            5->{
                // With no map yet, the safe call skips the zoom and the tap does nothing.
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }
            6->{
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
            7->{
                if (PermissionUtils.hasLocationPermission(activity)) {

                    if (ApiClientHelper.isGpsEnabled(activity)) {

                        // A fix and a map are both needed to move the camera. If either is
                        // missing, the tap builds an ApiClientHelper instead.
                        if (activity.currentLocation != null && activity.googleMap!= null) {

                            // initialLocation must be non-null. It is updated in place, field by
                            // field, not replaced.
                            activity.initialLocation!!.latitude = activity.currentLocation!!.latitude
                            activity.initialLocation!!.longitude = activity.currentLocation!!.longitude
                            // The current zoom is reused, so only the target moves. For example,
                            // at zoom 12 the camera pans to the fix and stays at 12.
                            activity.googleMap!!.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(activity.currentLocation!!.latitude,activity.currentLocation!!.longitude),
                                    (activity.googleMap!!.cameraPosition.zoom)
                                )
                            )
                        } else{
                            ApiClientHelper(activity, activity.locationCallback)
                        }

                    } else {
                        ApiClientHelper.showGpsSettingsDialog(activity)
                    }
                } else {
                    // The layout is set again and both button listeners are rebuilt on every tap
                    // made without permission.
                    activity.permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
                    activity.permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
                        .setOnClickListener(LiveTrafficClickListener(activity, 8))
                    activity.permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
                        .setOnClickListener(LiveTrafficClickListener(activity, 9))
                    activity.permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    // Showing a dialog on an activity that is finishing can fail, so the dialog is
                    // only set up in that case.
                    if (!activity.isFinishing) {
                        activity.permissionDialog!!.show()
                    }

                }
            }
            8->{
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
            }
            else->{
                // This branch covers code 9, which branch 7 attaches to the continue button, and
                // any higher code.
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
                    // Code 1 passes invoker code 1 here; this branch passes code 2.
                    activity.runWithLocationPermission(LiveTrafficInvoker(activity, 2))
            }
        }
    }

}
