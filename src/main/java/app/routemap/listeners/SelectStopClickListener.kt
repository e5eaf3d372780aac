/*
 * Dispatches taps in SelectStopActivity by action code. The codes handle the permission dialog,
 * closing the screen, requesting location, voice search, search field focus, map type cycling,
 * zoom and confirming the selected point. Every code from 11 up lands in the else branch, which
 * dismisses the shared CustomDialog. NewStopOptionsClickListener attaches code 11 to its stay-time
 * cancel button. All state is read from the activity: permissionDialog, googleMap, mapTypeCode and
 * selectedLocation.
 */
package app.routemap.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import com.android.gpslocation.utils.AddressUtility
import com.android.gpslocation.utils.PermissionUtils
import com.android.gpslocation.utils.requestPermissions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import callbacks.PermissionDeniedCallback

class SelectStopClickListener(private val activity: SelectStopActivity,private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
      when(action){
          0 ->{
              // permissionDialog must already exist, or the !! throws.
              if (activity.permissionDialog!!.isShowing) {
                  activity.permissionDialog!!.cancel()
              }
          }
          // Code 0 only closes the dialog; code 1 also asks for the permission, then the location.
          1 ->{
              if (activity.permissionDialog!!.isShowing) {
                  activity.permissionDialog!!.cancel()
              }
              // The grant callback compares its argument with the first location permission. Only
              // a matching value calls requestLocation, and any other value does nothing. Refusals
              // go to PermissionDeniedCallback with code 1.
              requestPermissions(activity, activity, { if (it == PermissionUtils.locationPermissions[0]) activity.requestLocation() },
                  PermissionDeniedCallback(1), *PermissionUtils.locationPermissions)
          }
          2 ->{
              activity.finish()
          }
          3 ->{
              // Unlike code 1, this calls requestLocation directly, with no permission check in
              // this listener.
              activity.requestLocation()
          }
          4 ->{
              val model = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
              val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
              intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
              try {
                  // Speech results return to the activity's onActivityResult under
                  // speechRequestCode.
                  activity.startActivityForResult(intent, activity.speechRequestCode)
              } catch (e: ActivityNotFoundException) {
                  // If no app handles the recognizer intent, a toast is shown instead of a crash.
                  Toast.makeText(activity,"Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show()
              }
          }
          5 ->{
              activity.binding.etSearch.clearFocus()
          }
          6 ->{
            activity.binding.etSearch.requestFocus()
          }
          // Taps cycle normal, then satellite, then hybrid, then normal. The hybrid step still
          // shows MAP_TYPE_NORMAL with the night style; only mapTypeCode records MAP_TYPE_HYBRID, and
          // that value picks the next step.
          7 ->{
              // With no map, the tap does nothing and mapTypeCode stays as it was.
              if ( activity.googleMap != null) {
                  // The step is chosen from mapTypeCode, not from googleMap.mapType. Any other
                  // value, such as MAP_TYPE_TERRAIN, matches no branch, and the tap changes
                  // nothing.
                  if (activity.mapTypeCode == GoogleMap.MAP_TYPE_NORMAL) {
                      activity.googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                      activity.mapTypeCode = GoogleMap.MAP_TYPE_SATELLITE
                  }else if (activity.mapTypeCode == GoogleMap.MAP_TYPE_SATELLITE) {
                      // The type goes back to normal so the night style can draw on it.
                      activity.googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                      activity.googleMap?.setMapStyle(
                          MapStyleOptions.loadRawResourceStyle(activity,R.raw.night_mode_map)
                      )
                      activity.mapTypeCode = GoogleMap.MAP_TYPE_HYBRID
                  } else if (activity.mapTypeCode == GoogleMap.MAP_TYPE_HYBRID) {
                      activity.googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                      // The normal raw style replaces the night style. Resetting the type alone
                      // would leave the night colours in place.
                      activity.googleMap?.setMapStyle(
                         MapStyleOptions.loadRawResourceStyle(activity,R.raw.normal_mode_map)
                      )
                      activity.mapTypeCode = GoogleMap.MAP_TYPE_NORMAL
                  }
              }
          }
          8 ->{
              // With no map, both zoom codes do nothing.
              activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
          }
          9 ->{
              activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
          }
          10 -> {
              // With no selected point the tap does nothing. Otherwise the address result goes to
              // SelectStopCallback with code 3.
              if (activity.selectedLocation!=null) {
              // The coordinates are read at tap time, so the lookup always uses the latest
              // selected point.
              AddressUtility.getAddress(
                  activity,
                  activity.selectedLocation!!.latitude,
                  activity.selectedLocation!!.longitude,
                  SelectStopCallback(activity, 3)) }
          }
          else ->{
              // getInstance(activity) runs before the static dismissDialog, the same order
              // NewStopOptionsClickListener uses before setContentView.
              CustomDialog.getInstance(activity)
              CustomDialog.dismissDialog()
          }
      }

    }
}
