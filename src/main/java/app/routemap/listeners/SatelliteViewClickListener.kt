/*
 * Handles taps in SatelliteViewActivity, with one listener instance per action code. Codes 0 to 6
 * cover voice search, the 3D/2D tilt toggle, the search label, zoom and the location button. Codes
 * 7 to 9 and above serve the permission dialog. Codes 7 and 9 only cancel the dialog. Code 8
 * cancels it and then calls runWithLocationPermission with SatelliteApiInvoker code 1. Codes above
 * 9 do the same with invoker code 2. Code 6 attaches codes 9 and 10 to the dialog's buttons. So
 * "not now" only closes the dialog, and "continue" asks again with invoker code 2. All state lives
 * on the activity.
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
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.SatelliteViewActivity

class SatelliteViewClickListener(val activity : SatelliteViewActivity, val action : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 ->{
                // The free-form model lets the recognizer accept any spoken text.
                val model = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
                try {
                    // The recognized speech is delivered to the activity's onActivityResult under
                    // speechRequestCode.
                    activity.startActivityForResult(intent, activity.speechRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // If no speech recognizer app is installed, a toast is shown instead of a
                    // crash.
                    Toast.makeText(activity ,"Opps! Your device doesn't support Speech to Text",Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // The button's label holds the toggle state. "3D" means the view is flat now and
                // the tap tilts it, and any other label flattens it.
                if (activity.binding.btn3d2d.text.equals("3D")) {
                    activity.binding.btn3d2d.text = "2D"
                    val currentPosition = activity.googleMap?.cameraPosition
                    // The label flips even when there is no map, since currentPosition is null whenever
                    // googleMap is null.
                    if (currentPosition != null) {
                        // The zoom is fixed at 15 in both directions and does not keep the old
                        // one. For example, at zoom 10 a tap tilts to 60 degrees and also zooms to
                        // 15.
                        val position = CameraPosition.Builder().target(currentPosition.target).tilt(60f).zoom(15f).build()
                        activity.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                    }

                } else {
                    activity.binding.btn3d2d.text = "3D"
                    val currentPosition = activity.googleMap?.cameraPosition
                    if (currentPosition != null) {
                        // Tilt 0 gives the straight-down 2D view, again at zoom 15 around the same
                        // target.
                        val position = CameraPosition.Builder().target(currentPosition.target).tilt(0f).zoom(15f).build()
                        activity.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                    }
                }

            }
            2 -> {
                activity.binding.searchLabel.visibility = View.GONE
                // Setting isIconified to false expands the SearchView, ready for typing.
                activity.binding.searchView.requestFocus()
                activity.binding.searchView.isIconified = false
            }
            3 -> {
                // Unlike code 2, this hides the label without focusing or expanding the search
                // view.
                activity.binding.searchLabel.visibility = View.GONE
            }
            4 -> {
                // Zoom codes do nothing until googleMap is set.
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
            }
            5 -> {
                activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
            }
            6 -> {
                if (PermissionUtils.hasLocationPermission(activity)) {
                    if (ApiClientHelper.isGpsEnabled(activity)) {
                        // This check differs from LiveTrafficClickListener. It needs isFirstFix to
                        // be false and does not test googleMap.
                        if (activity.currentLocation != null && !activity.isFirstFix) {
                            activity.initialLocation!!.latitude = activity.currentLocation!!.latitude
                            activity.initialLocation!!.longitude = activity.currentLocation!!.longitude
                            // If googleMap is null, the safe call skips the whole call, arguments
                            // included, so the googleMap!! inside is never reached.
                            activity.googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        activity.currentLocation!!.latitude,
                                        activity.currentLocation!!.longitude
                                    ), (activity.googleMap!!.cameraPosition.zoom)
                                )
                            )
                        }else {
                            // With no fix yet, or while isFirstFix is true, the camera is not
                            // moved. An ApiClientHelper is built with the activity's
                            // locationCallback instead.
                            ApiClientHelper(activity, activity.locationCallback)
                        }
                    } else ApiClientHelper.showGpsSettingsDialog(activity)
                } else {
                    // The dialog layout and both button listeners are rebuilt on every tap made
                    // without permission.
                    activity.permissionDialog!!.setContentView(R.layout.layout_permission_dialog)
                    activity.permissionDialog!!.findViewById<Button>(R.id.btn_notnow)!!
                        .setOnClickListener(SatelliteViewClickListener(activity, 9))
                    activity.permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!
                        .setOnClickListener(SatelliteViewClickListener(activity, 10))
                    activity.permissionDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    // Setting up a dialog on an activity that is finishing can fail, so the show
                    // is skipped then.
                    if (!activity.isFinishing) {
                        activity.permissionDialog!!.show()
                    }
                }
            }
            7 -> {
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
            }
            8 -> {
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
                // Code 8 passes invoker code 1. The dialog's continue button uses code 10, which
                // reaches the else branch and passes invoker code 2.
                activity.runWithLocationPermission(SatelliteApiInvoker(activity, 1))
            }
            9 -> {
                if (activity.permissionDialog!!.isShowing) {
                    activity.permissionDialog!!.cancel()
                }
            }
           else  ->{
               if (activity.permissionDialog!!.isShowing) {
                   activity.permissionDialog!!.cancel()
               }
               // Code 10 and any higher code arrive here.
               activity.runWithLocationPermission(SatelliteApiInvoker(activity, 2))
           }
        }
    }


}
