/*
 * Switches the SelectStopActivity screen between search mode and map mode as focus changes.
 * Gaining focus shows the search controls, blanks the hint, hides the map and location controls
 * and opens the keyboard. Losing focus undoes each of these. It also clears the typed text and
 * hides the search results, so the next search starts empty. The changed view is ignored, and all
 * updates go through activity.binding.
 */
package app.routemap.listeners

import android.view.View
import com.android.gpslocation.utils.KeyboardUtil
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity

class SelectStopFocusListener(private val activity: SelectStopActivity): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.searchControls.visibility = View.VISIBLE
            // The hint is blanked while editing and restored from R.string.search_here when focus
            // leaves.
            activity.binding.etSearch.hint = ""
            activity.binding.mapControls.visibility = View.GONE
            activity.binding.locationControls.visibility = View.GONE
            KeyboardUtil.showKeyboard(activity,  activity.binding.etSearch)
        } else {
            // The text is cleared first, so the hint shows again as soon as the field is empty.
            activity.binding.etSearch.text.clear()
            activity.binding.etSearch.hint =  activity.getString(R.string.search_here)
            activity.binding.searchControls.visibility = View.GONE
            activity.binding.searchResults.visibility = View.GONE
            activity.binding.mapControls.visibility = View.VISIBLE
            activity.binding.locationControls.visibility = View.VISIBLE
            KeyboardUtil.hideKeyboard(activity,  activity.binding.etSearch)
        }
    }
}
