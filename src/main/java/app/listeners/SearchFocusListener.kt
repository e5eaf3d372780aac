/*
 * Switches the location picker between search mode and map mode as the search field gains or loses
 * focus. Gaining focus shows the close button, blanks the hint, hides the map controls and bottom
 * layout, and opens the keyboard. Losing focus reverses these steps and also hides the suggestions
 * list.
 */
package app.listeners

import android.view.View

import com.android.gpslocation.LocationPickerActivity
import com.android.gpslocation.utils.KeyboardUtil
import com.dalronor.maps.gpsroutefinder.routemap.R

class SearchFocusListener(val activity: LocationPickerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.getBinding().btnCloseSearch.visibility = View.VISIBLE
            // The hint is blanked while searching and restored from the search_here string when
            // focus leaves.
            activity.getBinding().etSearch.hint = ""
            activity.getBinding().mapControlsLayout.visibility = View.GONE
            activity.getBinding().bottomLayout.visibility = View.GONE
            activity.getBinding().etSearch.let {
                KeyboardUtil.showKeyboard(activity, activity.getBinding().etSearch)
            }
        } else {
            // Leaving search mode throws away whatever text was typed.
            activity.getBinding().etSearch.text.clear()
            activity.getBinding().etSearch.hint = activity.getString(R.string.search_here)
            activity.getBinding().btnCloseSearch.visibility = View.GONE
            activity.getBinding().rvSuggestions.visibility = View.GONE
            activity.getBinding().mapControlsLayout.visibility = View.VISIBLE
            activity.getBinding().bottomLayout.visibility = View.VISIBLE
            KeyboardUtil.hideKeyboard(
                activity,
                activity.getBinding().etSearch
            )
        }
    }
}
