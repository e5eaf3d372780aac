package app.routemap.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import com.android.gpslocation.utils.AddressUtility
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

/**
 * action selects the behaviour. The stay-time dialog's cancel button uses code 11, which reaches
 * the else branch.
 */
class SelectStopClickListener(private val activity: SelectStopActivity,private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
      when(action){
          0 ->{
              if (activity.dialog!!.isShowing) {
                  activity.dialog!!.cancel()
              }
          }
          // Code 0 only closes the dialog; code 1 also reloads places.
          1 ->{
              if (activity.dialog!!.isShowing) {
                  activity.dialog!!.cancel()
              }
              activity.loadPlaces()
          }
          2 ->{
              activity.finish()
          }
          3 ->{
              activity.loadPlaces()
          }
          4 ->{
              val model = "en-US"
              val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
              intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
              try {
                  activity.startActivityForResult(intent, activity.speechRequestCode)
              } catch (e: ActivityNotFoundException) {
                  Toast.makeText(activity,"Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show()
              }
          }
          5 ->{
              activity.getBinding().etSearch.clearFocus()
          }
          6 ->{
            activity.getBinding().etSearch.requestFocus()
          }
          // Taps cycle normal, then satellite, then hybrid, then normal. The hybrid step still
          // shows normalMapType with the night style; only mapType records hybridMapType, and that
          // value picks the next step.
          7 ->{
              // With no map, the tap does nothing and mapType stays as it was.
              if ( activity.googleMap != null) {
                  if (activity.mapType == activity.normalMapType) {
                      activity.googleMap!!.mapType = activity.satelliteMapType
                      activity.mapType = activity.satelliteMapType
                  }else if (activity.mapType == activity.satelliteMapType) {
                      activity.googleMap!!.mapType = activity.normalMapType
                      activity.googleMap?.setMapStyle(
                          MapStyleOptions.loadRawResourceStyle(activity,R.raw.night_mode_map)
                      )
                      activity.mapType = activity.hybridMapType
                  } else if (activity.mapType == activity.hybridMapType) {
                      activity.googleMap!!.mapType = activity.normalMapType
                      activity.googleMap?.setMapStyle(
                         MapStyleOptions.loadRawResourceStyle(activity,R.raw.normal_mode_map)
                      )
                      activity.mapType = activity.normalMapType
                  }
              }
          }
          8 ->{
              activity.googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
          }
          9 ->{
              activity.googleMap?.animateCamera(CameraUpdateFactory.zoomOut())
          }
          10 -> {
              // With no selected point the tap does nothing. Otherwise the address result goes to
              // ActivityIndexCallback with code 3.
              if (activity.selectedLocation!=null) {
              AddressUtility.getAddress(
                  activity,
                  activity.selectedLocation!!.latitude,
                  activity.selectedLocation!!.longitude,
                  ActivityIndexCallback(activity, 3)) }
          }
          else ->{
              // getInstance(activity) runs before the static dismissDialog, the same order
              // StopEditClickListener2 uses before setContentView.
              CustomDialog.getInstance(activity)
              CustomDialog.dismissDialog()
          }
      }

    }
}
